package com.sellatra.develop.app.request.bean

/**
 * Groups ten values with no defaults, so construction needs every one; startTime and expiredTime
 * are Long.
 */
data class CosTempToken(
    val tmpSecretId: String,
    val tmpSecretKey: String,
    val sessionToken: String,
    val dir: String,
    val host: String,
    val startTime: Long,
    val expiredTime: Long,
    val bucket: String,
    val region: String,
    val cosPath: String
)
