package com.sellatra.develop.app.request.bean

/**
 * 录制视频
 */
data class VerifyVideo(
    val id: String,
    val url: String,
    val videoType: Int,
    val videoAvatar: String
)
