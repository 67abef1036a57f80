package com.sellatra.develop.app.request.bean

/**
 * @Description: 体验会员
 */
data class TempVip(
    val expireDate: String = ""
)
