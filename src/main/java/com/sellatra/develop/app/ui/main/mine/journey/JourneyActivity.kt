/*
 * Hosts four JourneyFragment pages in one container and switches between them with a row of four
 * tab labels. ARouter injection sets the tab parameter first. initUI then builds the page list and
 * shows that tab, and each label click calls switchFragment with its own index. switchFragment
 * restyles the labels, then adds a page the first time it is chosen and afterwards hides the
 * previous page and shows the chosen one, so each page is created once and kept while hidden.
 */
package com.sellatra.develop.app.ui.main.mine.journey

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.library.common.base.BaseActivity
import com.vmloft.develop.library.tools.utils.VMColor

import kotlinx.android.synthetic.main.activity_journey.*

/**
 * 行程
 */
@Route(path = "/App/Journey")
class JourneyActivity : BaseActivity() {

    // Index of the page to open first, read from the "tab" intent extra by ARouter injection; it
    // stays 0 if the extra is absent. Values 0 to 3 match the four labels and fragmentList.
    @Autowired
    @JvmField
    var tab = 0

    // Fragment 标识
    private val fragmentKeys = arrayListOf("start", "wait","un", "complete")

    // One page per tab in tab order, so position i belongs to label i and to fragmentKeys[i]; it
    // is filled once in initFragmentList.
    private val fragmentList = ArrayList<Fragment>()
    // Null until the first switchFragment call; that null makes the first call add a page without
    // hiding anything.
    private var currentFragment: Fragment? = null
    // Index of the page on screen; it starts at 0, and the previous page it points to is only
    // hidden once currentFragment is set.
    private var currentTab = 0
    override fun layoutId(): Int {
        return R.layout.activity_journey
    }

    /**
     * 初始化 UI
     */
    override fun initUI() {
        super.initUI()
        // This must run before switchFragment(tab) below, or tab is still 0 and the caller's extra
        // is ignored.
        ARouter.getInstance().inject(this)
        setTopTitle(R.string.mine_journey)

        // The list must be filled before switchFragment indexes into it; a second call would
        // append four more pages after the first four.
        initFragmentList()
        switchFragment(tab)
        // Each label passes its own position, 0 to 3, matching its page in fragmentList.
        journeyOneTabTV.setOnClickListener {
            switchFragment(0)
        }
        journeyTwoTabTV.setOnClickListener {
            switchFragment(1)
        }
        journeyThreeTabTV.setOnClickListener {
            switchFragment(2)
        }
        journeyFourTabTV.setOnClickListener {
            switchFragment(3)
        }
    }

    // The page at position i gets argument i + 1; for example, tab 2 opens
    // JourneyFragment.newInstance(3).
    private fun initFragmentList() {
        fragmentList.add(JourneyFragment.newInstance(1))
        fragmentList.add(JourneyFragment.newInstance(2))
        fragmentList.add(JourneyFragment.newInstance(3))
        fragmentList.add(JourneyFragment.newInstance(4))
    }


    // Restyles the labels and then swaps the visible page in one fragment transaction; it expects
    // initFragmentList to have run already.
    private fun switchFragment(index: Int) {
        // Each branch sets all four labels, so no earlier styling is left over: the chosen label
        // becomes bold, 17sp, app_tab_selected with its indicator shown, and the others become
        // default, 15sp, app_tab with the indicator gone.
        when (index) {
            0 -> {
                journeyOneTabTV.typeface = Typeface.DEFAULT_BOLD
                journeyOneTabTV.setTextColor(VMColor.byRes(R.color.app_tab_selected))
                journeyOneTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                journeyOneTabIndicator.visibility = View.VISIBLE
                journeyTwoTabTV.typeface = Typeface.DEFAULT
                journeyTwoTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyTwoTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyTwoTabIndicator.visibility = View.GONE
                journeyThreeTabTV.typeface = Typeface.DEFAULT
                journeyThreeTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyThreeTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyThreeTabIndicator.visibility = View.GONE
                journeyFourTabTV.typeface = Typeface.DEFAULT
                journeyFourTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyFourTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyFourTabIndicator.visibility = View.GONE
            }
            1 -> {
                journeyOneTabTV.typeface = Typeface.DEFAULT
                journeyOneTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyOneTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyOneTabIndicator.visibility = View.GONE
                journeyTwoTabTV.typeface = Typeface.DEFAULT_BOLD
                journeyTwoTabTV.setTextColor(VMColor.byRes(R.color.app_tab_selected))
                journeyTwoTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                journeyTwoTabIndicator.visibility = View.VISIBLE
                journeyThreeTabTV.typeface = Typeface.DEFAULT
                journeyThreeTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyThreeTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyThreeTabIndicator.visibility = View.GONE
                journeyFourTabTV.typeface = Typeface.DEFAULT
                journeyFourTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyFourTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyFourTabIndicator.visibility = View.GONE
            }
            2 -> {
                journeyOneTabTV.typeface = Typeface.DEFAULT
                journeyOneTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyOneTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyOneTabIndicator.visibility = View.GONE
                journeyTwoTabTV.typeface = Typeface.DEFAULT
                journeyTwoTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyTwoTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyTwoTabIndicator.visibility = View.GONE
                journeyThreeTabTV.typeface = Typeface.DEFAULT_BOLD
                journeyThreeTabTV.setTextColor(VMColor.byRes(R.color.app_tab_selected))
                journeyThreeTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                journeyThreeTabIndicator.visibility = View.VISIBLE
                journeyFourTabTV.typeface = Typeface.DEFAULT
                journeyFourTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyFourTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyFourTabIndicator.visibility = View.GONE
            }

            3 -> {
                journeyOneTabTV.typeface = Typeface.DEFAULT
                journeyOneTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyOneTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyOneTabIndicator.visibility = View.GONE
                journeyTwoTabTV.typeface = Typeface.DEFAULT
                journeyTwoTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyTwoTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyTwoTabIndicator.visibility = View.GONE
                journeyThreeTabTV.typeface = Typeface.DEFAULT
                journeyThreeTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyThreeTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyThreeTabIndicator.visibility = View.GONE
                journeyFourTabTV.typeface = Typeface.DEFAULT_BOLD
                journeyFourTabTV.setTextColor(VMColor.byRes(R.color.app_tab_selected))
                journeyFourTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                journeyFourTabIndicator.visibility = View.VISIBLE
            }

            4 -> {
                // 所有标签均不选中
                journeyOneTabTV.typeface = Typeface.DEFAULT
                journeyOneTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyOneTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyOneTabIndicator.visibility = View.GONE
                journeyTwoTabTV.typeface = Typeface.DEFAULT
                journeyTwoTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyTwoTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyTwoTabIndicator.visibility = View.GONE
                journeyThreeTabTV.typeface = Typeface.DEFAULT
                journeyThreeTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyThreeTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyThreeTabIndicator.visibility = View.GONE
                journeyFourTabTV.typeface = Typeface.DEFAULT
                journeyFourTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
                journeyFourTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                journeyFourTabIndicator.visibility = View.GONE
            }

        }

        // commit() schedules the transaction to run later rather than applying it at once.
        val transaction = supportFragmentManager.beginTransaction()
        // This is read before currentTab is updated below, so it is the page that was on screen
        // until now.
        val lastFragment = fragmentList[currentTab]
        val fragment = fragmentList[index]
        when {
            // First call only: the page is added under its fragmentKeys tag and nothing is hidden.
            currentFragment == null -> transaction.add(
                R.id.fragmentContainer,
                fragment,
                fragmentKeys[index]
            ).commit()
            // A page that was already added is shown again with its state kept, and re-selecting
            // the current tab hides then shows the same page, which leaves it visible. The else
            // branch adds a page on its first visit after hiding the old one.
            fragment.isAdded -> transaction.hide(lastFragment).show(fragment).commit()
            else -> transaction.hide(lastFragment)
                .add(R.id.fragmentContainer, fragment, fragmentKeys[index]).commit()

        }
        // Recorded after the transaction so that the next call hides this page.
        currentTab = index
        currentFragment = fragment
    }

    /**
     * 初始化数据
     */
    override fun initData() {
    }

}
