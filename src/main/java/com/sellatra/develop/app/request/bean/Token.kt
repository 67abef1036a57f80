/*
 * Carries a login token pair, its lifetime, a user id, an optional user and two optional strings,
 * flattened into an Android Parcel and rebuilt in the same field order.
 */
package com.sellatra.develop.app.request.bean

import android.os.Parcel
import android.os.Parcelable

data class Token(
    val token: String,
    val refreshToken:String,
    val expiresIn:Long,
    val userId:String="",
    var userInfo: User?,
    var man:String?="",
    var woman:String?="",
):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(token)
            writeString(refreshToken)
            writeLong(expiresIn)
            writeString(userId)
            // A 0 or 1 marker precedes the user so createFromParcel knows whether user fields
            // follow.
            if (userInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userInfo!!.writeToParcel(out, flags)
            }
            writeString(man)
            writeString(woman)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token = with(parcel) {
            // Fields are read in write order; the first three strings are asserted non-null.
            Token(
                readString()!!,
                readString()!!,
                readLong(),
                readString()!!,
                if (readInt() == 0) null else User.CREATOR.createFromParcel(this),
                readString(),
                readString(),
            )
        }

        override fun newArray(size: Int): Array<Token?> = arrayOfNulls(size)
    }
}
