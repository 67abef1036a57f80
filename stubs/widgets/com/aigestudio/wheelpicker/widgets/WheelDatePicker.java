// Stand-in for the WheelPicker library's date picker (com.aigestudio.wheelpicker.widgets, not
// served here): a horizontal row of a year, a month and a day wheel, with the members the app calls.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class WheelDatePicker extends LinearLayout {

    private final WheelYearPicker yearPicker;
    private final WheelMonthPicker monthPicker;
    private final WheelDayPicker dayPicker;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = new WheelYearPicker(context);
        monthPicker = new WheelMonthPicker(context);
        dayPicker = new WheelDayPicker(context);
        addView(yearPicker, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(monthPicker, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(dayPicker, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        Calendar today = Calendar.getInstance();
        yearPicker.setYearFrame(1000, 3000);
        yearPicker.setSelectedItemPosition(today.get(Calendar.YEAR) - 1000, false);
        monthPicker.setSelectedItemPosition(today.get(Calendar.MONTH), false);
        updateDays();
        dayPicker.setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1, false);
        yearPicker.onChanged = this::updateDays;
        monthPicker.onChanged = this::updateDays;
    }

    /** Keeps the day wheel as long as the selected month. */
    private void updateDays() {
        int days = new GregorianCalendar(getCurrentYear(), getCurrentMonth() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayPicker.getData().size() == days) return;
        int position = dayPicker.getSelectedItemPosition();
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= days; i++) list.add(i);
        dayPicker.setData(list);
        dayPicker.setSelectedItemPosition(position, false);
    }

    public WheelYearPicker getWheelYearPicker() {
        return yearPicker;
    }

    public WheelMonthPicker getWheelMonthPicker() {
        return monthPicker;
    }

    public WheelDayPicker getWheelDayPicker() {
        return dayPicker;
    }

    public void setYearFrame(int start, int end) {
        int year = getCurrentYear();
        yearPicker.setYearFrame(start, end);
        yearPicker.setSelectedItemPosition(year - start, false);
    }

    public int getCurrentYear() {
        return (Integer) yearPicker.getData().get(yearPicker.getCurrentItemPosition());
    }

    public int getCurrentMonth() {
        return monthPicker.getCurrentItemPosition() + 1;
    }

    public int getCurrentDay() {
        return dayPicker.getCurrentItemPosition() + 1;
    }

    public void setCyclic(boolean cyclic) {
        yearPicker.setCyclic(cyclic);
        monthPicker.setCyclic(cyclic);
        dayPicker.setCyclic(cyclic);
    }

    public int getItemTextColor() {
        return yearPicker.getItemTextColor();
    }

    public void setItemTextColor(int color) {
        yearPicker.setItemTextColor(color);
        monthPicker.setItemTextColor(color);
        dayPicker.setItemTextColor(color);
    }

    public int getSelectedItemTextColor() {
        return yearPicker.getSelectedItemTextColor();
    }

    public void setSelectedItemTextColor(int color) {
        yearPicker.setSelectedItemTextColor(color);
        monthPicker.setSelectedItemTextColor(color);
        dayPicker.setSelectedItemTextColor(color);
    }

    public void setIndicator(boolean hasIndicator) {
        yearPicker.setIndicator(hasIndicator);
        monthPicker.setIndicator(hasIndicator);
        dayPicker.setIndicator(hasIndicator);
    }

    public int getIndicatorSize() {
        return yearPicker.getIndicatorSize();
    }

    public void setIndicatorSize(int size) {
        yearPicker.setIndicatorSize(size);
        monthPicker.setIndicatorSize(size);
        dayPicker.setIndicatorSize(size);
    }

    public int getIndicatorColor() {
        return yearPicker.getIndicatorColor();
    }

    public void setIndicatorColor(int color) {
        yearPicker.setIndicatorColor(color);
        monthPicker.setIndicatorColor(color);
        dayPicker.setIndicatorColor(color);
    }

    public void setCurtain(boolean hasCurtain) {
        yearPicker.setCurtain(hasCurtain);
        monthPicker.setCurtain(hasCurtain);
        dayPicker.setCurtain(hasCurtain);
    }

    public void setAtmospheric(boolean hasAtmospheric) {
        yearPicker.setAtmospheric(hasAtmospheric);
        monthPicker.setAtmospheric(hasAtmospheric);
        dayPicker.setAtmospheric(hasAtmospheric);
    }
}
