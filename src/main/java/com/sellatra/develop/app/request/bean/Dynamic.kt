/*
 * Mutable record with a default for every field; as a plain class it gets no generated equals or
 * copy.
 */
package com.sellatra.develop.app.request.bean

/**
 * top defaults to 1 and age to 18, not zero.
 */
class Dynamic(
    var id: String = "", var areaId: String = "", var cost: Int = 0, var createTime: String = "",
    var peopleNum: Int = 0, var planStartTime: String = "", var timeType: String = "",
    var topTime: String = "", var travel: Int = 0, var userId: String = "", var top: Int = 1,
    var avatar: String = "", var nickName: String = "", var areaName: String = "", var sex: Int = 0, var age: Int = 18
)
