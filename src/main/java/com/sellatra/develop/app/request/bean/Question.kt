package com.sellatra.develop.app.request.bean

/**
 * @Description: 资料问题
 */
data class Question(
    val id: String = "",
    val questionName: String = "",
    val placeholder: String = ""
)
