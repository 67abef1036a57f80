package com.sellatra.develop.app.request.bean

/**
 * 协议
 */
data class Agreement(
    val id: String,
    val title: String,
    val content: String,
    val comment: String,
    val type: Int,
    val createDate: String
)
