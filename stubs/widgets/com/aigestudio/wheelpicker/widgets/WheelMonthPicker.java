// Stand-in for the WheelPicker library's month wheel (not served here): a WheelPicker over 1..12.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelMonthPicker extends WheelPicker {

    /** Set by WheelDatePicker to keep the day wheel as long as the month. */
    Runnable onChanged;

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) months.add(m);
        setData(months);
    }

    @Override
    protected void onPositionChanged() {
        if (onChanged != null) onChanged.run();
    }
}
