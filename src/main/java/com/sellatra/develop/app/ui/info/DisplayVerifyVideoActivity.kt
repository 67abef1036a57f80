/*
 * Plays a verification video and, depending on the routed type, offers to set it as the offline
 * verification video or reports back to the caller. ARouter injects all three fields in initData
 * before the player is set up. With type "set", a top button calls InfoViewModel.setVerifyVideo
 * with the video id. With type "show", backing out returns RESULT_OK with the launching intent.
 * The activity releases player resources in onDestroy.
 */
package com.sellatra.develop.app.ui.info

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ActivityDisplayVerifyVideoBinding
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.image.IMGLoader
import com.sellatra.develop.library.common.utils.CUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.android.synthetic.main.activity_display_verify_video.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/ChangeVerifyVideo")
class DisplayVerifyVideoActivity : BVMActivity<InfoViewModel>() {
    @Autowired
    lateinit var id:String
    @Autowired
    lateinit var url:String
    @Autowired
    lateinit var type:String

    private fun changeVerifyVideo(){
        mViewModel.setVerifyVideo(id)
    }

    private fun onFinish(){
        // Any other type, such as "set", finishes without setting a result, so the caller gets the
        // default cancelled result.
        if (type == "show"){
            setResult(Activity.RESULT_OK,intent)
        }
        finish()
    }

    private fun setupPlayer(){
        // The url passes through IMGLoader.wrapUrl before playback, and playback starts at once
        // with the fullscreen button hidden.
        videoPlayer.setUp(IMGLoader.wrapUrl(url),true,"")
        videoPlayer.fullscreenButton.setVisibility(View.GONE)
        videoPlayer.setIsTouchWiget(true)
        videoPlayer.startPlayLogic()
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        setupPlayer()
        if (type == "set"){
            setTopEndBtn("作为离线验证") { changeVerifyVideo() }
            setEndBtnTextColor(R.color.app_title_display)
            setEndBtnBG(R.drawable.shape_accent_btn_bg)
        }
    }

    override fun initUI() {
        super.initUI()
        CUtils.setDarkMode(this,false)
        (mBinding as ActivityDisplayVerifyVideoBinding).viewModel = mViewModel
        setTopIcon(R.drawable.ic_nav_close_white)
    }

    override fun onBackPressed() {
        onFinish()
    }

    override fun onDestroy() {
        // Releases every GSY player before teardown so playback does not outlive the screen.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    override fun initVM(): InfoViewModel {
        return getViewModel()
    }

    override fun layoutId() = R.layout.activity_display_verify_video

    override fun onModelRefresh(model: BViewModel.UIModel) {

    }
}
