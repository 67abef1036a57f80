// Stand-in for the WheelPicker library's day wheel (not served here): a WheelPicker over the days of
// a month; WheelDatePicker keeps its length.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelDayPicker extends WheelPicker {

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> days = new ArrayList<>();
        for (int d = 1; d <= 31; d++) days.add(d);
        setData(days);
    }
}
