/*
 * Lays out three NumberPickers for year, month and day side by side at equal widths. A change of
 * year or month recomputes the day column's maximum from a Calendar set to the first of that
 * month. getCurrentDate builds a Date from the three current values.
 */
package com.sellatra.develop.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker

import java.util.Calendar
import java.util.Date

/**
 * desc   : 日期选择器（年 / 月 / 日三列滚轮），发布邀约选择出行日期
 */
class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Spans 100 years either way from the current year; setSelectedYear widens the range for
        // values outside it.
        yearPicker.minValue = year - 100
        yearPicker.maxValue = year + 100
        yearPicker.value = year
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        dayPicker.minValue = 1
        listOf(yearPicker, monthPicker, dayPicker).forEach {
            // Blocks focus on the pickers' inner text fields, so values change only by scrolling.
            it.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            it.wrapSelectorWheel = false
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // 年、月变化时，日的范围随当月天数变化
        yearPicker.setOnValueChangedListener { _, _, _ -> updateDays() }
        monthPicker.setOnValueChangedListener { _, _, _ -> updateDays() }
        updateDays()
    }

    private fun updateDays() {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(yearPicker.value, monthPicker.value - 1, 1)
        // Shrinking the maximum pulls a larger selected day down: day 31 becomes 28 or 29 when
        // February is chosen.
        dayPicker.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun setSelectedYear(year: Int) {
        if (year < yearPicker.minValue) yearPicker.minValue = year
        if (year > yearPicker.maxValue) yearPicker.maxValue = year
        yearPicker.value = year
        updateDays()
    }

    /** 月份从 1 开始 */
    fun setSelectedMonth(month: Int) {
        monthPicker.value = month
        updateDays()
    }

    fun setSelectedDay(day: Int) {
        // Clamped to the current day range, so set the year and month first; day 30 set while
        // February is shown ends up as 28 or 29.
        dayPicker.value = day
    }

    /** 当前选中的日期（当天 0 点） */
    fun getCurrentDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(yearPicker.value, monthPicker.value - 1, dayPicker.value)
        return calendar.time
    }
}
