// Stand-in for the vmloft tools library (not served here): VMTimerBtn, a countdown button for
// verification codes. startTimer() disables it and shows the seconds left once a second; at the
// end its own text and enabled state come back. Attributes: VMTimerBtn styleable (vm_attrs.xml).
package com.vmloft.develop.library.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.vmloft.develop.library.tools.R;

public class VMTimerBtn extends AppCompatTextView {
    private final int timeSeconds;
    private final String countdownFormat;
    private CharSequence normalText;
    private CountDownTimer timer;

    public VMTimerBtn(Context context) {
        this(context, null);
    }

    public VMTimerBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VMTimerBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VMTimerBtn, defStyleAttr, 0);
        try {
            timeSeconds = a.getInt(R.styleable.VMTimerBtn_vm_timer_time, 60);
            String format = a.getString(R.styleable.VMTimerBtn_vm_timer_text);
            countdownFormat = format != null ? format : context.getString(R.string.vm_timer_countdown);
        } finally {
            a.recycle();
        }
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
    }

    /** Starts the countdown (restarting it when one is running). */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
        } else {
            normalText = getText();
        }
        setEnabled(false);
        setText(String.format(countdownFormat, timeSeconds));
        timer = new CountDownTimer(timeSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format(countdownFormat, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                stop();
            }
        };
        timer.start();
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(normalText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(normalText);
        }
        super.onDetachedFromWindow();
    }
}
