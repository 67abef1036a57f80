/*
 * Holds a post with its owner, category and counts, and lets it pass through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. Owner and category are written by their own writeToParcel and read back by
 * their CREATOR.
 */
package com.sellatra.develop.app.request.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Post(
    @SerializedName("_id") val id: String,
    val owner: User, //用户
    val title: String,
    val content: String,
    val stick: Int, //置顶 1置顶，0不置顶
    val category: Category, // 分类
    val extension: String,
    val commentCount: Int,
    val likeCount: Int,
    val deleteAt: String,
    val createAt: String,
    val updateAt: String
) : Parcelable {
    /**
     * Each read must match writeToParcel step for step; a null string read here throws at !!.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        User.CREATOR.createFromParcel(source),
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        Category.CREATOR.createFromParcel(source),
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    /**
     * Moving any write without changing the constructor would misread every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        owner.writeToParcel(dest, flags)
        writeString(title)
        writeString(content)
        writeInt(stick)
        category.writeToParcel(dest, flags)
        writeString(extension)
        writeInt(commentCount)
        writeInt(likeCount)
        writeString(deleteAt)
        writeString(createAt)
        writeString(updateAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = object : Parcelable.Creator<Post> {
            override fun createFromParcel(source: Parcel): Post = Post(source)
            override fun newArray(size: Int): Array<Post?> = arrayOfNulls(size)
        }
    }
}
