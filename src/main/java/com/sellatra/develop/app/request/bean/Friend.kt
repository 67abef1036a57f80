/*
 * Immutable data class of four required strings, compared by value through generated equals.
 */
package com.sellatra.develop.app.request.bean

data class Friend(val id: String, val letter: String, val name: String, val avatar: String)
