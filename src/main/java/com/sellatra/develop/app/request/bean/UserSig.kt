package com.sellatra.develop.app.request.bean

/**
 * 用户签名
 */
data class UserSig(
    val userSig: String
)
