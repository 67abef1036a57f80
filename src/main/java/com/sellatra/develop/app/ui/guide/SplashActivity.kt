/*
 * Routes the app at launch: until the policy is accepted it shows an agreement dialog; otherwise,
 * after a one-second delay, handleMove initializes the SDK and opens the guide, sign-in or main
 * screen.
 */
package com.sellatra.develop.app.ui.guide

import android.os.Handler
import com.sellatra.develop.app.R
import com.sellatra.develop.app.app.App
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.widget.AgreementDialog
import com.sellatra.develop.library.common.api.SPManager
import com.sellatra.develop.library.common.base.BaseActivity
import kotlin.system.exitProcess

class SplashActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * Checks the guide flag before sign-in and clears it after navigating, so the guide appears
     * once; finish then drops the splash from the back stack.
     */
    private fun handleMove() {
        App.app.initSdk()
        if (SPManager.getInstance().isGuideShow()) {
            AppRouter.go("/App/Guide")
            SPManager.getInstance().setGuideHide()
        }else if (!SignManager.getInstance().isSingIn()) {
            AppRouter.goSignIn()
        } else {
            AppRouter.go("/App/Main")
        }
        finish()
    }

    override fun initData() {
        if (SPManager.getInstance().isPolicyStatus()) {
            // Keep the splash screen visible for a moment before moving on
            Handler().postDelayed({ handleMove() }, 1000L)
        } else {
            showPolicyDialog()
        }
    }

    private fun showPolicyDialog() {
        mDialog = AgreementDialog(this)
        val privacyPolicyDialog = mDialog as AgreementDialog
        // Declining exits the process with status 0, so no SDK setup or routing happens.
        privacyPolicyDialog.setPositive("不同意") {
            exitProcess(0)
        }
        privacyPolicyDialog.setConfirm("同意") {
            // Saving acceptance first means later launches skip the dialog and take the delayed
            // path.
            SPManager.getInstance().setPolicyStatus()
            handleMove()
        }
        privacyPolicyDialog.show()
    }
}
