/*
 * Drives the high-level identity verification form, where the user enters a name and ID number and
 * picks a front and a rear ID card photo. Each photo is previewed and uploaded at once through
 * InfoViewModel.upload. The upload results come back through onModelRefresh and are kept in
 * idCardFront and idCardRear. submit refuses to call authHigh until both are set, so a photo whose
 * upload has not yet returned blocks submission. A successful "authHigh" result marks the user as
 * pending, posts 2 so AuthActivity closes too, and finishes this page.
 */
package com.sellatra.develop.app.ui.main.mine.auth

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivityAuthHighBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.image.IMGChoose
import com.sellatra.develop.library.common.image.IMGLoader
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.logger.VMLog
import com.vmloft.develop.library.tools.widget.VMRatioLayout

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 高级认证
 * auth_high
 */
@Route(path = "/App/SettingsAuthHigh")
class AuthHighActivity : BVMActivity<InfoViewModel>() {

    private lateinit var mUser: User

    /**
     * These hold the values returned by the uploads, not the picked local paths. Null means no
     * upload has returned yet, and an empty string means the photo was deleted; submit treats both
     * as missing.
     */
    private var idCardFront: String? = null
    private var idCardRear: String? = null

    override fun initData() {
        mUser = SignManager.getInstance().currUser ?: User()
    }

    override fun initUI() {
        super.initUI()
        (mBinding as ActivityAuthHighBinding).viewModel = mViewModel
        setTopTitle(R.string.settings_info_auth_high)

        findViewById<VMRatioLayout>(R.id.authIDCardFrontAddRL).setOnClickListener {
            choosePhoto(0)
        }

        findViewById<ImageView>(R.id.authIDCardFrontDeleteIV).setOnClickListener {
            // An empty string rather than null is enough here, since submit checks with
            // isNullOrEmpty.
            idCardFront = ""
            findViewById<VMRatioLayout>(R.id.authIDCardFrontAddRL).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.authIDCardFrontCL).visibility = View.GONE
        }

        findViewById<VMRatioLayout>(R.id.authIDCardRearAddRL).setOnClickListener {
            choosePhoto(1)
        }

        findViewById<ImageView>(R.id.authIDCardRearDeleteIV).setOnClickListener {
            idCardRear = ""
            findViewById<VMRatioLayout>(R.id.authIDCardRearAddRL).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.authIDCardRearCL).visibility = View.GONE
        }

        findViewById<TextView>(R.id.authSubmitTV).setOnClickListener {
            submit()
        }
    }

    /** 选择图片 **/
    private fun choosePhoto(rate: Int) {
        IMGChoose.chooseSingle(this) {
            VMLog.i("选择图片结果 $it")
            // A rate of 0 selects the front slot; any other value, such as the 1 used by the rear
            // button, selects the rear slot.
            if (rate == 0) {
                // INVISIBLE keeps the add button's space in the layout, while the delete handler
                // restores it with VISIBLE and hides the preview with GONE.
                findViewById<VMRatioLayout>(R.id.authIDCardFrontAddRL).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.authIDCardFrontCL).visibility = View.VISIBLE
                IMGLoader.loadCover(findViewById<ImageView>(R.id.authIDCardFrontIV), it, true)
                // onModelRefresh expects the result types "uploadFront" and "uploadRear" for these
                // two tags.
                mViewModel.upload(it, "Front")
            } else {
                findViewById<VMRatioLayout>(R.id.authIDCardRearAddRL).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.authIDCardRearCL).visibility = View.VISIBLE
                IMGLoader.loadCover(findViewById<ImageView>(R.id.authIDCardRearIV), it, true)
                mViewModel.upload(it, "Rear")
            }
        }
    }

    private fun submit() {
        val nameStr = findViewById<EditText>(R.id.authNameET).text.toString().trim()
        val idCardStr = findViewById<EditText>(R.id.authIDCardET).text.toString().trim()

        if (nameStr.isEmpty() || idCardStr.isEmpty()) {
            toast("输入内容不能为空")
            return
        }
        // This check runs after the text check, so missing text is reported before missing photos.
        if (idCardFront.isNullOrEmpty() || idCardRear.isNullOrEmpty()) {
            toast("请上传身份证照片")
            return
        }
        val mobile = mUser.info.mobile
        // The !! operators are needed because mutable properties cannot be smart-cast; the check
        // above has already ruled out null.
        mViewModel.authHigh(mobile, nameStr, idCardStr, idCardFront!!, idCardRear!!)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "uploadFront") {
            // The cast assumes the upload result data is a String; any other type throws
            // ClassCastException.
            idCardFront = model.data as String
        }
        if (model.type == "uploadRear") {
            idCardRear = model.data as String
        }
        if (model.type == "authHigh") {
            mUser.info.authStatus = 2
            toast("认证信息提交完成，请等待审核")
            // Posting 2 rather than 1 is what makes an open AuthActivity finish as well.
            LDEventBus.post("eventNotifyReAuth", 2)
            finish()
        }
    }

    override fun initVM(): InfoViewModel {
        return getViewModel()
    }

    override fun layoutId(): Int {
        return R.layout.activity_auth_high
    }
}
