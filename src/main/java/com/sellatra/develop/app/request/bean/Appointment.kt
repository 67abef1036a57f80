/*
 * Holds one finished appointment between a user and a partner, plus two flags used by the list
 * screen.
 */
package com.sellatra.develop.app.request.bean

/**
 * @Description: 约会记录（已结束的行程）
 * tripStatus 4 成功，6 失败
 */
data class Appointment(
    var id: String = "",
    var userId: String = "",
    var partnerId: String = "",
    var avatar: String = "",
    var partnerAvatar: String = "",
    var nickname: String = "",
    var partnerNickname: String = "",
    var arrival: String = "",//目的地
    var tripStartDate: String = "",
    var tripEndDate: String = "",
    var tripStatus: Int = 0
) {
    /**
     * 列表管理状态，不参与数据比较
     */
    var isEdit: Boolean = false
    /**
     * Declared in the body like isEdit, so copy() resets it to false and equals ignores it.
     */
    var isSelected: Boolean = false
}
