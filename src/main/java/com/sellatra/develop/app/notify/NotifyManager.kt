/*
 * Posts a local notification for each incoming message and offers helpers to clear notifications,
 * read the app-level permission and open the system settings. init must run first: it stores the
 * application context in a lateinit field that every other method reads, and on Android O or later
 * it registers the high-importance message channel. sendNotify checks two switches from SPManager,
 * builds the title and text, and attaches a tap action that opens the main activity.
 */
package com.sellatra.develop.app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.sellatra.develop.library.common.api.SPManager

/**
 * desc: 通知管理，新消息到来时发送本地通知
 */
object NotifyManager {

    // 消息通知渠道
    private const val msgChannelId = "msgChannel"
    private const val msgChannelName = "消息通知"

    // 关闭消息详情时显示的通知内容
    private const val hideDetailContent = "收到一条新消息"

    private const val mainActivity = "com.sellatra.develop.app.ui.main.MainActivity"

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * 初始化，创建通知渠道
     */
    fun init(context: Context) {
        this.context = context.applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(msgChannelId, msgChannelName, NotificationManager.IMPORTANCE_HIGH)
            manager().createNotificationChannel(channel)
        }
    }

    /**
     * 发送新消息通知，content 是按消息类型得到的内容，title 是发送者昵称，点击通知打开主界面
     */
    fun sendNotify(content: String, title: String?, msgId: String?) {
        // 关闭消息通知时不发送
        if (!SPManager.getInstance().isNotifyMsgSwitch()) return

        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        // 关闭消息详情时不显示发送者和内容
        val showDetail = SPManager.getInstance().isNotifyMsgDetailSwitch()
        // Example: with details on and a null or empty title, the title falls back to appName;
        // with details off, the text becomes hideDetailContent whatever content was.
        val notifyTitle = if (showDetail && !title.isNullOrEmpty()) title else appName
        val notifyContent = if (showDetail) content else hideDetailContent

        val intent = Intent().setClassName(context, mainActivity)
        // CLEAR_TOP with SINGLE_TOP reuses a running main activity rather than stacking another;
        // NEW_TASK lets it start from outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        // FLAG_IMMUTABLE exists from API 23, and newer Android requires a mutability flag on every
        // PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags = flags or PendingIntent.FLAG_IMMUTABLE
        // Request code 0 with FLAG_UPDATE_CURRENT makes all notifications share one PendingIntent,
        // refreshed on each call.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, flags)

        // An applicationInfo.icon of 0 means there is no icon resource, so the system chat icon is
        // used.
        val icon = if (context.applicationInfo.icon != 0) context.applicationInfo.icon else android.R.drawable.stat_notify_chat
        // Posted below with id msgId.hashCode(), so a repeated msgId replaces its earlier
        // notification; a null msgId hashes the current time instead.
        val notification = NotificationCompat.Builder(context, msgChannelId)
            .setSmallIcon(icon)
            .setContentTitle(notifyTitle)
            .setContentText(notifyContent)
            .setTicker(notifyContent)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(true)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)
            .build()
        // 每条消息一个通知
        manager().notify((msgId ?: System.currentTimeMillis().toString()).hashCode(), notification)
    }

    /**
     * 清除所有通知
     */
    fun clearNotify() {
        // Removes every notification this app has shown, not only message ones.
        manager().cancelAll()
    }

    /**
     * 检查通知权限是否打开
     */
    fun checkNotifySetting(): Boolean {
        // Reflects the app-wide switch, not any single channel.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * 打开系统中本应用的通知设置
     */
    fun openNotifySetting() {
        val intent = Intent()
        // Android O and later have a screen for one app's notification settings; older versions
        // get the app details screen through a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        // Needed because the stored context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun manager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
