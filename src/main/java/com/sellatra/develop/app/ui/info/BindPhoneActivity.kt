/*
 * Collects a phone number and a verification code and sends them through CodeViewModel. With type
 * "0" it binds a phone for the account identified by openId; otherwise it changes the current
 * user's phone. The routed extras type and openId are injected in initData, before type is read.
 * Results arrive in onModelRefresh, keyed by the UIModel type, which either navigates onward or
 * returns to the caller.
 */
package com.sellatra.develop.app.ui.info

import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityBindPhoneBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.utils.HandlerUserUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMStr

import kotlinx.android.synthetic.main.activity_bind_phone.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/BindPhone")
class BindPhoneActivity : BVMActivity<CodeViewModel>() {

    private lateinit var mPhone: String
    private lateinit var mCode: String
    /**
     * Set only when type is not "0", falling back to an empty User when no current user is cached.
     */
    private var mUser: User? = null

    @Autowired
    lateinit var type: String

    @Autowired
    lateinit var openId: String

    override fun layoutId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun initData() {
        // Injection must come first, because type and openId are lateinit and stay unset until
        // ARouter copies the extras in.
        ARouter.getInstance().inject(this)
        if (type != "0") {
            mUser = SignManager.getInstance().currUser ?: User()
        }
    }

    override fun initUI() {
        super.initUI()
        (mBinding as ActivityBindPhoneBinding).run {
            this.viewModel = mViewModel
        }
        setTopTitle(R.string.sign_bind_phone)

        // 注册点击事件，获取验证码
        signTimerBtn.setOnClickListener { requestCode() }
        // 注册点击事件，提交绑定手机号
        signSubmitBtn.setOnClickListener { bindPhone() }
    }

    /**
     * 请求验证码
     */
    private fun requestCode() {
        signTimerBtn.startTimer()
        mPhone = signPhoneET.text.toString().trim()
        if (VMStr.isEmpty(mPhone)) {
            toast("手机号不能为空")
            return
        }

        mViewModel.codeByPhone(mPhone)
    }

    private fun bindPhone() {
        mPhone = signPhoneET.text.toString().trim()
        if (VMStr.isEmpty(mPhone)) {
            toast("手机号不能为空")
            return
        }

        mCode = signCodeET.text.toString().trim()
        if (VMStr.isEmpty(mCode)) {
            toast("验证码不能为空")
            return
        }
        // mUser is non-null here because initData set it whenever type is not "0"; the old number
        // is taken from that cached user.
        if (type == "0") {
            mViewModel.bindPhone(mPhone, mCode, openId)
        } else {
            mViewModel.changePhone(mUser!!.info.mobile, mPhone, mCode)
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        // UIModel types other than the two handled below, such as the code request, cause no
        // action here.
        val intent = Intent()
        // Finishes in either case, but first opens the main screen when the user's profile is
        // complete.
        if (model.type == "bindPhone") {
            // 用户信息已完善则进入主页
            if (HandlerUserUtils.isCompleteUserMsg()) {
                AppRouter.goMain()
            }
            finish()
        }
        if (model.type == "changePhone") {
            // The new number arrives as the response data and is written to the cached user so
            // that SignManager holds the change. The empty intent only signals success.
            mUser!!.info.mobile = model.data as String
            SignManager.getInstance().currUser = mUser
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initVM(): CodeViewModel {
        return getViewModel()
    }
}
