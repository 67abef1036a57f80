/*
 * Shows an environment settings screen with one row captioned as the test or the production
 * environment, going by CommonConfig.isDebug(). Tapping the row builds a CommonDialog, stores it
 * in mDialog and shows it. The dialog warns that switching restarts the app and needs a new
 * sign-in. Only the dialog's confirm listener changes any state.
 */
package com.sellatra.develop.library.common.ui.debug

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.api.SPManager
import com.sellatra.develop.library.common.base.BaseActivity
import com.sellatra.develop.library.common.common.CommonConfig
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.utils.toast
import com.sellatra.develop.library.common.widget.CommonDialog
import kotlinx.android.synthetic.main.activity_debug.*

@Route(path = "/Common/Debug")
class DebugActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_debug
    }

    override fun initUI() {
        super.initUI()
        setTopTitle("环境设置")
        debugEnvLV.setOnClickListener {
            showDebug()
        }
    }

    override fun initData() {
        // The caption comes from the flag currently loaded into CommonConfig. SPManager is not
        // read here.
        debugEnvLV.setCaption(if (CommonConfig.isDebug()) "测试环境" else "线上环境")
    }

    private fun showDebug() {
        mDialog = CommonDialog(this)
        with(mDialog as CommonDialog) {
            setContent("切换环境将重启应用，需要重新登录，确认切换吗？")
            setPositive("取消")
            // The confirm listener stores the flipped flag, which App.initApp reads into CommonConfig
            // at the restart, posts a sign-out event, refreshes the caption and closes the screen.
            setConfirm(confirmListener = View.OnClickListener {
                // The stored value is the negation of CommonConfig.isDebug(): a loaded true (test)
                // is saved as false (production), and the reverse.
                SPManager.getInstance().setDebugStatus(!CommonConfig.isDebug())
                LDEventBus.post("eventNotifySignOut", "0")
                this@DebugActivity.debugEnvLV.setCaption(if (CommonConfig.isDebug()) "测试环境" else "线上环境")
                toast(this@DebugActivity, "环境切换成功")
                finish()
            })
            show()
        }
    }

}
