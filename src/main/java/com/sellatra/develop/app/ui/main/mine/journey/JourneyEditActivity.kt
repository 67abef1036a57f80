/*
 * Edits an existing journey: route extras prefill the destination field and both date captions,
 * and a single wheel date-picker overlay serves both the start and the end date. The dateType
 * field records which caption opened the overlay, so the confirm button writes the chosen date
 * back to the matching field and caption. submit checks the inputs and passes a field map to the
 * view model. When the view model reports a "journeyEdit" refresh, the screen posts
 * "eventNotifyJourney" with "edit" and finishes.
 */
package com.sellatra.develop.app.ui.main.mine.journey

import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMColor
import com.vmloft.develop.library.tools.utils.VMDate
import com.vmloft.develop.library.tools.utils.VMDimen
import com.vmloft.develop.library.tools.utils.VMStr
import kotlinx.android.synthetic.main.activity_journey_publish.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/JourneyEdit")
class JourneyEditActivity : BVMActivity<JourneyViewModel>() {
    @Autowired
    lateinit var id: String

    @Autowired
    lateinit var startDate: String

    @Autowired
    lateinit var endDate: String

    @Autowired
    lateinit var arrival: String

    //用于记录最后点击的选择开始还是结束日期
    private var dateType: Int = 0


    val timeSDF = "yyyy-MM-dd HH:mm:ss"
    val dateSDF = "yyyy-MM-dd"

    override fun layoutId(): Int {
        return R.layout.activity_journey_publish
    }

    // 初始化一个 ViewModel 对象
    override fun initVM(): JourneyViewModel = getViewModel(JourneyViewModel::class)

    override fun initUI() {
        super.initUI()
        // Fills the @Autowired fields from the launching intent's string extras; initData later
        // reads those fields.
        ARouter.getInstance().inject(this)
        setTopTitle(R.string.journey_edit)

        // Index 0 selects the start date and 1 the end date; selectDate reads the stored index to
        // decide which field to update.
        journeyStartDateLV.setOnClickListener { showPicker(0) }
        journeyEndDateLV.setOnClickListener { showPicker(1) }

        // 点击空白区域隐藏选择器
        pickerMaskLL.setOnClickListener { pickerMaskLL.visibility = View.GONE }
        // WheelDataPicker 初始化
        pickerDateView.wheelYearPicker.layoutParams = LinearLayout.LayoutParams(0, -1, 1f)
        pickerDateView.wheelMonthPicker.layoutParams = LinearLayout.LayoutParams(0, -1, 1f)
        pickerDateView.wheelDayPicker.layoutParams = LinearLayout.LayoutParams(0, -1, 1f)
        pickerDateView.setCyclic(true)
        pickerDateView.itemTextColor = VMColor.byRes(R.color.app_desc)
        pickerDateView.selectedItemTextColor = VMColor.byRes(R.color.app_main)
        pickerDateView.setIndicator(true)
        pickerDateView.indicatorSize = VMDimen.dp2px(2)
        pickerDateView.indicatorColor = VMColor.byRes(R.color.app_accent)
        pickerDateView.setCurtain(false)
        pickerDateView.setAtmospheric(true)
        // The year wheel starts at 1900, so showPicker subtracts 1900 to get the wheel position.
        pickerDateView.setYearFrame(1900, 3000)

        pickerConfirmTV.setOnClickListener {
            pickerMaskLL.visibility = View.GONE
            selectDate()
        }
        journeySubmitTV.setOnClickListener { submit() }
    }

    override fun initData() {
        journeyDestinationET.setText(arrival)
        journeyStartDateLV.setCaption(startDate)
        journeyEndDateLV.setCaption(endDate)
    }

    /**
     * 显示日期选择器，dateType 是否是开始日期
     */
    private fun showPicker(dateType: Int) {
        this.dateType = dateType
        var arr: Array<String>
        // Reopens the picker on the stored date split on "-", or on today's date split on "/". For
        // example, "2024-05-03" becomes year position 124, month position 4 and day position 2.
        if (dateType == 0 && !VMStr.isEmpty(startDate)) {
            arr = VMStr.strToArray(startDate, "-")
        } else if (dateType == 1) {
            if (!VMStr.isEmpty(endDate)) {
                arr = VMStr.strToArray(endDate, "-")
            } else {
                arr = VMStr.strToArray(VMDate.long2Date(System.currentTimeMillis()), "/")
            }
        } else {
            arr = VMStr.strToArray(VMDate.long2Date(System.currentTimeMillis()), "/")
        }

        // Month and day wheels are zero-based, so 1 is subtracted from both values.
        pickerDateView.wheelYearPicker.setSelectedItemPosition(arr[0].toInt() - 1900, false)
        pickerDateView.wheelMonthPicker.setSelectedItemPosition(arr[1].toInt() - 1, false)
        pickerDateView.wheelDayPicker.setSelectedItemPosition(arr[2].toInt() - 1, false)
        pickerMaskLL.visibility = View.VISIBLE
    }

    /**
     * 选择日期
     */
    private fun selectDate() {
        // Joins the wheel values with "-", the separator showPicker splits on when the picker is
        // reopened for this date.
        val date = "${pickerDateView.currentYear}-${pickerDateView.currentMonth}-${pickerDateView.currentDay}"
        if (dateType == 0) {
            startDate = date
            journeyStartDateLV.setCaption(date)
        } else {
            endDate = date
            journeyEndDateLV.setCaption(date)
        }
    }

    /**
     * 提交编辑
     */
    private fun submit() {
        arrival = journeyDestinationET.text.toString().trim()
        // Checks run in order and stop at the first failure: the destination is checked first,
        // then both dates.
        if (arrival.isEmpty()) return toast("请输入目的地")

        if (startDate.isEmpty() || endDate.isEmpty()) return toast("请选择时间")

        val map = LinkedHashMap<String, String>()
        map["id"] = id
        // Times are appended so the stored range covers whole days, from midnight on the start
        // date to the last second of the end date.
        map["tripStartDate"] = "$startDate 00:00:00"
        map["tripEndDate"] = "$endDate 23:59:59"
        map["arrival"] = arrival
        mViewModel.journeyEdit(map)

    }

    private fun editResult() {
        LDEventBus.post("eventNotifyJourney", "edit")
        finish()
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        // Only the "journeyEdit" refresh type triggers the event and closes the screen.
        if (model.type == "journeyEdit") editResult()
    }

}
