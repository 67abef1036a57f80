/*
 * Collects a name and ID card number for basic identity verification, then sends them with the
 * user's mobile through InfoViewModel.auth. The page closes once the view model reports the "auth"
 * result. initData sets mUser, which submit later reads. The page also listens on the event bus so
 * that it closes itself when the high-level page, which it links to, posts 2.
 */
package com.sellatra.develop.app.ui.main.mine.auth

import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityAuthBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.utils.toast

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 实名认证
 * auth_simple
 */
@Route(path = "/App/SettingsAuth")
class AuthActivity : BVMActivity<InfoViewModel>() {

    private lateinit var mUser: User

    override fun initData() {
        // Falls back to an empty User when no user is signed in, so mUser is always initialised
        // and later reads of info.mobile do not throw a lateinit error.
        mUser = SignManager.getInstance().currUser ?: User()

        // Close this page once the high-level auth has been submitted
        LDEventBus.observe(this, "eventNotifyReAuth", Int::class.java) {
            // Only the value 2 closes the page; the value 1 that this page posts after its own
            // submit is ignored here.
            if (it == 2) {
                finish()
            }
        }
    }

    override fun initUI() {
        super.initUI()
        (mBinding as ActivityAuthBinding).viewModel = mViewModel
        setTopTitle(R.string.settings_info_auth_simple)

        findViewById<TextView>(R.id.authSubmitTV).setOnClickListener {
            submit()
        }

        findViewById<TextView>(R.id.authHighTV).setOnClickListener {
            AppRouter.go("/App/SettingsAuthHigh")
        }
    }

    private fun submit() {
        val nameStr = findViewById<EditText>(R.id.authNameET).text.toString().trim()
        val idCardStr = findViewById<EditText>(R.id.authIDCardET).text.toString().trim()

        // Both fields are trimmed first, so input made only of spaces counts as empty and shows
        // the toast instead of calling the view model.
        if (nameStr.isNotEmpty() && idCardStr.isNotEmpty()) {
            val mobile = mUser.info.mobile
            mViewModel.auth(mobile, nameStr, idCardStr)
        } else {
            toast(  "输入内容不能为空")
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "auth") {
            // When mUser came from SignManager, this changes that shared object in place, so
            // anything reading it afterwards sees status 2.
            mUser.info.authStatus = 2
            toast(  "认证信息提交完成，请等待审核")
            LDEventBus.post("eventNotifyReAuth", 1)
            finish()
        }
    }

    override fun initVM(): InfoViewModel {
        return getViewModel()
    }

    override fun layoutId(): Int {
        return R.layout.activity_auth
    }
}
