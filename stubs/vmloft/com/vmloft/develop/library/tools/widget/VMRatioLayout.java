// Stand-in for the vmloft tools library (not served here): VMRatioLayout, a FrameLayout whose
// height follows its width at a fixed ratio (vm_ratio = width / height, 1 when absent).
package com.vmloft.develop.library.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vmloft.develop.library.tools.R;

public class VMRatioLayout extends FrameLayout {
    private final float ratio;

    public VMRatioLayout(Context context) {
        this(context, null);
    }

    public VMRatioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VMRatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VMRatioLayout, defStyleAttr, 0);
        try {
            float r = a.getFloat(R.styleable.VMRatioLayout_vm_ratio, 1f);
            ratio = r > 0 ? r : 1f;
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0) {
            int height = Math.round(width / ratio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
