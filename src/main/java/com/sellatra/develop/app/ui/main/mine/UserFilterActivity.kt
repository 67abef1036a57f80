/*
 * Lets the user edit a gender and age-range filter, and pick cities and states whose names are
 * only shown on screen. On initData the view model is asked for the saved filter, and
 * onModelRefresh receives it as "userFilter", replaces the shared userFilter field and repaints
 * the controls through setFilterViews. Gender taps and seek bar moves write straight into that
 * same userFilter object, so the submit button sends whatever it holds at that moment. When the
 * view model reports "setUserFilter", the screen posts "eventUserFilter" on LDEventBus and closes.
 * City and state choices come back through onActivityResult as StateCity lists and are joined into
 * comma-separated labels; userFilter does not store them.
 */
package com.sellatra.develop.app.ui.main.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.Constants
import com.sellatra.develop.app.request.bean.StateCity
import com.sellatra.develop.app.request.bean.UserFilter
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.app.ui.widget.SettingView
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.vmloft.develop.library.tools.utils.VMColor
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.math.BigDecimal

/**
 * 描述　　: 个人中心筛选设置
 */
@Route(path = "/App/appUserFilter")
class UserFilterActivity : BVMActivity<InfoViewModel>() {
    /**
     * Starts as an empty UserFilter until the "userFilter" refresh replaces it, so every read
     * falls back to "0" for sex, "18" for start age and "99" for end age when a field is null.
     */
    var userFilter: UserFilter = UserFilter()

    override fun initVM(): InfoViewModel =
        getViewModel()

    override fun layoutId(): Int {
        return R.layout.activity_user_filter
    }

    override fun initData() {
        mViewModel.getUserFilter()
    }

    /**
     * Paints all three gender buttons in the unselected style; setGenderColor calls this first so
     * at most one button ends up highlighted.
     */
    private fun resetViews() {
        findViewById<TextView>(R.id.allTv).apply {
            setTextColor(VMColor.byRes(R.color.black5))
        }
        findViewById<TextView>(R.id.manTv).apply {
            setTextColor(VMColor.byRes(R.color.black5))
        }
        findViewById<TextView>(R.id.femaleTv).apply {
            setTextColor(VMColor.byRes(R.color.black5))
        }
        findViewById<TextView>(R.id.allTv).apply { setBackgroundResource(R.drawable.shape_con20_gray_f3) }
        findViewById<TextView>(R.id.manTv).apply { setBackgroundResource(R.drawable.shape_con20_gray_f3) }
        findViewById<TextView>(R.id.femaleTv).apply { setBackgroundResource(R.drawable.shape_con20_gray_f3) }
    }

    /**
     * Rebuilds the gender and age controls from userFilter; for example, a null startAge with
     * endAge "40" shows "18岁-40岁" and puts the thumbs at 18 and 40.
     */
    private fun setFilterViews() {
        setGenderColor(userFilter.sex ?: "0")
        findViewById<TextView>(R.id.ageBetweenTv).text = "${userFilter.startAge ?: "18"}岁-${userFilter.endAge ?: "99"}岁"
        findViewById<RangeSeekBar>(R.id.ageSeekBar).setProgress((userFilter.startAge ?: "18").toInt() * 1.0f, (userFilter?.endAge
            ?: "99").toInt() * 1.0f)
    }

    /**
     * Highlights the chosen button and also writes the code into userFilter.sex, which keeps the
     * highlight and the stored value in step; an empty string is stored as "0", and any other code
     * leaves all buttons unselected and sex unchanged.
     */
    private fun setGenderColor(type: String = "0") {
        resetViews()
        when (type) {
            "0", "" -> {
                userFilter.sex = "0"
                findViewById<TextView>(R.id.allTv).apply { setBackgroundResource(R.drawable.shape_con20_orange_f4_10) }
                findViewById<TextView>(R.id.allTv).apply {
                    setTextColor(VMColor.byRes(R.color.red_f4))
                }
            }
            "1" -> {
                userFilter.sex = "1"
                findViewById<TextView>(R.id.manTv).apply { setBackgroundResource(R.drawable.shape_con20_orange_f4_10) }
                findViewById<TextView>(R.id.manTv).apply {
                    setTextColor(VMColor.byRes(R.color.red_f4))
                }
            }
            "2" -> {
                userFilter.sex = "2"
                findViewById<TextView>(R.id.femaleTv).apply { setBackgroundResource(R.drawable.shape_con20_orange_f4_10) }
                findViewById<TextView>(R.id.femaleTv).apply {
                    setTextColor(VMColor.byRes(R.color.red_f4))
                }
            }
        }
    }

    override fun initUI() {
        super.initUI()
        setTopTitle("我的筛选")

        findViewById<TextView>(R.id.allTv).setOnClickListener {
            setGenderColor("0")
        }

        findViewById<TextView>(R.id.manTv).setOnClickListener {
            setGenderColor("1")
        }

        findViewById<TextView>(R.id.femaleTv).setOnClickListener {
            setGenderColor("2")
        }

        // On first start this paints the empty default filter; the saved values arrive later
        // through onModelRefresh, which calls setFilterViews again.
        setFilterViews()

        findViewById<SettingView>(R.id.citySv).setOnClickListener {
            // Opens the picker for a result with the argument 3; the request code is what
            // onActivityResult matches to tell a city result from a state result.
            AppRouter.goSelectTargetResult(
                mActivity, "/App/GuideInfoCitySelect",
                3, Constants.requestCodeCity
            )
        }
        findViewById<SettingView>(R.id.countrySv).setOnClickListener {
            AppRouter.goSelectTargetResult(
                mActivity, "/App/GuideInfoStateSelect",
                3, Constants.requestCodeState
            )
        }

        // The 18 to 99 range in whole steps matches the default ages used everywhere else in this
        // screen.
        findViewById<RangeSeekBar>(R.id.ageSeekBar).setRange(18f, 99f, 1f)
        findViewById<RangeSeekBar>(R.id.ageSeekBar).setProgress((userFilter.startAge ?: "18").toInt() * 1.0f, (userFilter?.endAge
            ?: "99").toInt() * 1.0f)
        findViewById<RangeSeekBar>(R.id.ageSeekBar).setOnRangeChangedListener(object :
            OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The float goes through its decimal string into BigDecimal, is rounded half-up to
                // one decimal, then Math.round makes it a whole age; for example 25.46f becomes
                // 25.5 and then 26.
                val startValue: Double = BigDecimal(leftValue.toString())
                    .setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
                val endValue: Double = BigDecimal(rightValue.toString())
                    .setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
                val startAge = Math.round(startValue)
                val endAge = Math.round(endValue)
                // Stored as strings because submit and setFilterViews read these fields as
                // strings; the label updates on each move, so it always matches what will be sent.
                userFilter.startAge = startAge.toString()
                userFilter.endAge = endAge.toString()
                findViewById<TextView>(R.id.ageBetweenTv).text = startAge.toString() + "岁-" + endAge.toString() + "岁"
            }

            override fun onStartTrackingTouch(
                view: RangeSeekBar?,
                isLeft: Boolean
            ) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })

        // The screen stays open after this call until the view model reports "setUserFilter" back
        // through onModelRefresh.
        findViewById<TextView>(R.id.filterSubmitBtn).setOnClickListener {
            mViewModel.setUserFilter(
                (userFilter?.startAge ?: "18"),
                (userFilter?.endAge ?: "99"),
                (userFilter?.sex ?: "0")
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            Constants.requestCodeCity -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // Only the city branch hides this mask layout when a result arrives.
                    findViewById<LinearLayout>(R.id.infoPickerMaskLL).visibility = View.GONE
                    // A missing "data" extra becomes an empty list, so the city label is set to an
                    // empty string.
                    val result = intent.getParcelableArrayListExtra<StateCity>("data") ?: emptyList<StateCity>()
                    val outputNames = mutableListOf<String>()
                    var name: String = ""
                    if (result != null) {
                        for (item in result) {
                            name = name + item.name + ","
                            outputNames.add(item.name)
                        }
                    }
                    // Drops the trailing comma: items "A" and "B" build "A,B," and end as "A,B";
                    // an empty result leaves "".
                    if (name.length > 0 && name.contains(","))
                        name = name.substring(0, name.length - 1)

                    findViewById<SettingView>(R.id.citySv).text = name
                }
            }
            Constants.requestCodeState -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // A null extra skips the loop, so the state label is also cleared to an empty
                    // string.
                    val result = intent.getParcelableArrayListExtra<StateCity>("data")
                    val outputNames = mutableListOf<String>()
                    var name: String = ""
                    if (result != null) {
                        for (item in result) {
                            name = name + item.name + ","
                            outputNames.add(item.name)
                        }
                    }
                    if (name.length > 0 && name.contains(","))
                        name = name.substring(0, name.length - 1)

                    findViewById<SettingView>(R.id.countrySv).text = name
                }
            }
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        when (model.type) {
            "userFilter" -> {
                // Null data gives a fresh default filter; either way the object is replaced, so
                // edits made before this refresh are discarded.
                userFilter = if (model.data != null) (model.data as UserFilter) else UserFilter()
                setFilterViews()
            }
            "setUserFilter" -> {
                // Posts true to listeners of "eventUserFilter" before finishing, so they can react
                // to the saved filter.
                LDEventBus.post("eventUserFilter", true)
                this@UserFilterActivity.finish()
            }
        }
    }
}
