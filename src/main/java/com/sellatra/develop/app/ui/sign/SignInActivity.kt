/*
 * Runs a sign-in screen that offers phone-code or WeChat sign-in, and both routes need the
 * agreement toggle to be on first. Entering a phone number enables the code button, and
 * requestCode passes the number to the view model. A WeChat authorization returns a user id, which
 * also goes to the view model. Results come back through onModelRefresh, which opens the main,
 * phone-binding or code-input screen. mPhone and openId carry values from each request to that
 * callback.
 */
package com.sellatra.develop.app.ui.sign

import android.text.TextUtils

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivitySignInBinding
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.utils.HandlerUserUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.EdittextUtils
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.VMSystem
import com.vmloft.develop.library.tools.utils.logger.VMLog

import kotlinx.android.synthetic.main.activity_sign_in.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/SignIn")
class SignInActivity : BVMActivity<SignViewModel>() {

    /**
     * Assigned only in requestCode. onModelRefresh reads it on a "phoneCode" result, so that
     * result must follow a code request or the lateinit read throws.
     */
    private lateinit var mPhone: String
    var openId = "";

    override fun layoutId() = R.layout.activity_sign_in

    override fun initVM(): SignViewModel = getViewModel()

    override fun initData() {}

    override fun initUI() {
        super.initUI()
        (mBinding as ActivitySignInBinding).viewModel = mViewModel

        uerPolicy.setOnClickListener { AppRouter.go("/App/UserAgreement") }
        agreementPolicy.setOnClickListener { AppRouter.go("/App/PrivateAgreement") }

        signPrivacyLv.setOnClickListener {
            // The toggle state lives in the view's activated flag, not a checked state, and both
            // sign-in buttons test that flag.
            signCheckBox.isActivated = !signCheckBox.isActivated
        }

        signTimerBtn.setOnClickListener {
            if (!signCheckBox.isActivated) {
                show("请同意用户协议和隐私政策");
                hideSoftKeyboard(signPhoneET)
            } else {
                requestCode()
            }

        }

        // 设置手机号
        EdittextUtils.bindClear(signPhoneET, null) {
            // The button is enabled only for exactly 11 characters starting with "1". For example,
            // "13800000000" enables it, but "23800000000" or a 10-digit number does not.
            signTimerBtn.isEnabled = !TextUtils.isEmpty(it) && it.length == 11 && it.startsWith("1")
        }

        signByWeChatLL.setOnClickListener {
            if (!signCheckBox.isActivated) {
                show("请同意用户协议和隐私政策");

            } else {
                signByWeChat();
            }
        }
        // Runs on every UI build, so any earlier session is cleared before a new sign-in starts.
        SignManager.getInstance().signOut();
    }

    // 通过手机获取验证码
    private fun requestCode() {
        mPhone = signPhoneET.text.toString().trim()
        if (VMStr.isEmpty(mPhone)) {
            toast("手机号不能为空")
            return
        }
        mViewModel.codeByPhone(mPhone)
    }

    // 通过微信登录
    private fun signByWeChat() {
        var wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (wechat == null) {
            toast("获取微信平台信息失败，暂时无法使用微信登录");
            return;
        }
        wechat.removeAccount(true);
        wechat.SSOSetting(false)
        wechat.platformActionListener = object : PlatformActionListener {
            override fun onCancel(platform: Platform, i: Int) {
                VMLog.i("授权取消 $i")
                VMSystem.runInUIThread({ this@SignInActivity.toast("微信登录取消 $i") })
            }

            override fun onComplete(platform: Platform, i: Int, map: HashMap<String, Any>) {
                VMLog.i("授权成功 $i $map")
                // Kept in the field so a later "A0205" result can pass the same id to the
                // phone-binding screen.
                openId = platform.db.userId;
                mViewModel.signInByWeChat(openId);
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                VMLog.i("授权失败 $i ${throwable.message}")
                VMSystem.runInUIThread({ this@SignInActivity.toast("微信登录失败 $i") })
            }
        }
        wechat.showUser(null)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        // Checked in order. A WeChat result always finishes this screen, but it opens the main
        // screen only when the user details are complete.
        if (model.type == "signInByWeChat") {
            if (HandlerUserUtils.isCompleteUserMsg()) {   // 微信登录成功，已完善用户信息
                AppRouter.goMain()
            }
            finish();
        } else if (model.code == "A0205") {
            AppRouter.goBindPhone("0", openId);
        } else if (model.type == "phoneCode") {
            AppRouter.goInputCode(mPhone)
        } else if (model.type == "wechatUnRegister") {
        }
    }
}
