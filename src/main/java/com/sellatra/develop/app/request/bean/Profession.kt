/*
 * Holds a profession with its id, name and description, and lets it be written to and rebuilt from
 * an Android Parcel as three strings in a fixed order.
 */
package com.sellatra.develop.app.request.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

// 职业
data class Profession(
    @SerializedName("_id") val id: String,
    val name: String,
    val description: String
) : Parcelable {
    /**
     * Reads id, name and description in the order they were written; a null string throws at !!.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )


    override fun describeContents() = 0

    /**
     * Must stay in step with the constructor's read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profession> = object : Parcelable.Creator<Profession> {
            override fun createFromParcel(source: Parcel): Profession = Profession(source)
            override fun newArray(size: Int): Array<Profession?> = arrayOfNulls(size)
        }
    }
}
