/*
 * Application entry point. On process start it stores the process-wide App and context references.
 * It then brings up logging, the debug flag, Koin, routing, global pull-to-refresh defaults and
 * activity tracking, in that order. Heavier third-party work (theme, storage directory, event bus,
 * notifications, IM and push, reporting, policy grant, API context) lives in initSdk. onCreate
 * does not call initSdk, so that work runs only when initSdk is invoked separately after startup.
 * Shared flags and references live in the companion object.
 */
package com.sellatra.develop.app.app

import android.app.Application
import android.content.Context

import cn.jiguang.api.utils.JCollectionAuth

import com.alibaba.android.arouter.launcher.ARouter
import com.mob.MobSDK
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.Constants
import com.sellatra.develop.app.im.IMManager
import com.sellatra.develop.app.notify.NotifyManager
import com.sellatra.develop.app.push.PushManager
import com.sellatra.develop.app.report.ReportManager
import com.sellatra.develop.app.router.AppRouterRegistry
import com.sellatra.develop.library.common.api.CCApiRequest
import com.sellatra.develop.library.common.api.SPManager
import com.sellatra.develop.library.common.common.ActivityLifecycleManager
import com.sellatra.develop.library.common.common.CommonConfig
import com.sellatra.develop.library.common.event.LDEventBus
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.vmloft.develop.library.tools.VMTools
import com.vmloft.develop.library.tools.utils.VMFile
import com.vmloft.develop.library.tools.utils.VMTheme
import com.vmloft.develop.library.tools.utils.logger.VMLog

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import kotlin.properties.Delegates

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Both references are assigned before initApp because initCommon reads appContext, and the
        // notNull delegate throws IllegalStateException on any read before assignment.
        app = this
        appContext = applicationContext
        initApp()
    }

    private fun initApp() {
        initCommon()
        // Runs after initCommon and before Koin and routing start, so Constants.timId and other
        // CommonConfig.isDebug readers see the persisted debug status.
        CommonConfig.setDebug(SPManager.getInstance().isDebugStatus())
        initKoin()
        initRouter()
        initRefresh()
        ActivityLifecycleManager.getInstance().init(this)
    }

    private fun initCommon() {
        VMTools.init(appContext)
        VMLog.init(4, "mrshapp")
    }

    private fun initIM() {
        IMManager.getInstance().init(appContext)
        JCollectionAuth.setAuth(this, true);
        PushManager.getInstance().init(appContext)
    }

    private fun initKoin() {
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }

    private fun initNotify() {
        NotifyManager.init(this)
    }

    private fun initRefresh() {
        // These defaults apply to every SmartRefreshLayout created afterwards, so this must run
        // before any refresh layout is inflated. With drag rate 0.6, a 100 px finger pull moves
        // the header 60 px. The 96 dp header may stretch to 2 × 96 = 192 dp, and a refresh
        // triggers once it is pulled its full 96 dp (trigger rate 1).
        SmartRefreshLayout.setDefaultRefreshInitializer { _: Context, layout: RefreshLayout ->
            layout.setPrimaryColorsId(R.color.transparent, R.color.app_accent)
            layout.setDragRate(0.6f)
            layout.setReboundDuration(300)
            layout.setHeaderHeight(96f)
            layout.setFooterHeight(56f)
            layout.setHeaderMaxDragRate(2f)
            layout.setHeaderTriggerRate(1f)
            layout.setFooterMaxDragRate(2f)
            layout.setFooterTriggerRate(1f)
            layout.setEnableOverScrollBounce(false)
            layout.setEnableOverScrollDrag(false)
            layout.setEnableAutoLoadMore(false)
            layout.setEnableScrollContentWhenLoaded(true)
            layout.setEnableLoadMoreWhenContentNotFull(true)
            layout.setEnableLoadMore(true)
        }

        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, _ ->
            ClassicsHeader(context)

        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _ ->
            //指定为经典Footer
            ClassicsFooter(context).setTextSizeTitle(16f)
        }
    }

    private fun initReport() {
        ReportManager.preInit()
    }

    private fun initRouter() {
        AppRouterRegistry.register()
        ARouter.init(this)
    }

    /**
     * 初始化三方sdk
     */
    fun initSdk() {
        // The theme comes from stored preferences: -1 is passed when the follow-system switch is
        // on, otherwise the manually chosen mode is passed.
        if (SPManager.getInstance().isDarkModeSystemSwitch()) {
            VMTheme.setDarkTheme(-1)
        } else {
            VMTheme.setDarkTheme(SPManager.getInstance().getDarkModeManual())
        }

        // 创建项目存放目录
        val path = VMFile.pictures + Constants.projectDir
        if (!VMFile.isDirExists(path)) {
            VMFile.createDirectory(path)
        }

        LDEventBus.init()

        initNotify()
        initIM()
        initReport()
        MobSDK.submitPolicyGrantResult(true)
        CCApiRequest.setAppContext(this)
    }

    companion object {
        lateinit var app: App
        var imIsLogin = false
        /**
         * Reading appContext before onCreate assigns it throws an exception instead of returning
         * null.
         */
        var appContext: Context by Delegates.notNull()
        var isShowGetWeacht = true
    }
}
