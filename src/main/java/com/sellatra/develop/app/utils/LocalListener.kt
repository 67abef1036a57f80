/*
 * Turns one location fix into an address and hands it to a callback. The listener unsubscribes
 * from its LocationManager on the first update, reverse-geocodes the coordinates with Geocoder and
 * passes on the first match.
 */
package com.sellatra.develop.app.utils

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import com.sellatra.develop.app.app.App
import com.sellatra.develop.app.common.CommonCallBack
import java.io.IOException

class LocalListener( locationCallback: CommonCallBack<Address>,locManager: LocationManager):
    LocationListener {
    var locationManager: LocationManager = locManager
    var callBack: CommonCallBack<Address> = locationCallback
    override fun onLocationChanged(location: Location) {
        // Removing updates first makes this a one-shot listener, so the callback fires at most
        // once per registration.
        locationManager.removeUpdates(this)
        // 查询地理位置的类
        val geocoder = Geocoder(App.appContext)
        try {
            // 调用查询方法（查询的是刚才获取到的经纬度）
            val result = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            // When no address is found the callback is not invoked, and an IOException is only
            // logged, so a caller may never hear back.
            if(!result.isNullOrEmpty()){
                callBack.callBack(result[0])
            }
            val address = result.toString()
        } catch (e: IOException) {
            Log.e("onLocationChanged","",e)
        }

    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }

}
