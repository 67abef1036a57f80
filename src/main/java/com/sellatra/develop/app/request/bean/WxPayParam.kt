package com.sellatra.develop.app.request.bean

/**
 * 描述 : 微信支付信息
 */
data class WxPayParam(
    var appId: String,
    var nonceStr: String,
    var packageValue: String,
    var partnerId: String,
    var prepayId: String,
    var sign: String,
    var timeStamp: String
)
