/*
 * Checks the storage and camera permissions together and, when any is missing, starts a request
 * for all three. The result is not passed back: the caller gets true only when all are already
 * granted and must repeat the action after the user answers. A single lazily created instance is
 * shared through the companion.
 */
package com.sellatra.develop.library.common.common

import android.Manifest
import android.app.Activity
import com.vmloft.develop.library.tools.permission.VMPermission
import com.vmloft.develop.library.tools.permission.VMPermissionBean

/**
 * Description：公共库的权限检查
 */
class PermissionManager {

    /**
     * 存储与相机权限：都已授权时返回 true；否则发起授权请求并返回 false，用户授权后再次操作即可
     */
    fun storagePermission(activity: Activity): Boolean {
        val list = arrayListOf(
            VMPermissionBean(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限", "请允许我们访问手机存储，用来选择和保存图片"),
            VMPermissionBean(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限", "请允许我们访问手机存储，用来选择和保存图片"),
            VMPermissionBean(Manifest.permission.CAMERA, "相机权限", "请允许我们访问相机权限"),
        )
        val permission = VMPermission.getInstance(activity)
        // all is true only when every permission in the list is granted, so one missing permission
        // leads to the request.
        if (list.all { permission.checkPermission(it.permission) }) return true
        // The library's explanation dialog is turned off and both callbacks are empty, so neither
        // a grant nor a refusal triggers anything here.
        permission.setEnableDialog(false).setPermissionList(list).requestPermission(object : VMPermission.PCallback {
            override fun onComplete() {}

            override fun onReject() {}
        })
        // Returns false right after starting the request, before the user has answered.
        return false
    }

    companion object {
        val instance: PermissionManager by lazy { PermissionManager() }
        @JvmName("obtainInstance") fun getInstance() = instance
    }
}
