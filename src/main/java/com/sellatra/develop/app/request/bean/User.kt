/*
 * Defines the user profile model and moves it between Android components by flattening it into a
 * Parcel by hand. User holds an Info record, lists of Question, Country and City entries, and
 * payment and VIP fields. Info in turn may hold one Province and one City. Each type's
 * writeToParcel writes fields in a fixed order, and its CREATOR.createFromParcel must read them
 * back in exactly that order. Nested objects are written inline, with no type header, by calling
 * the child's own writeToParcel.
 */
package com.sellatra.develop.app.request.bean

import android.os.Parcel
import android.os.Parcelable
import com.sellatra.develop.library.common.utils.CUtils
import java.util.Calendar

/**
 * The mutable lists default to fresh empty ArrayLists, so a default User writes three zero counts
 * and reads back three empty lists.
 */
data class User(
    var info: Info = Info(),
    var questions: MutableList<Question> = ArrayList(),
    var countries: MutableList<Country> = ArrayList(),
    var cities: MutableList<City> = ArrayList(),
    var payType: String? = "",
    var tickets: Int = 0,
    var vipExpireDate: String? = "",
    var isPayExpVip: Int = 0,
    var wechatId: String? = "",
    var base64WechatId: String = "",
    var isVip: Boolean = false
) : Parcelable {
    /**
     * Stores the CUtils.base64Encode result in base64WechatId and leaves wechatId unchanged. Both
     * fields are parcelled separately, so they can differ if only one of them is set.
     */
    fun setBase64Wechat(wechatId: String) {
        this.base64WechatId = CUtils.base64Encode(wechatId)
    }

    /**
     * The write order here is the wire format: Info, then each list as a count followed by its
     * elements, then the scalar fields. Reordering, adding or removing a write without the same
     * change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Info is written directly with no null marker or class name, which is why
        // createFromParcel reads it straight through Info.CREATOR.
        info.writeToParcel(parcel, flags)
        // The size goes first so the reader knows how many elements to consume. An empty list
        // writes just 0.
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(countries.size)
        countries.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(cities.size)
        cities.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(payType)
        parcel.writeInt(tickets)
        parcel.writeString(vipExpireDate)
        parcel.writeInt(isPayExpVip)
        parcel.writeString(wechatId)
        parcel.writeString(base64WechatId)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (isVip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild a User from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Kotlin evaluates constructor arguments left to right, so these reads happen in the
            // same order as the writes in writeToParcel.
            return User(
                Info.CREATOR.createFromParcel(parcel),
                ArrayList<Question>().apply {
                    // The range bound is evaluated once, before the loop, so the count is read
                    // before any element. For example, a stored count of 2 reads exactly two
                    // Questions, and the next readInt then gets the Country count.
                    for (i in 0 until parcel.readInt()) {
                        add(Question.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<Country>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(Country.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<City>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(City.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * The framework uses this to allocate typed arrays. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }


     /**
      * A name and code pair, written as two strings in declaration order.
      */
     data class Country(var countryName: String, var countryCode: String) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(countryName)
            parcel.writeString(countryCode)
        }

        companion object CREATOR : Parcelable.Creator<Country> {
            /**
             * Both reads use double-bang because both properties are non-null, so the matching
             * writes never store null.
             */
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }

    }


    /**
     * Holds three non-null strings, written and read in the order questionId, questionName,
     * answer.
     */
    data class Question(
        var questionId: String, var questionName: String,
        var answer: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(questionId)
            parcel.writeString(questionName)
            parcel.writeString(answer)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                return Question(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }

    }


    data class City(var cityName: String, var cityCode: String) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cityName)
            parcel.writeString(cityCode)
        }

        companion object CREATOR : Parcelable.Creator<City> {
            override fun createFromParcel(parcel: Parcel): City {
                return City(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Province is not held directly by User. It appears only as the optional Info.province.
     */
    data class Province(var provinceName: String, var provinceCode: String) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(provinceName)
            parcel.writeString(provinceCode)
        }

        companion object CREATOR : Parcelable.Creator<Province> {
            override fun createFromParcel(parcel: Parcel): Province {
                return Province(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Province?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The string fields that default to "" are non-null and read with double-bang. The ones typed
     * String? are read as-is.
     */
    data class Info(
        var id: String = "",
        var avatar: String = "",
        var nickname: String = "",
        var mobile: String = "",
        var base64Mobile: String = "",
        var age: Int = 0,
        var sex: Int = 0,
        var inviteCode: String = "",
        var sucCount: Int = 0,
        var lostCount: Int = 0,
        var authStatus: Int = 0,
        var province: Province? = null,
        var city: City? = null,
        var birthyear: String? = "",
        var lastLoginTime: String? = "",
        var lastLoginTerminal: String? = "",
        var isPerfect: String = ""
    ) : Parcelable {
        /**
         * Derived from age, not from the birthyear string, so an age of 0 returns the current
         * calendar year.
         */
        fun getBirthYear(): Int {
            val calendar = Calendar.getInstance()
            return calendar.get(Calendar.YEAR) - age
        }

        /**
         * Stores the CUtils.base64Encode result in base64Mobile and leaves mobile unchanged.
         */
        fun setBase64PhoneNumber(phonenumber: String) {
            this.base64Mobile = CUtils.base64Encode(phonenumber)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(avatar)
            parcel.writeString(nickname)
            parcel.writeString(mobile)
            parcel.writeString(base64Mobile)
            parcel.writeInt(age)
            parcel.writeInt(sex)
            parcel.writeString(inviteCode)
            parcel.writeInt(sucCount)
            parcel.writeInt(lostCount)
            parcel.writeInt(authStatus)
            // The property is copied to a local val because province is a mutable var, and Kotlin
            // can only smart-cast a stable local after the null check.
            val province = this.province
            // A 0 or 1 marker precedes each optional child. The reader checks the marker before
            // deciding whether to consume the child's two strings.
            if (province == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                province.writeToParcel(parcel, flags)
            }
            val city = this.city
            if (city == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                city.writeToParcel(parcel, flags)
            }
            parcel.writeString(birthyear)
            parcel.writeString(lastLoginTime)
            parcel.writeString(lastLoginTerminal)
            parcel.writeString(isPerfect)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info {
                // For province and city, the marker int is read first. When it is 0, no further
                // bytes are consumed for that child, mirroring the writer, which skips the child
                // entirely when it is null.
                return Info(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else Province.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else City.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            /**
             * Allocates an array of the requested size for the framework, with every slot null.
             */
            override fun newArray(size: Int): Array<Info?> {
                return arrayOfNulls(size)
            }
        }

    }

}
