/*
 * Shows appointment records in two tabs, each an AppointmentFragment created with status 4 or 6,
 * with one visible at a time. Tab clicks call switchFragment, which restyles both tab labels and
 * hides the previous fragment while showing or adding the chosen one. The top bar button toggles
 * isEdit and passes it to the current fragment, and an event bus message posted after a deletion
 * leaves edit mode.
 */
package com.sellatra.develop.app.ui.main.mine.appointment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.library.common.base.BaseActivity
import com.sellatra.develop.library.common.event.LDEventBus
import com.vmloft.develop.library.tools.utils.VMColor

import kotlinx.android.synthetic.main.activity_appointment.*

/**
 * 约车记录
 */
@Route(path = "/App/AppointmentRecord")
class AppointmentActivity : BaseActivity() {
    /** 是否处于编辑状态 */
    private var isEdit: Boolean = false
    /** 当前Fragment Tag 列表 */
    private val fragmentKeys: ArrayList<String> = arrayListOf("appointmentSucceed", "appointmentFailed")
    /** Fragment列表 */
    private val fragmentList: ArrayList<Fragment> = arrayListOf()
    /** 当前展示的Fragment */
    private var currentFragment: AppointmentFragment? = null
    /** 当前展示Fragment位置 */
    private var currentTab: Int = 0

    /** 初始化Fragment列表 */
    private fun initFragmentList() {
        fragmentList.add(AppointmentFragment.newInstance(4))
        fragmentList.add(AppointmentFragment.newInstance(6))
    }

    /** 切换管理状态 */
    private fun onChangeEdit(edit: Boolean) {
        isEdit = edit
        val topBtn = if (isEdit) {
            "取消"
        } else {
            "管理"
        }
        // The handler is rebound on each toggle and reads isEdit when clicked, so the label and
        // the next action flip together: in edit mode it shows 取消 and a tap calls
        // onChangeEdit(false).
        setTopEndBtn(topBtn) { onChangeEdit(!isEdit) }
        // Before the first switchFragment, currentFragment is null, so only the top button
        // changes.
        currentFragment?.onChangeEdit(isEdit)
    }

    /** 切换Fragment */
    private fun switchFragment(position: Int) {
        if (isEdit) {
            // Edit mode is left while currentFragment still points at the outgoing tab, so that
            // fragment clears its selection and delete bar; currentFragment is replaced only at
            // the end.
            onChangeEdit(false)
        }

        // Position 0 highlights the first tab and any other value the second; the selected one
        // gets bold 17sp text and a visible indicator.
        if (position == 0) {
            appointmentSucceedTabTV.typeface = Typeface.DEFAULT_BOLD
            appointmentSucceedTabTV.setTextColor(VMColor.byRes(R.color.app_tab_selected))
            appointmentSucceedTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            appointmentSucceedTabIndicator.visibility = View.VISIBLE

            appointmentFailedTabTV.typeface = Typeface.DEFAULT
            appointmentFailedTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
            appointmentFailedTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            appointmentFailedTabIndicator.visibility = View.GONE
        } else {
            appointmentSucceedTabTV.typeface = Typeface.DEFAULT
            appointmentSucceedTabTV.setTextColor(VMColor.byRes(R.color.app_tab))
            appointmentSucceedTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            appointmentSucceedTabIndicator.visibility = View.GONE

            appointmentFailedTabTV.typeface = Typeface.DEFAULT_BOLD
            appointmentFailedTabTV.setTextColor(VMColor.byRes(R.color.app_tab_selected))
            appointmentFailedTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            appointmentFailedTabIndicator.visibility = View.VISIBLE
        }

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val lastFragment = fragmentList[currentTab]
        val tag = fragmentKeys[position]
        val fragment = fragmentList[position]
        // On the first call nothing is shown yet, so the fragment is only added; lastFragment is
        // then unused.
        if (currentFragment == null) {
            fragmentTransaction.add(R.id.fragmentContainer, fragment, tag).commit()
        } else {
            // Added fragments are hidden and shown rather than replaced, so each keeps its loaded
            // list and page across tab switches.
            if (fragment.isAdded) {
                fragmentTransaction.hide(lastFragment).show(fragment).commit()
            } else {
                fragmentTransaction.hide(lastFragment).add(R.id.fragmentContainer, fragment, tag).commit()
            }
        }
        currentTab = position
        currentFragment = fragment as AppointmentFragment
    }

    override fun layoutId(): Int {
        return R.layout.activity_appointment
    }

    override fun initUI() {
        super.initUI()

        setTopTitle(R.string.mine_appointment_record)
        setTopEndBtn("管理") { onChangeEdit(true) }

        // Must run before switchFragment(0), which indexes fragmentList by position and
        // currentTab.
        initFragmentList()
        switchFragment(0)

        // 点击切换Tab
        appointmentSucceedTabTV.setOnClickListener { switchFragment(0) }
        appointmentFailedTabTV.setOnClickListener { switchFragment(1) }

        // 监听约车状态变化
        LDEventBus.observe(this, "eventNotifyAppointment", String::class.java) {
            // The payload is ignored; leaving edit mode resets the button and the current
            // fragment's item flags.
            onChangeEdit(false)
        }
    }

    override fun initData() {}
}
