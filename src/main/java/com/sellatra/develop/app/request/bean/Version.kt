package com.sellatra.develop.app.request.bean

/**
 * 更新版本
 */
data class Version(
    val id: String="",
    val appType: Int=2,
    val downloadUrl: String="",
    val versionName: String="",
    val versionNo: String="",
    val content: String="",
    val md5: String="",
    val updateType: Int=0,
    val createTime: String="",
)
