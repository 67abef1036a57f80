/*
 * Tracks whether the app has any started activity by counting start and stop callbacks registered
 * in init, and opens system or vendor settings screens for this package. init must run first: it
 * stores the application context in mContext, which every settings helper uses to build package
 * URIs and start activities, and the lateinit field throws if read earlier. When the app returns
 * to the foreground, a call recorded in CConstants within its wait window is routed through
 * ARouter to a video screen. The private goto helpers pass their failures from one to the next,
 * ending at the standard app details page.
 */
package com.sellatra.develop.library.common.common

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import com.vmloft.develop.library.tools.utils.logger.VMLog
import com.alibaba.android.arouter.launcher.ARouter

class ActivityLifecycleManager {

    companion object {

        /** 获取单例 */
        val instance: ActivityLifecycleManager by lazy { ActivityLifecycleManager() }
        /**
         * Exposes the lazily created singleton to Java as obtainInstance, because a function named
         * getInstance would otherwise share the JVM signature of the instance property getter.
         */
        @JvmName("obtainInstance") fun getInstance() = instance
    }

    private lateinit var mContext : Context

    /**
     * Number of activities between onActivityStarted and onActivityStopped; when it reaches zero
     * the app is marked as background.
     */
    private var activityCount = 0

    /**
     * Set true on the first start while in background and false when activityCount reaches zero;
     * goPermissionSetting and isForeground read it.
     */
    private var isForeground = false

    /**
     * 跳转到应用权限设置的方法
     */
    private fun gotoAppDetailSettingIntent() {
        // Opens the system app details page through a package URI; it is the last fallback of
        // every other helper and has no try of its own.
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", mContext.packageName, null)
        intent.data = uri
        mContext.startActivity(intent)
    }

    /**
     * 跳转到华为的权限设置
     */
    private fun gotoHuaweiPermission() {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val comp = ComponentName(
            "com.huawei.systemmanager",
            "com.huawei.permissionmanager.ui.MainActivity"
        )
        intent.component = comp

        // If this component is absent, the start throws and the app details page opens instead.
        try {
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            //华为权限管理跳转失败
            gotoAppDetailSettingIntent()

        }

    }

    /**
     * 跳转到魅族的权限设置
     */
    private fun gotoMeizuPermission() {
        val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("packageName", mContext.packageName)
        // On failure it moves on to gotoHuaweiPermission, so the chain continues until the app
        // details page.
        try {
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            gotoHuaweiPermission()
        }

    }

    /**
     * 跳转到小米的权限设置
     */
    private fun gotoMiuiPermission() {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.component =
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
        intent.putExtra("extra_pkgname", mContext.packageName)
        // A failure here starts the chain gotoMeizuPermission, then gotoHuaweiPermission, then
        // gotoAppDetailSettingIntent, each tried only when the previous start throws.
        try {
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            gotoMeizuPermission()
        }

    }

    fun goPermissionSetting(){
        // Returns without opening anything while an activity of this app is counted as started.
        if (isForeground){
            return
        }
        // Picks an auto-start or background-management screen by the lowercased manufacturer; for
        // example "HUAWEI" matches the huawei branch.
        val mBrand = Build.MANUFACTURER

        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val comp: ComponentName?
        when (mBrand.toLowerCase()) {

            "huawei" -> comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
            )
            "xiaomi" -> comp = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
            "oppo" -> comp = ComponentName(
                "com.coloros.oppoguardelf",
                "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"
            )
            "vivo" -> comp =
                ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")
            "samsung" -> comp = ComponentName(
                "com.samsung.android.sm",
                "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity"
            )
            "oneplus" -> comp = ComponentName(
                "com.oneplus.security",
                "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
            )
            "yulong", "360" -> comp = ComponentName(
                "com.yulong.android.coolsafe",
                "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"
            )
            "meizu" -> comp = ComponentName(
                "com.meizu.safe",
                "com.meizu.safe.permission.SmartBGActivity"
            )
            "letv" -> {
                intent.action = "com.letv.android.permissionautoboot"
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", mContext.packageName, null)
                intent.data = uri
                comp = null
            }
            else -> {
                // Manufacturers without a listed screen get the app details action and data URI
                // with no explicit component, so the system resolves the target.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", mContext.packageName, null)
                intent.data = uri
                comp = null
            }
        }
        // Like the permission helpers, this start is wrapped in try, so a missing vendor
        // activity falls back to the app details screen.
        intent.component = comp
        try {
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            gotoAppDetailSettingIntent()
        }
    }

    fun init(app: Application) {
        // Every settings helper starts activities from this application context.
        mContext = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                VMLog.e("activity started $activity")
                activityCount++
                if (activityCount < 0) return
                // Only the move from background runs the call check; starting a second activity
                // while already in the foreground skips it.
                if (!isForeground()) {
                    Log.e("appdebug","activity 目前在前台")
                    VMLog.e("activity 目前在前台")
                    isForeground = true
                    // Routes a pending incoming call unless the started activity is already a
                    // video screen. Example: callTime set 10,000 ms ago gives 10,000 <
                    // isCallingWaitTime 27,000, so it navigates; after 30,000 ms the invitation
                    // counts as ended.
                    if(!activity.localClassName.contains("VideoVerifyActivity")
                        && !activity.localClassName.contains("VideoCallActivity")
                        && CConstants.callUserId != ""
                        && System.currentTimeMillis() - CConstants.callTime < CConstants.isCallingWaitTime){
                        // isCallFriend picks /App/Video for friends and /App/VideoVerify
                        // otherwise; both pass callUserId as chatId with callType called.
                        if (CConstants.isCallFriend){
                            ARouter.getInstance().build("/App/Video").withString("chatId",CConstants.callUserId)
                                .withString("callType","called").navigation()
                        }else{
                            ARouter.getInstance().build("/App/VideoVerify").withString("chatId",CConstants.callUserId)
                                .withString("callType","called").navigation()
                        }
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                VMLog.e("activity stopped $activity")
                // Example: two started activities give a count of 2; stopping one leaves 1 and the
                // app stays in the foreground, and stopping the second reaches 0 and clears
                // isForeground.
                activityCount--
                if (activityCount == 0) {
                    Log.e("appdebug","activity 目前在后台")
                    VMLog.e("activity 目前在后台")
                    isForeground = false
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }
        })
    }

    fun isForeground() = isForeground

    /**
     * 打开权限设置页
     */
    fun openPermission(){
        val mBrand = Build.MANUFACTURER

        // Only three manufacturers have dedicated helpers, and each of their failures still ends
        // at the app details page through the fallback chain.
        when(mBrand.toLowerCase()) {
            "huawei" ->gotoHuaweiPermission()
            "xiaomi" ->gotoMiuiPermission()
            "meizu" ->gotoMeizuPermission()
            else -> gotoAppDetailSettingIntent()
        }
    }
}
