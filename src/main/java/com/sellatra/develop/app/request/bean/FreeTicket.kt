/*
 * Plain mutable class; icon is an Int, and all fields default to zero or empty.
 */
package com.sellatra.develop.app.request.bean

class FreeTicket(
    var type: Int = 0,
    var icon: Int = 0,
    var title: String = "",
    var content: String = ""
)
