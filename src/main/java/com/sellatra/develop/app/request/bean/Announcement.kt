/*
 * Immutable announcement record holding a plain summary and a richtext body, plus link, picture
 * URL and dates.
 */
package com.sellatra.develop.app.request.bean

data class Announcement(
    val id: String,
    val title: String,
    val showType: Int,
    val pushStatus: String,
    val summary: String,
    val richtext: String,
    val link: String,
    val picUrl: String,
    val createDate: String,
    val pushDate: String,
)
