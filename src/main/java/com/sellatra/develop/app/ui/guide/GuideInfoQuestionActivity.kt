package com.sellatra.develop.app.ui.guide

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.push.PushManager
import com.sellatra.develop.app.request.bean.Question
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMTheme
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * des：引导信息采集问题页面
 */
@Route(path = "/App/GuideInfoQuestion")
class GuideInfoQuestionActivity : BVMActivity<InfoViewModel>() {

  /**
   * Filled by ARouter.inject in initData from the "user" extra; reading it before that call
   * throws.
   */
  @Autowired
  lateinit var user: User

  private var questionCount = 0
  private var question: Question? = null
  private var answer: String? = null

  override fun layoutId(): Int {
    return R.layout.activity_guide_info_question
  }

  /** 验证信息输入完整性 */
  private fun checkInfo(): Boolean {
    if (question == null) {
      return false
    }
    // Back from the next page, this page's earlier answer is still the last one: take it out so
    // the new answer stands at this question's place.
    if (!answer.isNullOrEmpty()) {
      user.questions.removeLast()
    }
    // Stored in a field so onBackPressed and the next 下一步 can tell whether an answer was
    // appended to user.questions.
    answer = findViewById<EditText>(R.id.infoAnswerET).text.toString().trim()
    if (answer.isNullOrEmpty()) {
      toast("答案不能为空")
      return false
    }
    // Index questions by how many answers the user already has, so this answer's position matches
    // the question shown.
    user.questions.add(User.Question(question?.id!!, question?.questionName!!, answer!!))
    return true
  }

  override fun initVM(): InfoViewModel {
    return getViewModel(InfoViewModel::class)
  }

  override fun initData() {
    ARouter.getInstance().inject(this)
    mViewModel.getQuestionList()
  }

  override fun initUI() {
    super.initUI()
    setTopTitle(R.string.guide_info_title)
    findViewById<TextView>(R.id.infoNextBtn).text = "8/8 下一步"

    VMTheme.changeShadow(findViewById<ConstraintLayout>(R.id.infoQuestionContainer))
    VMTheme.changeShadow(findViewById<ConstraintLayout>(R.id.infoAnswerContainer))

    findViewById<TextView>(R.id.infoNextBtn).setOnClickListener {
      if (checkInfo()) {
        // 跳转到采集问题页面
        if (questionCount > user.questions.size) {
          // Re-enters this same route with the updated user, so each instance asks the next
          // unanswered question.
          AppRouter.goGuideInfoCollect("/App/GuideInfoQuestion", user)
        } else {
          PushManager.needSendAnnounce = true
          mViewModel.saveUserInfo(user)
        }
      }
    }
  }

  override fun onBackPressed() {
    if (!answer.isNullOrEmpty()) {
      // Undo this page's append on the user this page holds; the previous page, holding its own
      // copy, takes out its answer on its next 下一步.
      user.questions.removeLast()
    }
    super.onBackPressed()
  }

  override fun onModelRefresh(model: BViewModel.UIModel) {
    if (model.type == "getQuestionList") {
      val result = model.data as List<Question>
      questionCount = result.size
      // With 3 questions and 1 answer, this shows result[1]; if answers already equal the list
      // size this throws IndexOutOfBounds.
      question = result[user.questions.size]
      refreshUI()
    } else if (model.type == "saveUserInfo") {
      AppRouter.goMain()
      finish()
    }
  }

  /** 更新页面UI */
  fun refreshUI() {
    findViewById<TextView>(R.id.infoQuestionTV).text = question?.questionName
    findViewById<EditText>(R.id.infoAnswerET).hint = question?.placeholder

    // 剩最后一个问题，修改提交文字
    if (questionCount == user.questions.size + 1) {
      findViewById<TextView>(R.id.infoNextBtn).text = "保存"
    }
  }
}
