/*
 * Shows one page of the guide. newInstance packs an image resource id, a title and a description
 * into the fragment arguments, and initUI reads them back to fill the cover image and the two
 * texts. The splash cover is visible only when the image is img_guide_bg.
 */
package com.sellatra.develop.app.ui.guide

import android.os.Bundle
import android.view.View
import com.sellatra.develop.app.R
import com.sellatra.develop.library.common.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_guide.*

class GuideFragment : BaseFragment(){
    companion object {

        private const val argImgId = "argImgId"
        private const val argTitle = "argTitle"
        private const val argDesc = "argDesc"

        /**
         * Title and description default to empty strings, so a page created without them shows
         * blank text.
         */
        fun newInstance(imgId: Int, title: String = "", desc: String = "") : GuideFragment {
            val fragment = GuideFragment()
            val args = Bundle()
            args.putInt(argImgId, imgId)
            args.putString(argTitle, title)
            args.putString(argDesc, desc)
            fragment.arguments = args
            return fragment
        }
    }
    override fun layoutId() = R.layout.fragment_guide

    override fun initData() {
    }

    override fun initUI() {
        super.initUI()

        // This throws if the fragment was created without arguments, so it must be created through
        // newInstance.
        val arg =arguments!!
        val title = arg.getString(argTitle)
        val desc = arg.getString(argDesc)
        val imgId = arg.getInt(argImgId)

        //只在引导页第一页显示启动封面
        if (R.drawable.img_guide_bg == imgId) ivSplashCover.visibility = View.VISIBLE else ivSplashCover.visibility = View.GONE
        guideCoverIV.setImageResource(imgId)
        guideTitleTV.text = title
        guideDescTV.text = desc

    }

}
