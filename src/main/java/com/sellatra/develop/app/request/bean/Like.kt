/*
 * Holds a like's status flags plus an optional user.
 */
package com.sellatra.develop.app.request.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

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

    companion object : Parceler<Like> {
        override fun create(parcel: Parcel): Like =
            Like(parcel.readInt(), parcel.readInt()).apply {
                // Read after the two ints, matching the write order below.
                user = parcel.readValue(User::class.java.classLoader) as User?
            }

        override fun Like.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(onlineStatus)
            parcel.writeInt(bothLike)
            parcel.writeValue(user)
        }
    }
}
