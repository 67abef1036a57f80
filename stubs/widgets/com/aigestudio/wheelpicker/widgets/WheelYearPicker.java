// Stand-in for the WheelPicker library's year wheel (not served here): a WheelPicker over a year range.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelYearPicker extends WheelPicker {

    /** Set by WheelDatePicker to keep the day wheel as long as the month. */
    Runnable onChanged;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setYearFrame(int start, int end) {
        List<Integer> years = new ArrayList<>();
        for (int y = start; y <= end; y++) years.add(y);
        setData(years);
    }

    @Override
    protected void onPositionChanged() {
        if (onChanged != null) onChanged.run();
    }
}
