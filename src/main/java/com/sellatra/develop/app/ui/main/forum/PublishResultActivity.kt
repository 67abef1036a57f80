/*
 * Shows the page reached after a forum post is published. It sets a success title and closes when
 * the result text is tapped. isDownIng tells finish whether a countdown on resultTipTv is still
 * running and needs cancelling.
 */
package com.sellatra.develop.app.ui.main.forum

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.utils.CountDownTimerUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Describe:发布结果页
 */
@Route(path = "/App/forumResult")
class PublishResultActivity : BVMActivity<ForumViewModel>()  {
    private var countDownTimerUtils: CountDownTimerUtils? = null
    /**
     * True from starting the countdown until its zero tick; finish reads it to decide whether a
     * cancel is needed.
     */
    var isDownIng = false

    private fun setTimer() {
        countDownTimerUtils = CountDownTimerUtils(findViewById<TextView>(R.id.resultTipTv), 3000, 1000)
        countDownTimerUtils!!.setTimeCallback { millisUntilFinished ->
            if (millisUntilFinished == 0L) {
                isDownIng = false
                finish()
            } else {
               findViewById<TextView>(R.id.resultTipTv).text = "充值成功，${(millisUntilFinished / 1000).toInt()} 秒后自动返回 余额页面"
            }
        }
        countDownTimerUtils!!.start()
        isDownIng = true
    }

    override fun finish() {
        super.finish()
        if (isDownIng) {
            countDownTimerUtils?.cancel()
        }
    }
    override fun initVM(): ForumViewModel = getViewModel(ForumViewModel::class)

    override fun layoutId(): Int = R.layout.activity_publish_result

    override fun initUI() {
        super.initUI()
        setTopTitle("发布成功")
        findViewById<TextView>(R.id.resultTv).setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }

    override fun onModelRefresh(model: BViewModel.UIModel) {

    }
}
