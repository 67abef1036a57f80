/*
 * Single-method callback that RequestPermissionUtils uses to deliver the Boolean grant outcome.
 */
package com.sellatra.develop.library.common.utils

/**权限回调*/
interface PermissionCallBack<T> {
    fun callBack(t: T)
}
