/*
 * Requests the given permission list through VMPermission with its dialog turned off. It reports
 * the outcome through one PermissionCallBack: true when the request completes and false when it is
 * rejected.
 */
package com.sellatra.develop.library.common.utils

import android.content.Context
import com.vmloft.develop.library.tools.permission.VMPermission
import com.vmloft.develop.library.tools.permission.VMPermissionBean

/**
 * 通用获取权限方法
 */
object RequestPermissionUtils {
    fun requestPermissions(
        context: Context,
        list: List<VMPermissionBean>,
        commonCallBack: PermissionCallBack<Boolean>
    ) {
        VMPermission.getInstance(context)
            .setEnableDialog(false)
            .setPermissionList(list)
            .requestPermission(object : VMPermission.PCallback {
                override fun onComplete() {
                    commonCallBack.callBack(true)
                }

                override fun onReject() {
                    commonCallBack.callBack(false)
                }
            })
    }
}
