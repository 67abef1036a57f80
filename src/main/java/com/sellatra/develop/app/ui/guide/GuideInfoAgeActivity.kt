/*
 * Lets the user pick an age and stores it in the user's info before saving. initData injects the
 * user from the Intent and fills the picker with ages. Moving the picker only updates selectIndex.
 * The OK button turns that index into age and shows it. The next button checks that an age was
 * confirmed and calls saveUserInfo. Its "saveUserInfo" result opens the main screen when the
 * profile counts as complete.
 */
package com.sellatra.develop.app.ui.guide

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.app.utils.HandlerUserUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMTheme

import kotlinx.android.synthetic.main.activity_guide_info_age.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 设置用户信息-年龄
 */
@Route(path = "/App/GuideInfoAge")
class GuideInfoAgeActivity : BVMActivity<InfoViewModel>() {

    @Autowired lateinit var user: User

    /**
     * A value of 0 means no age has been confirmed. Every entry in ages is at least 18, so 0 never
     * matches a real choice.
     */
    private var age  = 0
    private var selectIndex = 0
    /**
     * Holds 92 entries, where index 0 is 18 and index 91 is 109.
     */
    private val ages = (18..109).toList()

    override fun layoutId(): Int {
        return R.layout.activity_guide_info_age
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        infoPickerAge.setData(ages)
    }

    override fun initUI() {
        super.initUI()

        setTopTitle(R.string.guide_info_title)
        infoNextBtn.text = "3/8 下一步"
        VMTheme.changeShadow(infoContainer)

        infoAgeLV.setOnClickListener {
            infoPickerMaskLL.visibility = View.VISIBLE
        }
        infoPickerMaskLL.setOnClickListener { infoPickerMaskLL.visibility = View.GONE }

        infoPickerAge.setOnItemSelectedListener { _, _, position ->
            selectIndex = position
        }
        infoPickerOKTV.setOnClickListener { confirmAge() }

        infoNextBtn.setOnClickListener { if (checkInfo()) { mViewModel.saveUserInfo(user)} }
    }

    /**
     * 确认年龄
     */
    private fun confirmAge() {
        // For example, selectIndex 7 gives age 25, and an untouched picker gives 18.
        age = ages[selectIndex]
        infoAgeLV.setTitle(age.toString())
        infoPickerMaskLL.visibility = View.GONE
    }

    /**
     * 检测输入信息
     */
    private fun checkInfo(): Boolean {
        // Blocks saving until confirmAge has run at least once.
        if (age == 0) {
            toast("请选择年龄")
            return false
        }
        user.info.age = age
        return true
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        // If the profile is still incomplete, the screen stays open.
        when (model.type) {
            "saveUserInfo" -> { if (HandlerUserUtils.isCompleteUserMsg(true)) AppRouter.go("/App/Main") }
        }
    }

    override fun initVM(): InfoViewModel = getViewModel(InfoViewModel::class)
}
