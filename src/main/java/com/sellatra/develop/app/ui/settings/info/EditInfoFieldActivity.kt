/*
 * Edits one profile field whose server key the subclass passes in. Save stays disabled while the
 * trimmed input is empty, and saving sends a one-entry map from the field key to mContent. Any
 * model that arrives with data is taken as the updated User: it is stored as the current user and
 * the screen closes.
 */
package com.sellatra.develop.app.ui.settings.info

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ActivitySettingsInfoEditBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.vmloft.develop.library.tools.utils.VMStr

import kotlinx.android.synthetic.main.activity_settings_info_edit.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 编辑一项资料（昵称、签名）：输入非空才可保存，保存后以返回的用户替换当前用户
 */
abstract class EditInfoFieldActivity(private val field: String) : BVMActivity<EditInfoViewModel>() {

    private var mContent = ""

    /** 由路由注入的当前值 */
    abstract fun currentValue(): String?

    override fun initVM(): EditInfoViewModel = getViewModel(EditInfoViewModel::class)

    override fun layoutId(): Int = R.layout.activity_settings_info_edit

    override fun initUI() {
        super.initUI()
        (mBinding as ActivitySettingsInfoEditBinding).viewModel = mViewModel
        setTopTitle(R.string.settings_info)
        // Stays disabled until a text change reports non-empty input.
        commonTopBar.setEndBtnEnable(false)
        commonTopBar.setEndBtnListener(VMStr.byRes(R.string.btn_save)) {
            mViewModel.updateInfo(mapOf(field to mContent))
        }
        infoInputET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the field itself and trims it, so "  ab " saves as "ab" and input of
                // spaces alone keeps saving off.
                mContent = infoInputET.text.toString().trim()
                commonTopBar.setEndBtnEnable(!TextUtils.isEmpty(mContent))
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun initData() {
        // setText fires onTextChanged, so a non-blank prefilled value enables saving at once; null
        // shows an empty field.
        infoInputET.setText(currentValue())
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        model.data?.let {
            SignManager.getInstance().setCurrUser(it as User)
            finish()
        }
    }
}
