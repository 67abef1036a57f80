package com.sellatra.develop.app.request.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description: 喜欢
 */
@Parcelize
data class Like(
    val onlineStatus: Int,
    val bothLike: Int
) : Parcelable {

    /**
     * 用户简略信息
     */
    var user: User? = null
}
