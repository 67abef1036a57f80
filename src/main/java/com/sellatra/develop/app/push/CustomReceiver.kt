/*
 * Declares a broadcast receiver subclass whose onReceive takes no action on the intent.
 */
package com.sellatra.develop.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 自定义广播接收器
 */
class CustomReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
    }
}
