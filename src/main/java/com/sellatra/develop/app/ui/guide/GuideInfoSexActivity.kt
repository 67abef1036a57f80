/*
 * Collects the user's sex as step 2 of the guide. The user arrives in the launching intent and is
 * injected in initData. Two line views act as a single choice held in sex, and checkInfo copies
 * that choice into user.info.sex. The next button then asks InfoViewModel to save the user. Only
 * when the model reports "saveUserInfo" does the page move on to the age step, handing over the
 * same user.
 */
package com.sellatra.develop.app.ui.guide

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMTheme
import com.vmloft.develop.library.tools.widget.VMLineView
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * des：引导信息采集性别页面
 */
@Route(path = "/App/GuideInfoSex")
class GuideInfoSexActivity : BVMActivity<InfoViewModel>() {

  @Autowired
  lateinit var user: User

  /**
   * 0 means nothing is chosen yet; the man line sets 1 and the woman line sets 2, and checkInfo
   * refuses 0.
   */
  private var sex = 0

  override fun layoutId(): Int {
    return R.layout.activity_guide_info_sex
  }

  /** 验证信息输入完整性 */
  private fun checkInfo(): Boolean {
    if (sex == 0) {
      toast("请选择性别")
      return false
    }
    user.info.sex = sex
    return true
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
    VMTheme.changeShadow(findViewById<ConstraintLayout>(R.id.infoContainer))
    findViewById<TextView>(R.id.infoNextBtn).text = "2/8 下一步"

    // Each handler activates its own line and clears the other, so only one line shows as chosen.
    findViewById<VMLineView>(R.id.infoSexManLV).setOnClickListener {
      sex = 1
      findViewById<VMLineView>(R.id.infoSexManLV).isActivated = true
      findViewById<VMLineView>(R.id.infoSexWomanLV).isActivated = false
    }

    findViewById<VMLineView>(R.id.infoSexWomanLV).setOnClickListener {
      sex = 2
      findViewById<VMLineView>(R.id.infoSexManLV).isActivated = false
      findViewById<VMLineView>(R.id.infoSexWomanLV).isActivated = true
    }

    findViewById<TextView>(R.id.infoNextBtn).setOnClickListener {
      if (checkInfo()) {
        // 跳转到信息采集页面
        mViewModel.saveUserInfo(user)
      }
    }
  }

  override fun onModelRefresh(model: BViewModel.UIModel) {
    // Other model types are ignored; navigation waits for the save result, so the age page
    // receives the user with sex already set.
    if (model.type == "saveUserInfo") {
      AppRouter.goGuideInfoCollect("/App/GuideInfoAge", user)
    }
  }
}
