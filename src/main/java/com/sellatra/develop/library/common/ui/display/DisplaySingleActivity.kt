/*
 * Full-screen viewer for one image: ARouter delivers the image URL into url, initUI sets up the
 * top bar with a close icon, and initData hands url to IMGLoader.loadCover to show it in
 * displaySingleIV.
 */
package com.sellatra.develop.library.common.ui.display

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.image.IMGLoader
import com.sellatra.develop.library.common.utils.CUtils
import kotlinx.android.synthetic.main.activity_display_single.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 查看单张图片
 */
@Route(path = "/Common/DisplaySingle")
class DisplaySingleActivity : BVMActivity<DisplayViewModel>() {

    /**
     * Filled from the url extra set by CRouter.goDisplaySingle; as a lateinit property it throws
     * if it is read before being assigned.
     */
    @Autowired
    lateinit var url: String

    override fun initVM(): DisplayViewModel = getViewModel()

    override fun layoutId(): Int = R.layout.activity_display_single

    override fun initUI() {
        super.initUI()
        CUtils.setDarkMode(this, false)
        setTopIcon(R.drawable.ic_nav_close_white)
    }

    override fun initData() {
        IMGLoader.loadCover(displaySingleIV, url)
    }
}
