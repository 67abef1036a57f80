/*
 * Runs one screen that edits either the wechat ID or the invite code, chosen by the mType string
 * routed in under "paramsStr". The label, hint, enable rule, character filter and submit call all
 * branch on that value. Submitting calls the matching CommonViewModel method, and its result comes
 * back through onModelRefresh by type tag. In invite-code mode the screen first loads any code
 * already on record; if one exists, it locks the field and hides the submit button. In wechat mode
 * it pre-fills the current user's stored ID.
 */
package com.sellatra.develop.app.ui.common

import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.utils.SystemUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.EdittextUtils

import kotlinx.android.synthetic.main.activity_input.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/appCommonInput")
class InputActivity : BVMActivity<CommonViewModel>() {

    /**
     * Expected to be "wechat" or "inviteCode"; any other value matches no branch and leaves a
     * blank form whose button does nothing.
     */
    @Autowired(name = "paramsStr")
    lateinit var mType: String

    override fun layoutId(): Int {
        return R.layout.activity_input
    }
    /**
     * These are the only keys the wechat field accepts when the filter is applied: letters,
     * digits, underscore and hyphen. The code set below drops the two symbols.
     */
    val DIGISTS_WECHAT = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_-"
    val DIGISTS_CODE = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    override fun initData() {
        if(mType =="inviteCode"){
            mViewModel.loadFillInviteCode()
        }else if( mType == "wechat"){
            SignManager.getInstance().getCurrUser()?.let {
                inputEv.setText(it.wechatId?:"")
            }
        }

    }

    override fun initUI() {
        super.initUI()
        // This must run before the mType reads below, because mType is lateinit and reading it
        // earlier throws; it copies the "paramsStr" extra into mType.
        ARouter.getInstance().inject(this)
        setTopTitle(if (mType == "wechat"){
            "微信"
        }else if(mType == "inviteCode"){
            "填写邀请码"
        }else{
            ""
        })

        inputLabelTv.text = if (mType == "wechat"){
            "微信"
        }else if(mType == "inviteCode"){
            "邀请码"
        }else{
            ""
        }

        inputEv.hint = if (mType == "wechat"){
            "请输入微信"
        }else if(mType == "inviteCode"){
            "请输入邀请码"
        }else{
            ""
        }

        EdittextUtils.bindClear(inputEv, null){
            if (mType == "wechat"){
                // A wechat ID needs at least three characters: "ab" keeps the button disabled and
                // "abc" enables it.
                inputSubmitBtn.isEnabled = !TextUtils.isEmpty(it) && it.length > 2
            }else if(mType == "inviteCode"){
                // An invite code needs one non-space character, so "   " keeps the button
                // disabled.
                inputSubmitBtn.isEnabled = !TextUtils.isEmpty(it) && !it.trim().isEmpty()
            }
        }

        inputSubmitBtn.setOnClickListener {
            if (mType == "wechat"){
                mViewModel.updateWechat(inputEv.text.toString())
            }else if(mType == "inviteCode"){
                mViewModel.fillInviteCode(inputEv.text.toString())
            }
        }

        if (mType == "wechat"){
            SignManager.getInstance().getCurrUser()?.let {
                inputEv.setText(it.wechatId?:"")
            }

            // Samsung devices get no character filter
            if(!SystemUtils.isSansung()){
                inputEv.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
                inputEv.keyListener = DigitsKeyListener.getInstance(DIGISTS_WECHAT)
            }else{
                inputEv.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
            }
        }else if(mType == "inviteCode"){
            if(!SystemUtils.isSansung()){
                inputEv.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
                inputEv.keyListener = DigitsKeyListener.getInstance(DIGISTS_CODE)
            }else{
                inputEv.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
            }
        }
    }

    override fun onModelRefresh(it: BViewModel.UIModel) {

        // The cached user gets the typed ID only after the server accepted it, so the local copy
        // matches what was saved.
        if(it.type == "fillWechat"){
            SignManager.getInstance().getCurrUser()?.let {user->
                user.wechatId = inputEv.text.toString()
                SignManager.getInstance().setCurrUser(user)
            }
            finish()
        }else if(it.type == "loadFillInviteCode"){
            // A non-empty loaded code means one is already on record, so the field becomes
            // read-only and cannot be sent again.
            if(it.data != null && it.data as String != "" ){
                inputSubmitBtn.visibility = View.GONE
                inputEv.setText(it.data as String)
                inputEv.isEnabled = false
            }
        }else if(it.type == "fillInviteCode"){
            show("邀请码已填写")
            finish()
        }

    }

    override fun initVM(): CommonViewModel {
        return getViewModel()
    }

}
