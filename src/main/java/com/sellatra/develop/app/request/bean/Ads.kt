/*
 * Immutable ad entry with its position, target link and orderby sort value.
 */
package com.sellatra.develop.app.request.bean

data class Ads(
    val id: String,
    val url: String,
    val title: String,
    val comment: String,
    val position: Int,
    val link: String,
    val orderby: Int,
    val updateDate: String,
)
