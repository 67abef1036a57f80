/*
 * Single-method callback for one item; T is contravariant, so a handler for a supertype fits.
 */
package com.sellatra.develop.app.common

interface CommonCallBack<in T> {
    fun callBack(item : T)
}
