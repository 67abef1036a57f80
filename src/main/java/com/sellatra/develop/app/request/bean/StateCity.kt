/*
 * A parcelable country or city entry that sorts by its index letter, then by name.
 */
package com.sellatra.develop.app.request.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description: 国家、国际城市
 * first 为索引首字母，列表按它排序
 */
@Parcelize
data class StateCity(
    var id: String = "",
    var name: String = "",
    var code: String = "",
    var first: String = ""
) : Parcelable, Comparable<StateCity> {

    /**
     * Example: "B"/"Berlin" sorts before "B"/"Bonn"; id and code play no part in the order.
     */
    override fun compareTo(other: StateCity): Int {
        val result = first.compareTo(other.first)
        return if (result != 0) result else name.compareTo(other.name)
    }
}
