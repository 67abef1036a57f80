/*
 * Entry screen of the guide info flow, routed at /App/GuideInfo, which reuses MsgViewModel. The
 * next button opens the nickname step, and on start the screen asks the view model to load user
 * details when the signed-in user or their info is missing.
 */
package com.sellatra.develop.app.ui.guide

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import kotlinx.android.synthetic.main.activity_guide_info.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/GuideInfo")
class GuideInfoActivity : BVMActivity<MsgViewModel>() {

    override fun layoutId() = R.layout.activity_guide_info

    override fun initVM(): MsgViewModel = getViewModel(null)

    override fun initData() {
    }

    override fun initUI() {
        super.initUI()

        infoNextBtn.setOnClickListener {
            // A new empty User is passed rather than currUser, so the collect flow starts from
            // blank data.
            AppRouter.goGuideInfoCollect("/App/GuideInfoNickname", User())
        }
        val currUser = SignManager.getInstance().currUser
        if (currUser == null || currUser.info == null) {
            mViewModel.loadUserDetail()
        }
    }

    /**
     * UI model updates are ignored here, so the result of loadUserDetail is never shown on this
     * screen.
     */
    override fun onModelRefresh(model: BViewModel.UIModel) {
    }


}
