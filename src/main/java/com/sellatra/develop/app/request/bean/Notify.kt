/*
 * Holds one notice: content, view status, type and creation date.
 */
package com.sellatra.develop.app.request.bean

data class Notify(
    var id: String,
    var content: String,
    var viewStatus: Int,
    var type: Int,
    var createDate: String,
)
