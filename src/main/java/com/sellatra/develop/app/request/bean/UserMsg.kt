/*
 * Plain mutable holder of a user's status, id, invite fields and mobile number.
 */
package com.sellatra.develop.app.request.bean

class UserMsg(
    var frozenStatus: Int = 0,
    var id: String = "",
    var inviteCode: String = "",//推荐码
    var inviter: String = "",//邀请者id
    var mobile: String = "",
)
