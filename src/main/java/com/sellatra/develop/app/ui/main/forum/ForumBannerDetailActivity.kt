/*
 * Shows a forum banner detail screen whose two background images are chosen by the string passed
 * under the key paramsStr.
 */
package com.sellatra.develop.app.ui.main.forum

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.library.common.base.BaseActivity
import com.sellatra.develop.library.common.image.IMGLoader
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.activity_forum_banner_detail.*

@Route(path = "/App/ForumBannerDetail")
class ForumBannerDetailActivity : BaseActivity() {

    // Filled by the inject call in initUI; because it is lateinit, reading it before that throws.
    @Autowired(name = "paramsStr")
    lateinit var type: String

    var map = HashMap<String, Any>()

    override fun layoutId(): Int {
        return R.layout.activity_forum_banner_detail
    }

    override fun initUI() {
        super.initUI()
        // Inject the @Autowired fields
        ARouter.getInstance().inject(this)
        // Only "1" and "2" load images; any other value leaves both image views as the layout
        // defines them.
        if (type == "1") {
            IMGLoader.loadCover(bgBannerIv, R.drawable.bg_forum_banner1, false, 0)
            IMGLoader.loadCover(bgBannerDetailIv, R.drawable.bg_forum_banner_detail1, false, 0)
        } else if (type == "2") {
            IMGLoader.loadCover(bgBannerIv, R.drawable.bg_forum_banner2, false, 0)
            IMGLoader.loadCover(bgBannerDetailIv, R.drawable.bg_forum_banner_detail2, false, 0)
        }
    }

    override fun initData() {
    }
}
