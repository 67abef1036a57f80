package com.sellatra.develop.app.request.bean

/**
 * @Description: 邀请记录
 */
class InviteRecord(
    var id: String? = "",
    var avatar: String? = "",
    var nickname: String? = "",
    var regTime: String? = "",
    var ticketCount: Int = 0
)
