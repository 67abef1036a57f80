/*
 * Runs the sign-up screen, which registers by phone code, by email with password and code, or
 * through WeChat authorization, and sends every request with the profile data carried in the
 * routed user. initData injects that user, initUI wires the clicks, and changeTab decides which
 * input group is visible and which branch requestCode and signUp take. Each action reads and trims
 * its fields, validates them, stops on the first failure with a toast, and otherwise hands a form
 * to the view model. Results come back through onModelRefresh by type string, which either starts
 * a countdown button or reports events and opens the main screen.
 */
package com.sellatra.develop.app.ui.sign

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ActivitySignUpBinding
import com.sellatra.develop.app.report.ReportManager
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.JsonUtils
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMColor
import com.vmloft.develop.library.tools.utils.VMReg
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.VMSystem
import com.vmloft.develop.library.tools.utils.VMTheme
import com.vmloft.develop.library.tools.utils.logger.VMLog

import kotlinx.android.synthetic.main.activity_sign_up.*

import okhttp3.FormBody

import org.koin.androidx.viewmodel.ext.android.getViewModel

import java.util.HashMap

@Route(path = "/App/SignUp")
class SignUpActivity : BVMActivity<SignViewModel>() {

    /**
     * 0 means the phone tab and any other value means the email tab. changeTab, requestCode and
     * signUp all branch on it.
     */
    private var mCurrTab = 0 // 当前类型 默认手机号
    /**
     * These lateinit fields are each assigned just before they are read in the same method, so no
     * path reads one unassigned.
     */
    private lateinit var mPhone: String
    private lateinit var mEmail: String
    private lateinit var mCode: String
    private lateinit var mPassword: String
    private lateinit var mPasswordTwo: String
    private lateinit var mEmailCode: String
    private lateinit var mInviteCode: String

    /**
     * This is filled from the "user" intent extra during injection. wrapForm, mapForm and
     * onModelRefresh all dereference it, so it must be set before any of them runs.
     */
    @Autowired
    lateinit var user: User

    /** 初始化数据 */
    override fun initData() {
        // This copies the "user" extra into user. Without it, the first form build throws
        // UninitializedPropertyAccessException.
        ARouter.getInstance().inject(this)
    }

    override fun layoutId(): Int {
        return R.layout.activity_sign_up
    }

    /** 初始化视图 */
    override fun initUI() {
        super.initUI()

        (mBinding as ActivitySignUpBinding).viewModel = mViewModel

        VMTheme.changeShadow(signSubmitBtn, 0.2f)

        signPhoneTabTV.setOnClickListener {
            changeTab(0)
        }
        signEmailTabTV.setOnClickListener {
            changeTab(1)
        }
        // Both timer buttons call the same method, which picks phone or email by mCurrTab rather
        // than by the button pressed.
        signTimerBtn.setOnClickListener {
            requestCode()
        }
        signEmailTimerBtn.setOnClickListener {
            requestCode()
        }
        signSubmitBtn.setOnClickListener {
            signUp()
        }
        signGoIn.setOnClickListener {
            AppRouter.goSignIn()
        }
        signByWeChatLL.setOnClickListener {
            signByWeChat()
        }
        signPrivacyPolicyTV.setOnClickListener {
            AppRouter.go("/App/UserAgreement")
        }
    }

    override fun initVM(): SignViewModel {
        return getViewModel(SignViewModel::class)
    }

    /** 改变标签 */
    private fun changeTab(tab: Int) {
        // Returning early keeps a second tap on the active tab from restyling the views again.
        if (tab == mCurrTab) return
        mCurrTab = tab

        // The selected tab gets bold 19sp text, the selected colour, a visible indicator and a
        // visible input group. The other tab gets normal 17sp text and has its indicator and group
        // hidden (GONE).
        if (tab == 0) {
            signPhoneTabTV.typeface = Typeface.DEFAULT_BOLD
            signPhoneTabTV.setTextColor(VMColor.byRes(R.color.app_tab_selected))
            signPhoneTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
            signPhoneTabIndicator.visibility = View.VISIBLE
            signPhoneCL.visibility = View.VISIBLE

            signEmailTabTV.typeface = Typeface.DEFAULT
            signEmailTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
            signEmailTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            signEmailTabIndicator.visibility = View.GONE
            signEmailCL.visibility = View.GONE
        } else {
            signPhoneTabTV.typeface = Typeface.DEFAULT
            signPhoneTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
            signPhoneTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            signPhoneTabIndicator.visibility = View.GONE
            signPhoneCL.visibility = View.GONE

            signEmailTabTV.typeface = Typeface.DEFAULT_BOLD
            signEmailTabTV.setTextColor(VMColor.byRes(R.color.app_tab_selected))
            signEmailTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
            signEmailTabIndicator.visibility = View.VISIBLE
            signEmailCL.visibility = View.VISIBLE
        }
    }

    /** 请求验证码 */
    private fun requestCode() {
        // Only emptiness is checked before a code is requested. The format checks happen later in
        // signUp.
        if (mCurrTab == 0) {
            mPhone = signPhoneET.text.toString().trim()
            if (VMStr.isEmpty(mPhone)) {
                toast(this, "手机号不能为空")
                return
            }

            mViewModel.codeByPhone(mPhone)
        } else {
            mEmail = signEmailET.text.toString().trim()
            if (VMStr.isEmpty(mEmail)) {
                toast(this, "邮箱不能为空")
                return
            }
            mViewModel.codeByEmail(mEmail)
        }
    }

    /** 调用微信登录 */
    private fun signByWeChat() {
        // Authorization starts only after the agreement box is checked, the same gate signUp
        // applies.
        if (!signPrivacyPolicyCB.isChecked) {
            toast(this, "请阅读并同意《用户注册协议》")
            return
        }
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        if (platform == null) {
            toast(this, "获取微信平台信息失败，暂时无法使用微信登录")
            return
        }
        // Removing the stored account makes each tap go through authorization again instead of
        // reusing an earlier session.
        platform.removeAccount(true)
        platform.SSOSetting(false)
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                VMLog.i("授权成功 $i $hashMap")
                // The invite code is always read from the phone-tab field here, whichever tab is
                // active.
                mInviteCode = signInviteCodeET.text.toString().trim()
                val formBody = wrapForm()
                // The WeChat openid comes from the platform's stored user id once authorization
                // completes.
                formBody.add("openid", platform.db.userId)
                formBody.add("inviteCode", mInviteCode)
                mViewModel.signUpByWeChat(formBody)
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                VMLog.i("授权失败 $i ${throwable.message}")
                // The failure and cancel toasts are posted to the UI thread, and the toast
                // includes the action code i.
                VMSystem.runInUIThread({
                    toast(this@SignUpActivity, "微信注册失败 $i")
                })
            }

            override fun onCancel(platform: Platform, i: Int) {
                VMLog.i("授权取消 $i")
                VMSystem.runInUIThread({
                    toast(this@SignUpActivity, "微信注册取消 $i")
                })
            }
        }

        // Passing null starts authorization and the user-info fetch, and the outcome arrives only
        // through the listener set above.
        platform.showUser(null) //授权并获取用户信息
    }

  
    /** 注册 */
    private fun signUp() {
        if (!signPrivacyPolicyCB.isChecked) {
            toast(this, "请阅读并同意《用户注册协议》")
            return
        }
        if (mCurrTab == 0) {
            mPhone = signPhoneET.text.toString().trim()
            if (VMStr.isEmpty(mPhone)) {
                toast(this, "手机号不能为空")
                return
            }
            // The phone format is checked only after the empty check, so an empty field reports
            // "不能为空" rather than a format error.
            if (!VMReg.isSimpleMobileNumber(mPhone)) {
                toast(this, "手机号格式错误")
                return
            }
            mCode = signCodeET.text.toString().trim()
            if (VMStr.isEmpty(mCode)) {
                toast(this, "验证码不能为空")
                return
            }
            // The invite code is optional. An empty string is still sent as the inviteCode field.
            mInviteCode = signInviteCodeET.text.toString().trim()

            val formBody = wrapForm()
            val mapHashMap = mapForm()
            // The phone request adds mobile, verifyCode and inviteCode on top of the shared
            // profile fields.
            formBody.add("mobile", mPhone)
            formBody.add("verifyCode", mCode)
            formBody.add("inviteCode", mInviteCode)
            mapHashMap["mobile"] = mPhone
            mapHashMap["verifyCode"] = mCode
            mapHashMap["inviteCode"] = mInviteCode
            mViewModel.signUpByPhone(formBody)

        } else {
            mEmail = signEmailET.text.toString().trim()
            if (VMStr.isEmpty(mEmail)) {
                toast(this, "邮箱不能为空")
                return
            }
            if (!VMReg.isEmail(mEmail)) {
                toast(this, "邮箱格式错误")
                return
            }
            mPassword = signEmailPasswordET.text.toString().trim()
            mPasswordTwo = signEmailPasswordTwoET.text.toString().trim()
            if (VMStr.isEmpty(mPassword)) {
                toast(this, "密码不能为空")
                return
            }
            // Both entries are compared after trimming. A blank confirmation fails here whenever
            // the password is not blank.
            if (mPassword != mPasswordTwo) {
                toast(this, "请确认密码")
                return
            }

            mEmailCode = signEmailCodeET.text.toString().trim()
            if (VMStr.isEmpty(mEmailCode)) {
                toast(this, "验证码不能为空")
                return
            }
            // The email tab has its own invite-code field, separate from the one used for phone
            // and WeChat.
            mInviteCode = signEmailInviteCodeET.text.toString().trim()

            val formBody = wrapForm()
            formBody.add("email", mEmail)
            formBody.add("password", mPassword)
            formBody.add("confirmPassword", mPasswordTwo)
            formBody.add("verifyCode", mEmailCode)
            formBody.add("inviteCode", mInviteCode)

            mViewModel.signUpByEmail(formBody)
        }
    }

    /** 封装表单 */
    private fun wrapForm(): FormBody.Builder {
        // Every sign-up path starts from this builder. Scalar profile values are added as strings,
        // so a sex of 1 is sent as "1". Province and city are added as JSON only when they are
        // non-null and are otherwise left out entirely. The lists are always serialized through
        // JsonUtils.
        return FormBody.Builder()
            .add("avatar", user.info.avatar)
            .add("nickname", user.info.nickname)
            .add("sex", user.info.sex.toString())
            .add("birthyear", user.info.getBirthYear().toString())
            .apply {
                if (user.info.province != null) {
                    add(
                        "province",
                        JsonUtils.toJson(user.info.province!!, User.Province::class.java)
                    )
                }
            }
            .apply {
                if (user.info.city != null) {
                    add(
                        "city",
                        JsonUtils.toJson(user.info.city!!, User.City::class.java)
                    )
                }
            }
            .add("questionList", JsonUtils.toJson(user.questions))
            .add("countries", JsonUtils.toJson(user.countries))
            .add("cities", JsonUtils.toJson(user.cities))
            .add("payType", user.payType.toString())
    }

    /** 封装表单 */
    private fun mapForm(): HashMap<String, Any?> {
        // This builds the same keys with the same values as wrapForm, but into a map instead of a
        // form builder.
        return hashMapOf<String, Any?>().apply {
            put("avatar", user.info.avatar)
            put("nickname", user.info.nickname)
            put("sex", user.info.sex.toString())
            put("birthyear", user.info.getBirthYear().toString())
            if (user.info.province != null) {
                put(
                    "province",
                    JsonUtils.toJson(user.info.province!!, User.Province::class.java)
                )
            }
            if (user.info.city != null) {
                put(
                    "city",
                    JsonUtils.toJson(user.info.city!!, User.City::class.java)
                )
            }
            put("questionList", JsonUtils.toJson(user.questions))
            put("countries", JsonUtils.toJson(user.countries))
            put("cities", JsonUtils.toJson(user.cities))
            put("payType", user.payType.toString())
        }
    }

    /**
     * The three sign types count as a successful registration. phoneCode and emailCode start the
     * countdown on the matching button, and any other type is ignored.
     */
    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "phoneSign" || model.type == "emailSign" || model.type == "wechatSign") {
            ReportManager.reportEvent("register")
            ReportManager.reportEvent("age", user.info.age.toString())
            // A sex of 1 is reported as 男 and any other value as 女.
            ReportManager.reportEvent("gender", if (user.info.sex == 1) "男" else "女")
            // A payType of "1" maps to AA and "2" maps to 我请. Anything else, including null (which
            // becomes ""), maps to 你请.
            val payType = if ((user.payType ?: "") == "1") {
                "AA"
            } else if ((user.payType ?: "") == "2") {
                "我请"
            } else {
                "你请"
            }
            ReportManager.reportEvent("pay_type", payType)
            // When province is null, an empty string is reported.
            ReportManager.reportEvent("register_province", user.info.province?.provinceName ?: "")
            // Finishing after navigation removes the sign-up screen from the back stack.
            AppRouter.goMain()
            finish()
        } else if (model.type == "phoneCode") {
            signTimerBtn.startTimer()
        } else if (model.type == "emailCode") {
            signEmailTimerBtn.startTimer()
        }
    }


}
