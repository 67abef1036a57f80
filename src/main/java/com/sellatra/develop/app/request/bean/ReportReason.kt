package com.sellatra.develop.app.request.bean

/**
 * @Description: 举报、反馈原因（字典项）
 */
data class ReportReason(
    val name: String = "",
    val value: Int = 0
)
