/*
 * Signs in with the routed mobile number and a typed SMS code. An empty code is refused with a
 * toast; otherwise SignViewModel.signInByPhone is called. On the "phoneSignIn" answer, the screen
 * goes to the main page only when HandlerUserUtils reports the profile complete, and it finishes
 * either way.
 */
package com.sellatra.develop.app.ui.sign

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ActivityInputCodeBinding
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.utils.HandlerUserUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast

import kotlinx.android.synthetic.main.activity_input_code.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 输入短信验证码登录：验证通过后保存 token 与用户，进入第一个未完成的引导步骤或首页
 */
@Route(path = "/App/SignInputCode ")
class InputCodActivity : BVMActivity<SignViewModel>() {

    /**
     * Filled from the route's mobile extra; it stays empty if none is given.
     */
    @Autowired
    @JvmField
    var mobile: String = ""

    override fun layoutId() = R.layout.activity_input_code

    override fun initVM(): SignViewModel = getViewModel()

    override fun initUI() {
        super.initUI()
        (mBinding as ActivityInputCodeBinding).viewModel = mViewModel
        signSubmitBtn.setOnClickListener { signIn() }
    }

    override fun initData() {}

    private fun signIn() {
        val code = inputCodeET.text.toString().trim()
        if (code.isEmpty()) {
            toast("验证码不能为空")
            return
        }
        mViewModel.signInByPhone(mobile, code)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "phoneSignIn") {
            // With an incomplete profile, no screen is opened here before finishing.
            if (HandlerUserUtils.isCompleteUserMsg()) {
                AppRouter.goMain()
            }
            finish()
        }
    }
}
