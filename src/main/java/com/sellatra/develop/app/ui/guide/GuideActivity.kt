/*
 * Shows the two onboarding pages in a ViewPager2. When the start button is tapped, it routes to
 * the main screen if SignManager reports a signed-in user, or to sign-in otherwise, and then
 * closes itself.
 */
package com.sellatra.develop.app.ui.guide

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.library.common.base.BaseActivity

import kotlinx.android.synthetic.main.activity_guide.*

/**
 * 首次启动的引导页：几页 GuideFragment，最后进入登录或首页
 */
@Route(path = "/App/Guide")
class GuideActivity : BaseActivity() {

    // Built once per activity instance; the adapter hands back these same Fragment objects rather
    // than new ones.
    private val pages = listOf(
        GuideFragment.newInstance(R.drawable.img_guide_bg, "寻找同行的人", "和志趣相投的人一起出发"),
        GuideFragment.newInstance(R.drawable.img_guide_bg, "安全可靠", "实名与视频认证，结伴更放心")
    )

    override fun layoutId() = R.layout.activity_guide

    override fun initUI() {
        super.initUI()
        guideViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int): Fragment = pages[position]
        }
        guideStartBtn.setOnClickListener {
            if (SignManager.getInstance().isSingIn()) AppRouter.goMain() else AppRouter.goSignIn()
            // Finishing takes the guide off the back stack, so pressing back on the next screen
            // does not return here.
            finish()
        }
    }

    override fun initData() {}
}
