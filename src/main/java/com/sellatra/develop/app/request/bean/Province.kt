/*
 * A province with its code and the list of cities it contains, each a nested City.
 */
package com.sellatra.develop.app.request.bean

/**
 * @Description: 国内省份及其城市
 */
data class Province(
    var name: String = "",
    var code: String = "",
    var children: ArrayList<City> = arrayListOf()
) {

    data class City(
        var name: String = "",
        var code: String = ""
    )
}
