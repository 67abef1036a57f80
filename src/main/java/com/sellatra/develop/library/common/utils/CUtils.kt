package com.sellatra.develop.library.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vmloft.develop.library.tools.utils.VMTheme
import java.util.Random

/**
 * 常用功能工具栏
 */
object CUtils {

    /**更新相册，暂为空实现*/
    fun notifyAlbum(context: Context, path: String) {
    }

    /**发送本地广播*/
    fun sendBroadcast(context: Context, intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }


    /**设置状态栏亮色，灰黑色文字 或 暗色，白色文字*/
    fun setDarkMode(activity: Activity, dark: Boolean) {
        VMTheme.setDarkStatusBar(activity, dark)
    }

    /**
     * Unicode 转 字符串
     */
    fun unicodeToString(unicode: String): String {
        val value = unicode.replace("0x", "\\")
        val sb = StringBuffer()

        val split = value.split(Regex("\\\\u")).toTypedArray()
        for (i in 1 until split.size) {
            sb.append(Integer.parseInt(split[i], 16).toChar())
        }
        return sb.toString()
    }

    /**
     * base64 编码字符串
     */
    fun base64Encode(str: String): String {
        // NO_WRAP keeps the output on one line and NO_PADDING drops the trailing '=', e.g. "a"
        // encodes to "YQ" instead of "YQ==".
        return Base64.encodeToString(str.toByteArray(), Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /**
     * base64 解码字符串
     */
    fun base64Decode(str: String): String {
        return String(Base64.decode(str, Base64.DEFAULT))
    }

    /**
     * 得到 0 到 max 之间的随机数
     */
    fun random(max: Int): Int {
        val min = 0
        return random(min, max)
    }

    /**
     * 随机数，范围 [min, max)
     */
    fun random(min: Int, max: Int): Int {
        val random = Random()
        // nextInt needs a positive bound, so max must be greater than min; e.g. (0, 1) always
        // returns 0.
        return min + random.nextInt(max - min)
    }

}
