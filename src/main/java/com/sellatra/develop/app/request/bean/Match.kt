package com.sellatra.develop.app.request.bean

// 配对按钮数据
data class Match(
    val id: String,
    val userId: String,
    val avatar: String,
    val nickname: String,
    var newStatus: Int, // 新招呼
    val onlineStatus: Int, // 在线
    val offlineVideo: Int, // 有视频
    val onlineDesc: String? = "",
    var isLook : Boolean = false
)
