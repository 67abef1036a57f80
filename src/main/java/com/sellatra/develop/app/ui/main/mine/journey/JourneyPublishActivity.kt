/*
 * Lets the user enter a destination and pick start and end dates on a wheel date picker overlay,
 * then publishes the journey through JourneyViewModel and returns the created journey to the
 * caller. ARouter fills partnerId, groupId and groupUserIds from the intent during initUI. Tapping
 * a date row records in dateType which date is being edited and opens the overlay, and the confirm
 * button writes the picked date into startDate or endDate. submit checks the destination and both
 * dates before calling journeyPublish. The "journeyPublish" refresh then reaches publishResult,
 * which sets RESULT_OK with the journey's fields as extras and finishes.
 */
package com.sellatra.develop.app.ui.main.mine.journey

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.Journey
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMColor
import com.vmloft.develop.library.tools.utils.VMDate
import com.vmloft.develop.library.tools.utils.VMDimen
import com.vmloft.develop.library.tools.utils.VMStr
import kotlinx.android.synthetic.main.activity_journey_publish.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 描述：发布行程界面
 */
@Route(path = "/App/JourneyPublish")
class JourneyPublishActivity : BVMActivity<JourneyViewModel>() {

    /**
     * These three fields are set from the intent extras of the same names when initUI injects
     * them, and are sent unchanged in the publish request; an absent extra leaves its field
     * uninitialized.
     */
    @Autowired
    lateinit var partnerId: String // 受邀请人
    @Autowired
    lateinit var groupId: String // 群Id
    @Autowired
    lateinit var groupUserIds: String // 群成员Id

    private val dateSDF = "yyyy-MM-dd"
    private val timeSDF = "yyyy-MM-dd HH:mm:ss"
    /**
     * Set by showPicker before the overlay opens and read by selectDate on confirm, so a confirmed
     * date goes to whichever row was tapped last.
     */
    private var dateType = 0 // 日期类型 0：开始 1：结束
    private var startDate = ""
    private var endDate = ""
    private var arrival = ""

    override fun layoutId(): Int {
        return R.layout.activity_journey_publish
    }

    override fun initVM(): JourneyViewModel {
        return getViewModel(JourneyViewModel::class)
    }

    override fun initData() {
    }

    override fun initUI() {
        super.initUI()
        // Must run before submit reads the route fields, since it fills them from the intent.
        ARouter.getInstance().inject(this)
        setTopTitle(R.string.journey_publish)
        journeyStartDateLV.setOnClickListener {
            showPicker(0)
        }
        journeyEndDateLV.setOnClickListener {
            showPicker(1)
        }
        pickerMaskLL.setOnClickListener {
            // 点击遮罩隐藏选择器
            pickerMaskLL.visibility = View.GONE
        }
        // Zero width with weight 1 makes the year, month and day wheels share the row evenly.
        pickerDateView.wheelYearPicker.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        pickerDateView.wheelMonthPicker.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        pickerDateView.wheelDayPicker.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        pickerDateView.setCyclic(true)
        pickerDateView.setItemTextColor(VMColor.byRes(R.color.app_desc))
        pickerDateView.setSelectedItemTextColor(VMColor.byRes(R.color.app_main))
        pickerDateView.setIndicator(true)
        pickerDateView.setIndicatorSize(VMDimen.dp2px(2))
        pickerDateView.setIndicatorColor(VMColor.byRes(R.color.app_accent))
        pickerDateView.setCurtain(false)
        pickerDateView.setAtmospheric(true)
        // The year wheel starts at 1900, which is why showPicker subtracts 1900 to get a year's
        // wheel position.
        pickerDateView.setYearFrame(1900, 3000)
        pickerConfirmTV.setOnClickListener {
            pickerMaskLL.visibility = View.GONE
            // 选择日期
            selectDate()
        }

        journeySubmitTV.setOnClickListener {
            submit()
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        // Only the "journeyPublish" event is handled, and its data is cast to Journey.
        when (model.type) {
            "journeyPublish" -> {
                publishResult(model.data as Journey)
            }
        }
    }

    private fun submit() {
        arrival = journeyDestinationET.text.toString().trim()
        if (arrival.isEmpty()) {
            toast(this@JourneyPublishActivity, "请输入目的地")
            return
        }
        // Both dates must have been confirmed through the picker; otherwise the time prompt below
        // is shown.
        if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
            var jsonMap = LinkedHashMap<String, String>().apply {
                put("partnerId", partnerId)
                put("groupId", groupId)
                // The start gets 00:00:00 and the end gets 23:59:59, so the trip covers both whole
                // days.
                put("tripStartDate", "$startDate 00:00:00")
                put("tripEndDate", "$endDate 23:59:59")
                put("arrival", arrival)
                put("groupUserIds", groupUserIds)
            }
            mViewModel.journeyPublish(jsonMap)
            return
        }
        toast(this@JourneyPublishActivity, "请选择时间")
    }

    private fun showPicker(type: Int) {
        dateType = type
        // Reopens at the date already picked for that row; otherwise it starts from now plus one
        // day for the start or plus two days for the end (86,400,000 ms per day, which fits in an
        // Int), splitting that formatted date on "/".
        var dates: Array<String> = if (type == 0 && !VMStr.isEmpty(startDate)) {
            VMStr.strToArray(startDate, "-")
        } else if (dateType == 1) {
            if (!VMStr.isEmpty(endDate)) {
                VMStr.strToArray(endDate, "-")
            } else {
                val time = VMDate.long2Date(System.currentTimeMillis() + (if (dateType == 0) 1 * 24 * 60 * 60 * 1000 else 2 * 24 * 60 * 60 * 1000))
                VMStr.strToArray(time, "/")
            }
        } else {
            val time = VMDate.long2Date(System.currentTimeMillis() + (if (dateType == 0) 1 * 24 * 60 * 60 * 1000 else 2 * 24 * 60 * 60 * 1000))
            VMStr.strToArray(time, "/")
        }
        // Wheel positions are zero-based, so year 2024, month 3 and day 15 select positions 124, 2
        // and 14.
        pickerDateView.wheelYearPicker.setSelectedItemPosition(dates[0].toInt() - 1900, false)
        pickerDateView.wheelMonthPicker.setSelectedItemPosition(dates[1].toInt() - 1, false)
        pickerDateView.wheelDayPicker.setSelectedItemPosition(dates[2].toInt() - 1, false)
        pickerMaskLL.visibility = View.VISIBLE
    }

    // 选择日期
    private fun selectDate() {
        // Builds the year-month-day string that submit later suffixes with a time and that
        // showPicker splits on "-" to reopen at the same date.
        val date = "${pickerDateView.currentYear}-${pickerDateView.currentMonth}-${pickerDateView.currentDay}"
        if (dateType == 0) {
            startDate = date
            journeyStartDateLV.setCaption(startDate)
        } else {
            endDate = date
            journeyEndDateLV.setCaption(endDate)
        }
    }

    private fun publishResult(journey: Journey) {
        // The caller receives the journey as separate extras under these keys rather than as one
        // object.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("id", journey.id)
            putExtra("userId", journey.userId)
            putExtra("partnerId", journey.partnerId)
            putExtra("avatar", journey.avatar)
            putExtra("partnerAvatar", journey.partnerAvatar)
            putExtra("nickname", journey.nickname)
            putExtra("partnerNickname", journey.partnerNickname)
            putExtra("title", journey.title)
            putExtra("cancelReason", journey.cancelReason)
            putExtra("tripTurnStatus", journey.tripTurnStatus)
            putExtra("arrival", journey.arrival)
            putExtra("tripStartDate", journey.tripStartDate)
            putExtra("tripEndDate", journey.tripEndDate)
            putExtra("applyUserFrom", journey.applyUserFrom)
        })
        finish()
    }

}
