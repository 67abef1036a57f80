/*
 * First of the guide steps: collects a nickname, asks the server whether it is taken, then saves
 * it into the routed User and moves on. The flow is asynchronous: checkInfo triggers
 * checkNickname, onModelRefresh receives "checkNickname" and triggers saveUserInfo, and the later
 * "saveUserInfo" refresh routes to the sex step with the same User. ARouter injection in initUI
 * fills user from the launching extras before any click can use it.
 */
package com.sellatra.develop.app.ui.guide

import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.Common
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMReg
import com.vmloft.develop.library.tools.utils.VMTheme

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/GuideInfoNickname")
class GuideInfoNicknameActivity : BVMActivity<InfoViewModel>() {

    @Autowired
    lateinit var user: User

    private var mNickname: String? = null

    override fun layoutId() = R.layout.activity_guide_info_nickname

    override fun initUI() {

        super.initUI()

        // Must run before user is touched; user is lateinit and stays unset until injection.
        ARouter.getInstance().inject(this)

        setTopTitle(R.string.guide_info_title)
        findViewById<TextView>(R.id.infoNextBtn).text = "1/8 下一步"
        // 阴影
        VMTheme.changeShadow(findViewById<ConstraintLayout>(R.id.infoContainer))


        /**
         * 下一步按钮点击，保存昵称
         */
        findViewById<TextView>(R.id.infoNextBtn).setOnClickListener {
            checkInfo()
        }

    }

    /**
     * model 有刷新数据时，会回调该方法
     * 可在此方面根据自己定制的 model type 进行相应的 UI 刷新
     */
    override fun onModelRefresh(model: BViewModel.UIModel) {
        // isRepeat 0 means the name is free. Any other value keeps the user on this screen.
        if(model.type == "checkNickname") {
            var data = model.data as Common
            if(data.isRepeat == 0) {
                // Safe to unwrap because checkInfo assigns mNickname before requesting the check.
                user.info.nickname = mNickname!!
                mViewModel.saveUserInfo(user)
            } else {
                toast("昵称重复，请重新输入")
            }
        } else if(model.type == "saveUserInfo") {
            // Passes the updated User object along as the next guide step's input.
            AppRouter.goGuideInfoCollect("/App/GuideInfoSex", user)
        }
    }

    override fun initVM() = getViewModel(InfoViewModel::class)

    override fun initData() {
    }

    /**
     * 检查用户输入的昵称信息
     */
    private fun checkInfo(): Boolean {
        // Input is trimmed first, so an all-space entry becomes empty and fails the 1-to-16 length
        // check.
        mNickname = findViewById<EditText>(R.id.infoNicknameET).text.toString().trim()
        // 校验，只校验长度为 1 到 16 个字符
        if (!VMReg.isCommonReg(mNickname!!, "^[\\s\\S]{1,16}$")) {
            toast("昵称长度 8个中/英文以内")
            return false
        }
        // The return value of checkInfo is ignored by the click handler; the outcome arrives later
        // in onModelRefresh.
        mViewModel.checkNickname(mNickname!!)
        return true
    }
}
