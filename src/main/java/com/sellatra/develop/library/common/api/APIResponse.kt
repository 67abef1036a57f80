package com.sellatra.develop.library.common.api

/**
 * 数据返回格式
 */
data class APIResponse<out T : Any> (
    val code: String,
    val msg: String,
    val data :T,
    val total :Int,
)
