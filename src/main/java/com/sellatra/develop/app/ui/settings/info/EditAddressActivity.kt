/*
 * Lets the user edit their address and save it to the server. The current address arrives via
 * ARouter injection and is put into the input. Every text change re-trims the text into mContent
 * and enables the top bar's save button only when it is non-empty. Saving sends {"address":
 * mContent} through EditInfoViewModel.updateInfo. The updated User that comes back is stored as
 * the current user before the screen closes.
 */
package com.sellatra.develop.app.ui.settings.info

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivitySettingsInfoEditBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.vmloft.develop.library.tools.utils.VMStr

import kotlinx.android.synthetic.main.activity_settings_info_edit.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/EditAddress")
class EditAddressActivity : BVMActivity<EditInfoViewModel>() {

    // 使用ARouter自动生成注入辅助类, 执行ARouter.getInstance().inject(this)自动注入
    @Autowired
    lateinit var address: String

    /**
     * Assigned only in verifyInputBox; the save button starts disabled and only verifyInputBox
     * enables it, right after assigning this.
     */
    private lateinit var mContent: String

    override fun initData() {
        // 执行intent注入, 方便从intent中获取数据
        ARouter.getInstance().inject(this)
        infoInputET.setText(address)
    }

    override fun initUI() {
        super.initUI()

        (mBinding as ActivitySettingsInfoEditBinding).viewModel = mViewModel
        setTopTitle(R.string.settings_info)
        commonTopBar.setEndBtnEnable(false)
        commonTopBar.setEndBtnListener(VMStr.byRes(R.string.btn_save)) { saveNickname() }

        infoInputET.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                verifyInputBox()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    private fun saveNickname() {
        val param = mutableMapOf<String, Any>()
        param["address"] = mContent
        mViewModel.updateInfo(param)
    }

    /**
     * 校验输入框内容
     */
    private fun verifyInputBox() {
        // Whitespace-only input trims to an empty string, so for example "   " keeps save
        // disabled.
        mContent = infoInputET.text.toString().trim()
        commonTopBar.setEndBtnEnable(!TextUtils.isEmpty(mContent))
    }

    override fun initVM(): EditInfoViewModel {
        return getViewModel(EditInfoViewModel::class)
    }

    override fun layoutId(): Int {
        return R.layout.activity_settings_info_edit
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        // Any update carrying data is treated as the saved User; updates whose data is null are
        // ignored here.
        model.data?.let {
            SignManager.getInstance().setCurrUser(it as User)
            finish()
            return
        }
    }

}
