/*
 * Holds one trip between a user and a partner; @Parcelize makes the whole record, including
 * btnList, Parcelable so it can pass between Android components.
 */
package com.sellatra.develop.app.request.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description: 行程记录
 */
@Parcelize
data class Journey(
    var id: String,
    var userId: String,
    var partnerId: String,
    var avatar: String = "",
    var partnerAvatar: String = "",
    var nickname: String = "",//目前用户的昵称
    var partnerNickname: String = "",
    var title: String = "", //行程标题
    var cancelReason: String = "",//退订原因
    var tripTurnStatus: Int = 1,//行程状态
    var arrival: String = "",//目的地
    var tripStartDate: String = "",//行程开始时间
    var tripEndDate: String = "",//行程结束时间
    var applyUserFrom: Int = 1,//申请人身份
    var btnList: MutableList<ControlBtn> = arrayListOf()
) : Parcelable {

    /**
     * Pairs a button type code with its label, and must be Parcelable itself so that btnList can
     * be written.
     */
    @Parcelize
    data class ControlBtn(
        val btnType: Int,
        val btnName: String
    ) : Parcelable
}
