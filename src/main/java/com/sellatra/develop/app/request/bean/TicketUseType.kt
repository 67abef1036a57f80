package com.sellatra.develop.app.request.bean

/**
 * 优惠券种类
 */
class TicketUseType(
    var type: Int = 1,
    var title: String = "",
    var ticketCount:Int=0,
    var definitionId:String ="",
    var iconResId: Int
)
