package com.sellatra.develop.app.request.bean

/**
 * Holds one price option; for type 0 the timer counts uses, for type 1 it is a video call
 * duration.
 */
class Price(
    var id: String = "",
    var money: Double = 0.00,
    var num: Int = 0,
    var timer: Int = 0, // 次数或者时长
    var type: Int = 0, // 0次数 1视频通话
    var isSelect: Boolean = false, // 是否选中
    var isRecommend: Boolean = false,
    val priceDescribe: String = ""
)
