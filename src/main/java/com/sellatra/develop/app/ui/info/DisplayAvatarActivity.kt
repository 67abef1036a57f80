/*
 * Shows an avatar image full screen and lets the user adopt it as their profile avatar. initData
 * injects the routed url, takes the signed-in user from SignManager or falls back to an empty
 * User, and loads the image. The top end button sends the user's mobile and this url through
 * InfoViewModel.changeUserInfo. When a "changeInfo" result arrives, the local user and SignManager
 * are updated and the change is passed on through updateTimUserInfo.
 */
package com.sellatra.develop.app.ui.info

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.chrisbanes.photoview.PhotoView
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityDisplayAvatarBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.image.IMGLoader
import com.sellatra.develop.library.common.utils.CUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/ChangeAvatar")
class DisplayAvatarActivity : BVMActivity<InfoViewModel>() {

    @Autowired
    lateinit var url:String
    private lateinit var mUser:User
    private var mPhone:String? = null

    private fun changeAvatar(){
        mViewModel.changeUserInfo(linkedMapOf("mobile" to mUser.info.mobile,
            "avatar" to url))
    }

    override fun initData() {
        // This must run first because url is a lateinit field filled by this injection, and
        // reading it earlier throws.
        ARouter.getInstance().inject(this)
        mUser = SignManager.instance.currUser ?: User()
        mPhone = mUser.info.mobile
        IMGLoader.loadCover(findViewById<PhotoView>(R.id.displaySingleIV), url)
    }

    override fun initUI() {
        super.initUI()
        CUtils.setDarkMode(this,false)
        (mBinding as ActivityDisplayAvatarBinding).viewModel = mViewModel
        setTopIcon(R.drawable.ic_nav_close_white)
        setTopEndBtn("更换头像") { changeAvatar() }
        setEndBtnTextColor(R.color.app_title_display)
        setEndBtnBG(R.drawable.shape_accent_btn_bg)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        when(model.type){
            "changeInfo" -> {
                // Local state changes only after a "changeInfo" result arrives, so a request that
                // never reports it leaves the stored avatar untouched.
                mUser.info.avatar = url
                SignManager.instance.currUser = mUser
                mViewModel.updateTimUserInfo(mUser)
            }
        }
    }

    override fun initVM(): InfoViewModel {
        return getViewModel()
    }

    override fun layoutId() = R.layout.activity_display_avatar
}
