/*
 * A named category that can travel through a Parcel; Gson fills id from the JSON key _id.
 */
package com.sellatra.develop.app.request.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

// 分类
data class Category(
    @SerializedName("_id") val id: String,
    val name: String,
    val description: String
) : Parcelable {
    /**
     * Reads id, name and description in the order writeToParcel writes them; a null string throws
     * NullPointerException.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(description)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel): Category = Category(source)
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
