/*
 * Shows the settings screen and wires each row to an action: clearing the image cache at cachePath
 * and re-showing its size, opening notification or permission settings, routing to other pages,
 * and confirming sign-out or account cancellation in a CommonDialog stored in mDialog. Version
 * checks and account cancellation go through SignViewModel, and their results come back to
 * onModelRefresh keyed by model.type. A "checkVersion" result is compared segment by segment with
 * the installed version name before a VersionDialog is offered. A sign-out event from LDEventBus
 * clears the session, schedules a relaunch through AlarmManager and ends the process.
 */
package com.sellatra.develop.app.ui.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.app.App
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.notify.NotifyManager
import com.sellatra.develop.app.request.bean.Version
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.sign.SignViewModel
import com.sellatra.develop.app.ui.widget.VersionDialog
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.base.BaseDialog
import com.sellatra.develop.library.common.common.ActivityLifecycleManager
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.router.CRouter
import com.sellatra.develop.library.common.utils.toast
import com.sellatra.develop.library.common.widget.CommonDialog
import com.vmloft.develop.library.tools.utils.VMFile
import com.vmloft.develop.library.tools.utils.VMSystem
import com.vmloft.develop.library.tools.widget.VMLineView
import com.vmloft.develop.library.tools.widget.VMTopBar
import kotlinx.android.synthetic.main.activity_settings.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File

/**
 * 描述：设置界面
 */
@Route(path = "/App/Settings")
class SettingsActivity : BVMActivity<SignViewModel>() {

    private var mCount = 0              // 记录连续点击次数
    private var mTime = 0L              // 记录上次点击时间戳

    private val maxCount = 5            // 最大计数
    private val maxInterval = 1000L     // 连续点击间隔时间，小于 1000 毫秒

    /**
     * Built once when the activity object is created, so sizing and clearing always use the same
     * path.
     */
    private val cachePath = VMFile.getCacheFromSDCard() + "images"    // 图片缓存目录

    /**
     * 绑定清理缓存
     */
    private fun bindCache() {
        // Sums the size of the folder and shows it, formatted, as the row caption; it runs again
        // after every clear so the caption follows what is left.
        val size = VMFile.formatSize(VMFile.getFolderSize(File(cachePath)))
        settingsClearCacheLV.setCaption(size)
    }

    /**
     * 连续点击顶部标题栏进入调试页面
     */
    private fun goDebug() {
        // A gap longer than maxInterval starts a new run, while a gap of exactly 1000 ms still
        // counts as consecutive.
        if (System.currentTimeMillis() - mTime > maxInterval) {
            mCount = 0
        }

        // The fifth quick tap in a run opens the debug page; for example, taps at 0, 400, 800 and
        // 1200 ms bring the count to 4, and a tap at 1600 ms opens it.
        if (mCount < maxCount - 1) {
            mCount++
        } else {
            mCount = 0
            CRouter.goDebug()
        }
        mTime = System.currentTimeMillis()
    }

    /**
     * 设置权限管理页面，需要跳转到应用详情页设置
     */
    private fun openPermissionSetting() {
        mDialog = CommonDialog(this).apply {
            setContent("Android 高版本系统无法再后台启动页面，需要在设置中打开【后台弹出界面】权限，设置路径，权限->找到后台弹出界面，打开")
            setPositive("取消")
            setConfirm("去设置") {
                ActivityLifecycleManager.getInstance().openPermission()
            }
        }
        mDialog?.show()
    }

    /**
     * 展示注销对话框
     */
    private fun showCancelAccount() {
        mDialog = CommonDialog(this).apply {
            setContent("注销账户将清空账户所有信息，当前账户将不可登录，确定要注销吗？")
            setPositive("取消")
            setConfirm {
                mViewModel.cancelAccount()
            }
        }
        mDialog?.show()
    }

    /**
     * 展示版本检测结果对话框
     */
    private fun showCheckVersion(result: Version) {
        val remoteVersion = result.versionNo.split(".")
        // A null version name falls back to "1.0.0" so that the split below always has segments to
        // compare.
        val localVersion = (VMSystem.getVersionName() ?: "1.0.0")

            .split(".")

        // 检测结果非法
        if (remoteVersion.size < 3) {
            // A remote version with fewer than three segments stops here, before any segment is
            // indexed.
            toast("版本信息错误")
            return
        }
        // 版本号各段按数字比较，非数字时按字符串比较
        val compareSegment = { i: Int ->
            val remoteNum = remoteVersion[i].toIntOrNull()
            val localNum = localVersion[i].toIntOrNull()
            if (remoteNum != null && localNum != null) remoteNum.compareTo(localNum) else remoteVersion[i].compareTo(localVersion[i])
        }
        // 对比版本，远程版本大于本地版本才调起更新
        val canUpgrade = compareSegment(0) > 0 ||
                (compareSegment(0) == 0 &&
                        (compareSegment(1) > 0 ||
                                (compareSegment(1) == 0 &&
                                        compareSegment(2) > 0)))

        // canUpgrade is true only when the remote version is strictly higher at the first
        // differing segment among the first three. For example, remote "1.2.10" against local
        // "1.2.9" ties on 1 and 2, then 10 > 9 as numbers gives true, where a plain string
        // comparison would rank "10" below "9". An updateType of 0 or below always ends in the
        // up-to-date toast.
        if (result.updateType > 0 && canUpgrade) {
            // 需要更新，并且服务端发来的版本号大于当前版本号
            mDialog = VersionDialog(this).apply {
                // 设置是否需要强制更新
                if (result.updateType == 1) {
                    // With updateType 1 the dialog can be dismissed by back press or an outside
                    // touch.
                    setBackDismiss(true)
                    setTouchDismiss(true)
                } else {
                    // Any other positive updateType leaves dismissal as it is and passes an empty
                    // label to setPositive.
                    setPositive("")
                }
                setContent(result.content)
                setConfirm {
                    // 检测返回的远程更新地址合法性
                    if (!result.downloadUrl.isNullOrEmpty() && result.downloadUrl.indexOf("http") == 0) {
                        // 更新地址合法，开启 Web 进行更新
                        CRouter.goWeb(result.downloadUrl, true)
                    } else {
                        // Reached when the URL is null, empty or does not start with "http";
                        // "https" links pass the check because they begin with "http".
                        toast("升级地址出错，请联系管理员")
                    }
                }
            }
            mDialog?.show()
        } else {
            toast("已经是最新版本")
        }
    }

    /**
     * 展示退出对话框
     */
    private fun showSignOut() {
        mDialog = CommonDialog(this).apply {
            setContent(R.string.sign_out)
            setPositive("取消")
            setConfirm {
                // The local session is cleared before routing, so the sign-in page starts without
                // the old account.
                SignManager.getInstance().signOut()

                AppRouter.goSignIn()
            }
        }
        mDialog?.show()
    }

    override fun initVM() = getViewModel(SignViewModel::class)

    override fun layoutId() = R.layout.activity_settings

    override fun initData() {
        // 绑定版本
        settingsVersionLV.setCaption(VMSystem.getVersionName())
        // 绑定缓存
        bindCache()
        // 权限管理仅在系统版本高于 Android 6.0 时显示
        settingsPermissionLV.setVisibility(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) View.VISIBLE else View.GONE)
    }

    override fun initUI() {
        super.initUI()
        setTopTitle(R.string.settings)

        // 连续点击标题栏开启调试界面
        findViewById<VMTopBar>(R.id.commonTopBar).setOnClickListener { goDebug() }

        settingsNotifyLV.setOnClickListener {
            // 打开通知设置
            NotifyManager.openNotifySetting()
        }
        settingsPermissionLV.setOnClickListener {
            openPermissionSetting()
        }
        settingsClearCacheLV.setOnClickListener {
            // 清空缓存文件夹
            VMFile.deleteFolder(cachePath, false)
            toast("缓存清空完成")
            bindCache()
        }
        settingsAgreementLV.setOnClickListener {
            AppRouter.go("/App/PrivateAgreement")
        }
        settingsVersionLV.setOnClickListener {
            // The result does not come back here; it arrives in onModelRefresh under type
            // "checkVersion".
            mViewModel.checkVersion()
        }
        settingsAboutLV.setOnClickListener {
            AppRouter.go("/App/About")
        }
        // 注销账户
        settingsCancelAccountLV.setOnClickListener {
            showCancelAccount()
        }
        // 退出登录
        settingsSignOutTV.setOnClickListener {
            showSignOut()
        }

        // 监听账户退出登录事件
        LDEventBus.observe(this, "eventNotifySignOut", String::class.java) { username ->

            // 清空账户信息
            SignManager.getInstance().signOut()

            // 重启应用
            val packageManager: PackageManager = packageManager
            // Relaunch uses this app's own launcher intent, wrapped in a one-shot PendingIntent on
            // the next line.
            val intent = packageManager.getLaunchIntentForPackage(App.appContext.packageName)
            val restartIntent =
                    PendingIntent.getActivity(App.appContext, 0, intent, PendingIntent.FLAG_ONE_SHOT)
            //退出程序
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // An RTC alarm set one second ahead is held by the system, so it still fires after
            // this process has exited.
            alarmManager.set(
                AlarmManager.RTC, System.currentTimeMillis() + 1000,
                restartIntent
            ) // 1秒钟后重启应用

            // Ends the process immediately; the restart comes only from the alarm set above.
            System.exit(0)
        }
    }

    /**
     * The two type checks are independent ifs, and a type matching neither is ignored.
     */
    override fun onModelRefresh(model: BViewModel.UIModel) {
        // 注销结果
        if (model.type == "cancelAccount") {
            // 清空账户信息
            SignManager.getInstance().signOut()
            // 打开登录页面
            AppRouter.goSignIn()
        }

        // 检测版本结果
        if (model.type == "checkVersion") {
            model.data?.let {
                // Null data is skipped by let, and the cast assumes the view model always sends a
                // Version for this type.
                val result = it as Version
                showCheckVersion(result)
            }
        }
    }

    /**
     * Coming back from the system notification settings triggers onResume, so the row's activated
     * state picks up any change made there.
     */
    override fun onResume() {
        super.onResume()
        // 每次进入设置界面都获取下通知权限是否打开
        settingsNotifyLV.setActivated(NotifyManager.checkNotifySetting())
    }
}
