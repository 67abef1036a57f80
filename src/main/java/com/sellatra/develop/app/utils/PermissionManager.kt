/*
 * Checks and requests the camera and microphone permissions needed for video verification.
 * checkVideoCert answers at once from the current grant state. requestVideoCert asks for both
 * through RequestPermissionUtils and forwards the granted flag to the caller's callback.
 */
package com.sellatra.develop.app.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.library.common.utils.PermissionCallBack
import com.sellatra.develop.library.common.utils.RequestPermissionUtils
import com.vmloft.develop.library.tools.permission.VMPermissionBean
import java.util.ArrayList

object PermissionManager {
    fun checkVideoCert(context: Context) :Boolean{
        // Below API 23 permissions are granted at install time, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= 23) {
            val cameraPermission: Int =
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            val audioPermission: Int =
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            // Both must be granted; if either one is missing the result is false.
            if (cameraPermission != PackageManager.PERMISSION_GRANTED
                ||audioPermission != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun requestVideoCert(context: Context,callBack: CommonCallBack<Boolean>) {
        // Each bean pairs a permission with a title and explanation text for the prompt.
        val permissionList = ArrayList<VMPermissionBean>()
        val cameraPermission: VMPermissionBean = VMPermissionBean(
            Manifest.permission.CAMERA,
            "相机权限","请允许我们访问相机权限"
        )
        val audioPermission: VMPermissionBean = VMPermissionBean(
            Manifest.permission.RECORD_AUDIO,
            "麦克风权限","请允许我们访问麦克风权限"
        )
        permissionList.add(cameraPermission)
        permissionList.add(audioPermission)
        // The granted flag is passed through unchanged, so the caller decides what to do on
        // refusal.
        RequestPermissionUtils.requestPermissions(context, permissionList,
            object : PermissionCallBack<Boolean> {
                override fun callBack(granted: Boolean) {
                    callBack.callBack(granted)
                }
            })
    }
}
