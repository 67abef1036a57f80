/*
 * Collects the countries the user wants to go to, as step 4 of the guide. Tapping the line view
 * opens a picker page for a result. onActivityResult keeps the returned list in status and shows
 * its names on the line. The next button requires a non-empty pick, turns it into user.countries
 * and asks InfoViewModel to save the user. After "saveUserInfo", the main page opens only when
 * HandlerUserUtils.isCompleteUserMsg(true) returns true.
 */
package com.sellatra.develop.app.ui.guide

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.Constants
import com.sellatra.develop.app.request.bean.StateCity
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.app.utils.HandlerUserUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.VMTheme
import com.vmloft.develop.library.tools.widget.VMLineView
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * des：引导信息采集想去国家页面
 */
@Route(path = "/App/GuideInfoState")
class GuideInfoStateActivity : BVMActivity<InfoViewModel>() {

  @Autowired
  lateinit var user: User

  /**
   * Null until the picker first returns. Each OK result replaces the whole list, so a new pick is
   * never merged with an earlier one.
   */
  private var status: List<StateCity>? = null

  override fun layoutId(): Int {
    return R.layout.activity_guide_info_state
  }

  /** 验证信息输入完整性 */
  private fun checkInfo(): Boolean {
    // 验证是否选择想去国家
    if (status.isNullOrEmpty()) {
      toast("请选择想去国家")
      return false
    }
    // A fresh list is built on each call, so pressing next again overwrites user.countries instead
    // of adding to it; picks A then B give two countries in that order.
    val countries = arrayListOf<User.Country>()
    status?.forEach {
      countries.add(User.Country(it.name, it.code))
    }
    user.countries = countries
    return true
  }

  private fun showSelectResult() {
    val stateNames = status?.map { it.name }
    findViewById<VMLineView>(R.id.infoStateLV).title = VMStr.listToStr(stateNames, ",")
  }

  override fun initVM(): InfoViewModel {
    return getViewModel(InfoViewModel::class)
  }

  override fun initData() {
    ARouter.getInstance().inject(this)
  }

  override fun initUI() {
    super.initUI()
    setTopTitle(R.string.guide_info_title)
    findViewById<TextView>(R.id.infoNextBtn).text = "4/8 下一步"
    VMTheme.changeShadow(findViewById<ConstraintLayout>(R.id.infoContainer))

    findViewById<VMLineView>(R.id.infoStateLV).setOnClickListener {
      AppRouter.goResult(this, "/App/GuideInfoStateSelect", Constants.requestCodeState)
    }

    findViewById<TextView>(R.id.infoNextBtn).setOnClickListener {
      if (checkInfo()) {
        // 跳转到信息采集页面
        mViewModel.saveUserInfo(user)
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A cancelled result, or one without data, keeps the previous pick and the line title
    // unchanged.
    if (resultCode == Activity.RESULT_OK && data != null) {
      status = data.getParcelableArrayListExtra("data")
      showSelectResult()
    }
  }

  override fun onModelRefresh(model: BViewModel.UIModel) {
    if (model.type == "saveUserInfo") {
      // If the check fails, the page stays open and this code shows no message.
      if (HandlerUserUtils.isCompleteUserMsg(true)){
        AppRouter.go("/App/Main")
      }
    }
  }
}
