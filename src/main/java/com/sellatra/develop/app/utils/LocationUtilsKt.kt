/*
 * Provides top-level helpers for getting the user's location. requestPermissions asks for consent
 * and location permissions, and startLocation registers a LocalListener that reports one
 * reverse-geocoded Address. startLocation suppresses the missing-permission lint check and does no
 * check itself, so call it only after the permission callback reports true; requestLocationUpdates
 * throws SecurityException without the permission.
 */
@file:JvmName("LocationUtilsKt")

package com.sellatra.develop.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.LocationManager
import com.sellatra.develop.app.common.CommonCallBack
import com.vmloft.develop.library.tools.permission.VMPermission
import com.vmloft.develop.library.tools.permission.VMPermissionBean
import java.util.ArrayList

fun requestPermissions(context: Context, commonCallBack: CommonCallBack<Boolean>) {
    DialogUtils.showPermissionTipDialog(
        context,
        "自驾游附近匹配需要您的位置信息才能进行匹配，是否同意？"
    )  {
        // The permission request starts only after the user confirms the tip dialog, and fine and
        // coarse location are requested together.
        val permissionList = ArrayList<VMPermissionBean>()
        //定位权限
        val locationPermission = VMPermissionBean(
            Manifest.permission.ACCESS_FINE_LOCATION,
            "定位权限", "请允许我们访问定位权限"
        )
        val locationPermission2 = VMPermissionBean(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            "定位权限", "请允许我们访问定位权限"
        )
        permissionList.add(locationPermission)
        permissionList.add(locationPermission2)
        VMPermission.getInstance(context)
            .setEnableDialog(false)
            .setPermissionList(permissionList)
            .requestPermission(object : VMPermission.PCallback {
                override fun onComplete() {
                    // The callback only ever receives true; a rejection calls nothing, so callers
                    // never get false.
                    commonCallBack?.callBack(true)
                }

                override fun onReject() {
                    // 权限申请被拒绝
                }
            })
    }
}

@SuppressLint("MissingPermission")
fun startLocation(context: Context,locationCallback: CommonCallBack<Address>) {
    // 1、获取位置管理器
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

    //3、监听状态
    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, LocalListener(locationCallback,locationManager))
}
