/*
 * Shows a swipeable full-screen gallery of picture addresses that arrive through ARouter as a
 * start index and a list. initData injects both, copies the list into the adapter's backing items
 * and jumps to the requested page. DisplayItemDelegate draws each page. Every page change rewrites
 * index and sets the title to page/total.
 */
package com.sellatra.develop.library.common.ui.display

import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.CUtils
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMFile
import kotlinx.android.synthetic.main.activity_display_multi.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/Common/DisplayMulti")
class DisplayMultiActivity : BVMActivity<DisplayViewModel>() {

    /**
     * Arrives as a string extra and is first read as the zero-based start page. After any page
     * change it holds the one-based page number used in the title.
     */
    @Autowired
    lateinit var index: String

    /**
     * Arrives as a serialized string extra that the syringe parses into a list. It stays
     * unassigned when no SerializationService exists.
     */
    @Autowired
    lateinit var pictureList: List<String>

    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    /**
     * Given to the adapter as its items, so adding to this list and then notifying the adapter is
     * how the pages appear.
     */
    private val mItems = arrayListOf<Any>()

    // 视图模型
    override fun initVM(): DisplayViewModel = getViewModel()

    override fun layoutId(): Int {
        return R.layout.activity_display_multi
    }

    override fun initData() {
        // Must run before index or pictureList is read, because both are lateinit and only the
        // syringe assigns them.
        ARouter.getInstance().inject(this)
        mItems.addAll(pictureList)
        mAdapter.notifyDataSetChanged()
        displayViewPager.setCurrentItem(index.toInt())
    }

    override fun initUI() {
        super.initUI()
        CUtils.setDarkMode(this, false)

        setTopIcon(R.drawable.ic_nav_close_white)

        initViewPager()
    }

    private fun initViewPager() {
        mAdapter.register(String::class.java, DisplayItemDelegate())
        mAdapter.items = mItems
        displayViewPager.adapter = mAdapter
        displayViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Example: selecting the third page gives position 2, so index becomes "3" and a
                // five-picture list shows the title 3/5.
                index = (position + 1).toString()
                setTitleIndex()
            }
        })
    }

    /**
     * 要保存的单个图片
     */
    private fun savePicture() {
        // The pager's current item is the zero-based position of the shown page.
        val path = pictureList[displayViewPager.currentItem]
        val pictures = VMFile.getPictures()
        val start = path.indexOf("/")
        val substring = path.substring(start)
        val s = "${pictures}MRHSApp/$substring"
        mViewModel.savePictureSingle(mActivity, path, s)
    }

    /**
     * 要保存的多个组图
     */
    private fun savePictures() {
        val urlPicture = arrayListOf<String>()
        val pathPicture = arrayListOf<String>()
        pictureList.forEach {
            urlPicture.add(it)
            val pictures = VMFile.getPictures()
            val start = it.indexOf("/")
            val substring = it.substring(start)
            pathPicture.add("${pictures}MRHSApp/$substring")
        }
        mViewModel.savePictureMulti(this, urlPicture, pathPicture)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        // A refresh without data shows no toast.
        model.data?.let {
            toast(this, "图片保存成功 $it")
        }
    }

    private fun setTitleIndex() {
        this.setTopTitle("$index/${pictureList.size}")
    }

}
