/*
 * Immutable data class of five required strings; createDate is held as a plain String.
 */
package com.sellatra.develop.app.request.bean

data class Help(val id: String,
                val title: String,
                val comment: String,
                val content: String,
                val createDate: String)
