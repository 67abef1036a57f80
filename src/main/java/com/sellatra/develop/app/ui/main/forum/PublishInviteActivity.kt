/*
 * Builds a travel invite from five choices, checks it, and publishes it after the ticket cost is
 * settled. Each summary row calls showPicker with a type from 1 to 5. showPicker reuses one
 * overlay that holds a list, a number wheel and a date picker, and every choice is written into
 * the shared dynamicRequest and shown on the row's text. The destination arrives later through
 * onActivityResult. Submitting runs isCanSubmit, then loadCostTicketCount, then onModelRefresh,
 * then a ticket dialog or publish, and the publish result ends the screen.
 */
package com.sellatra.develop.app.ui.main.forum

import android.app.Activity
import android.content.Intent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.common.Constants
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.request.bean.Dynamic
import com.sellatra.develop.app.request.bean.StateCity
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.utils.CommonPickerUtils
import com.sellatra.develop.app.utils.EquityUtils
import com.sellatra.develop.app.utils.TimeUtils
import com.sellatra.develop.app.utils.costTypes
import com.sellatra.develop.app.utils.countryTypes
import com.sellatra.develop.app.utils.showSelectView
import com.sellatra.develop.app.utils.timeTypes
import com.sellatra.develop.app.utils.tripTypes
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMStr

import kotlinx.android.synthetic.main.activity_publish_invite.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Registers this screen with ARouter under "/App/forumPublish", so other screens open it by path
 * rather than by class.
 */
@Route(path = "/App/forumPublish")
class PublishInviteActivity : BVMActivity<ForumViewModel>() {

    // 人数选项与发布请求参数
    var personCount = mutableListOf<String>()
    /**
     * The one request that every picker writes into. userId is read once, when the activity is
     * constructed, and falls back to "" when there is no signed-in user. isCanSubmit treats "" and
     * 0 in the other fields as not chosen yet.
     */
    var dynamicRequest :Dynamic= Dynamic(
        userId = SignManager.instance.currUser?.info?.id ?: "",
    )

    override fun layoutId() = R.layout.activity_publish_invite

    override fun initVM(): ForumViewModel = getViewModel()

    /**
     * Fills the people-count options "2" through "10", nine entries in all. Wheel position 0 is
     * therefore "2", and setSelectWheelConfirm depends on this mapping when it reads the chosen
     * count back.
     */
    override fun initData() {
        var index = 2
        while (index <= 10) {
            personCount.add(index.toString())
            index++
        }
    }

    override fun initUI() {
        super.initUI()

        setTopTitle("发布邀约")
        setEndBtnTextColor(R.color.black2)
        // The end button leaves without publishing and discards whatever has been chosen.
        setTopEndBtn("取消") {
            finish()
        }

        // 目的地
        targetPositionSv.setOnClickListener {
            showPicker(1)
        }

        // 人数
        personCountSv.setOnClickListener {
            showPicker(2)
        }

        // 时间
        timeSv.setOnClickListener {
            showPicker(3)
        }

        // 费用
        costTypeSv.setOnClickListener {
            showPicker(4)
        }

        // 出行方式
        tripTypeSv.setOnClickListener {
            showPicker(5)
        }

        // 提交发布
        forumPublish.setOnClickListener {
            if (isCanSubmit()) {
                // Only requests the ticket count here. Publishing happens later, when the result
                // comes back with type "loadCostTicketCount" in onModelRefresh.
                getMViewModel().loadCostTicketCount(3) // 加载发布需要的用券数
            }
        }

        // Tapping the dimmed mask closes the overlay without saving the current wheel or date
        // position.
        infoPickerMaskLL.setOnClickListener {
            infoPickerMaskLL.visibility = View.GONE
        }

        // 日期选择
        datePicker.setSelectedYear(TimeUtils.currentYear())
        datePicker.setSelectedMonth(TimeUtils.currentMonth())
        datePicker.setSelectedDay(TimeUtils.currentDay())
    }

    /**
     * 验证是否可以提交
     */
    private fun isCanSubmit(): Boolean {
        // The checks run in a fixed order, and the first field that is missing shows its own
        // message and stops the check. For example, with no destination and no cost, only the
        // destination message appears.
        if (dynamicRequest.areaId == "") {
            show("请选择旅游目的地")
            return false
        } else if (dynamicRequest.peopleNum == 0) {
            show("请选择人数")
            return false
        } else if (dynamicRequest.timeType == "") {
            show("请选择时间")
            return false
        } else if (dynamicRequest.timeType == "3" && dynamicRequest.planStartTime == "") {
            show("请选择时间")
            return false
        } else if (dynamicRequest.cost == 0) {
            show("请选择付费方式")
            return false
        } else if (dynamicRequest.travel == 0) {
            show("请选择出行方式")
            return false
        }

        return true
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "loadCostTicketCount") {
            // 需要用券时，券数足够则弹出消耗提示，否则开启会员弹窗；无需用券直接发布
            if ((model.data as Int) >= 1) {
                if (EquityUtils.isEnoughTicket((model.data as Int))) {
                    val str = String.format(VMStr.byRes(R.string.cost_ticket_common), model.data.toString())
                    showCostTicketDialog(str)
                } else {
                    showBecomeVipDialog()
                }
            } else {
                getMViewModel().publish(dynamicRequest)
            }
        } else if (model.type == "publish") {
            toast("已发布")
            // Posts "eventDynamicPush" with true so that listeners elsewhere can react to the new
            // post, then closes this screen.
            LDEventBus.post("eventDynamicPush", true)
            finish()
        }
    }


    /**
     * Hides every part of the overlay first, so nothing from the previously opened picker stays
     * visible, then shows the mask. A type outside 1 to 5 would leave only the empty mask showing.
     */
    private fun showPicker(type: Int) {
        commonPickerRv.visibility = View.GONE
        cancelPickerTv.visibility = View.GONE
        confirmPickerTv.visibility = View.GONE
        commonPicker.visibility = View.GONE
        datePicker.visibility = View.GONE
        selectypeLv.visibility = View.GONE
        infoPickerMaskLL.visibility = View.VISIBLE
        when (type) {
        // 目的地
            1 -> {
                commonPickerRv.visibility = View.VISIBLE
                commonPickerTitle.text = "目的地"
                selectypeLv.visibility = View.VISIBLE
                showSelectView(selectypeLv, countryTypes, object : CommonCallBack<Any> {
                    override fun callBack(any: Any) {
                        // The list callback receives an index into countryTypes, or -1 when the
                        // list was dismissed. The mask is hidden in both cases.
                        callBack(any as Int)
                    }

                    private fun callBack(any: Int) {
                        infoPickerMaskLL.visibility = View.GONE
                        if (any == -1) return
                        // A type of 1 opens the city selector and 2 opens the state selector, each
                        // with its own request code. Any other type does nothing. areaId is set
                        // only when onActivityResult receives the selection.
                        if (countryTypes[any].type == 1) {  // 跳转国内选择省市
                            AppRouter.goSelectTargetResult(
                                mActivity,
                                "/App/GuideInfoCitySelect",
                                1,
                                Constants.requestCodeCity
                            )
                        } else if (countryTypes[any].type == 2) {   // 跳转国际选择省
                            AppRouter.goSelectTargetResult(
                                mActivity,
                                "/App/GuideInfoStateSelect",
                                1,
                                Constants.requestCodeState
                            )
                        }
                    }
                })
            }

        // 人数
            2 -> {
                commonPickerRv.visibility = View.VISIBLE
                commonPickerTitle.text = "人数"
                cancelPickerTv.visibility = View.VISIBLE
                confirmPickerTv.visibility = View.VISIBLE
                commonPicker.visibility = View.VISIBLE
                CommonPickerUtils.showCommonPicker(commonPicker, personCount)
                // Rebinds the confirm button for the people count, replacing whatever the last
                // picker had bound to it.
                setSelectWheelConfirm(type)
            }

        // 发布旅游时间
            3 -> {
                commonPickerRv.visibility = View.VISIBLE
                selectypeLv.visibility = View.VISIBLE
                commonPickerTitle.text = "出行时间"
                showSelectView(selectypeLv, timeTypes, object : CommonCallBack<Any> {
                    override fun callBack(any: Any) {
                        callBack(any as Int)
                    }

                    private fun callBack(any: Int) {
                        infoPickerMaskLL.visibility = View.GONE
                        if (any == -1) return
                        // The time type is stored at once, even when a date still has to be
                        // picked.
                        dynamicRequest.timeType = timeTypes[any].type.toString()

                        if (timeTypes[any].type == 3) {   // 选择时间类型为指定时间，显示时间选择器
                            // The callback above has just hidden the mask, so it is shown again
                            // here to switch the same overlay over to the date picker.
                            infoPickerMaskLL.visibility = View.VISIBLE
                            selectypeLv.visibility = View.GONE
                            commonPickerTitle.text = "选择具体时间"
                            datePicker.visibility = View.VISIBLE
                            confirmPickerTv.visibility = View.VISIBLE
                            cancelPickerTv.visibility = View.VISIBLE
                            setSelectWheelConfirm(type)
                        } else {                                                    // 选择类型为其他，显示选择文字
                            // Clears any date chosen earlier, so a non-specific time type never
                            // carries a stale planStartTime.
                            dynamicRequest.planStartTime = ""
                            timeSv.text = timeTypes[any].title
                        }
                    }
                })
            }

        // 费用
            4 -> {
                commonPickerRv.visibility = View.VISIBLE
                selectypeLv.visibility = View.VISIBLE
                commonPickerTitle.text = "费用"
                showSelectView(selectypeLv, costTypes, object : CommonCallBack<Any> {
                    override fun callBack(any: Any) {
                        callBack(any as Int)
                    }

                    private fun callBack(any: Int) {
                        infoPickerMaskLL.visibility = View.GONE
                        if (any == -1) return
                        // The option with type 3 is for members only. For a non-VIP it opens the
                        // members-only dialog and leaves both cost and the row text unchanged.
                        if (costTypes[any].type == 3 && !EquityUtils.isVip()) {
                            showOnlyVipDialog()
                        } else {
                            dynamicRequest.cost = costTypes[any].type
                            costTypeSv.text = costTypes[any].title
                        }
                    }
                })
            }

        // 出行方式
            5 -> {
                commonPickerRv.visibility = View.VISIBLE
                selectypeLv.visibility = View.VISIBLE
                commonPickerTitle.text = "出行方式"
                showSelectView(selectypeLv, tripTypes, object : CommonCallBack<Any> {
                    override fun callBack(any: Any) {
                        callBack(any as Int)
                    }

                    private fun callBack(any: Int) {
                        infoPickerMaskLL.visibility = View.GONE
                        if (any == -1) return
                        dynamicRequest.travel = tripTypes[any].type
                        tripTypeSv.text = tripTypes[any].title
                    }
                })
            }
        }
    }

    /**
     * 设置选择器滚轮的确定按钮事件
     */
    private fun setSelectWheelConfirm(type: Int) {
        // Listeners are replaced on each call, so the type from the most recent showPicker decides
        // what confirm saves.
        confirmPickerTv.setOnClickListener {
            when (type) {
            // 人数
                2 -> {
                    // Converts the wheel position back to a count. Position 0 gives 2 and position
                    // 8 gives 10.
                    dynamicRequest.peopleNum =
                        personCount[commonPicker.currentItemPosition].toInt()
                    personCountSv.text = "${dynamicRequest.peopleNum}"
                }
            // 出行时间
                3 -> {
                    // The request stores the date with " 00:00:00" appended, while the row shows
                    // only the date.
                    dynamicRequest.planStartTime =
                        TimeUtils.getDateStrByDate(datePicker.getCurrentDate()) + " 00:00:00"
                    timeSv.text = TimeUtils.getDateStrByDate(datePicker.getCurrentDate())
                }
            }
            infoPickerMaskLL.visibility = View.GONE
        }

        cancelPickerTv.setOnClickListener {
            infoPickerMaskLL.visibility = View.GONE
        }
    }

    /**
     * 显示权益不足，开通会员提示弹窗
     */
    private fun showBecomeVipDialog() {
        CommonPickerUtils.showBecomeVipDialog(mActivity, VMStr.byRes(R.string.to_become_publish),
            object : CommonCallBack<Any> {
                override fun callBack(any: Any) {
                    callBack(any as Int)
                }

                private fun callBack(any: Int) {
                    // In this dialog negative opens the VIP top-up screen and positive opens the
                    // free ticket screen. Any other value does nothing.
                    if (any == CommonPickerUtils.negative) {
                        AppRouter.go("/App/vipTopUp")
                    } else if (any == CommonPickerUtils.positive) {
                        AppRouter.go("/App/FreeTicket")
                    }
                }
            })
    }

    /**
     * 显示消耗趣券提示弹窗
     */
    private fun showCostTicketDialog(str: String) {
        CommonPickerUtils.showCostTicket(mActivity, str, object : CommonCallBack<Any> {
            override fun callBack(any: Any) {
                callBack(any as Int)
            }

            private fun callBack(any: Int) {
                // Only a negative answer cancels, and any other answer publishes the stored
                // request.
                if (any == CommonPickerUtils.negative) return
                getMViewModel().publish(dynamicRequest)
            }
        })
    }

    /**
     * 显示仅限会员使用提示弹窗
     */
    private fun showOnlyVipDialog() {
        CommonPickerUtils.showOnlyVipDialog(mActivity, object : CommonCallBack<Any> {
            override fun callBack(any: Any) {
                callBack(any as Int)
            }

            private fun callBack(any: Int) {
                // Positive opens the free ticket screen, and every other answer, dismissal
                // included, opens the VIP top-up screen.
                if (any == CommonPickerUtils.positive) {
                    AppRouter.go("/App/FreeTicket")
                } else {
                    AppRouter.go("/App/vipTopUp")
                }
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that were cancelled or that carry no data leave the destination unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {

            when (requestCode) {
            // 国际
                Constants.requestCodeState -> {
                    val stateCities: List<StateCity>? =
                        data.getParcelableArrayListExtra("data")

                    if (stateCities != null && stateCities.size > 0) {
                        // Only the first returned entry is used, for both the displayed name and
                        // areaId.
                        val city = stateCities.get(0)
                        targetPositionSv.text = city?.name
                        // A missing id becomes "", so isCanSubmit still rejects the destination.
                        dynamicRequest.areaId = "${city?.id ?: ""}"
                    }
                }
            // 国内
                Constants.requestCodeCity -> {
                    // Only the city result hides the overlay mask here.
                    infoPickerMaskLL.visibility = View.GONE

                    val stateCities: List<StateCity> =
                        data.getParcelableArrayListExtra("data") ?: listOf()

                    if (stateCities.size > 0) {
                        val city = stateCities.get(0)
                        targetPositionSv.text = city?.name
                        dynamicRequest.areaId = "${city?.id ?: ""}"
                    }
                }
            }
        }
    }
}
