/*
 * Navigation helpers for the common library: web links open through an implicit ACTION_VIEW intent
 * started on VMTools.context, and the debug and single-image screens open through ARouter paths
 * that must equal the @Route paths on the target activities.
 */
package com.sellatra.develop.library.common.router

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.vmloft.develop.library.tools.VMTools

/**
 * 公共库页面路由
 */
object CRouter {

    const val commonDebug = "/Common/Debug"
    const val commonDisplaySingle = "/Common/DisplaySingle"
    const val commonDisplayMulti = "/Common/DisplayMulti"

    /**
     * 打开网页；公共库没有内置网页界面，网页交给系统浏览器打开
     * @param isBrowser 是否指定用浏览器打开（下载地址等）
     */
    fun goWeb(url: String?, isBrowser: Boolean = false) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (isBrowser) intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // The new-task flag lets the start work even when VMTools.context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            VMTools.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // 没有可以打开此链接的应用
        }
    }

    /** 环境设置 */
    fun goDebug() {
        ARouter.getInstance().build(commonDebug).navigation()
    }

    /** 查看单张图片 */
    fun goDisplaySingle(url: String?) {
        // The extra key url must equal the @Autowired field name in DisplaySingleActivity; a null
        // url is passed on as it is.
        ARouter.getInstance().build(commonDisplaySingle).withString("url", url).navigation()
    }
}
