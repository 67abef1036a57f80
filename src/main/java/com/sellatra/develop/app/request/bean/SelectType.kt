package com.sellatra.develop.app.request.bean

/**
 * @Description: 底部选择项
 */
data class SelectType(
    var type: Int = 0,
    var title: String = ""
)
