/*
 * Counts down while driving a TextView. Each tick makes the view unclickable and passes the
 * remaining milliseconds to an optional callback. On finish the view is clickable again and the
 * callback gets 0. Set the callback before calling start() if the first tick must be seen.
 */
package com.sellatra.develop.app.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 计时器utils
 *
 */

public class CountDownTimerUtils extends CountDownTimer {
    private TextView countView;

    public CountDownTimerUtils(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        countView = view;
    }

    @Override
    public void onFinish() {
        countView.setClickable(true);
        // timecallback is null until setTimeCallback is called, so both overrides check it before
        // use.
        if (timecallback != null) {
            timecallback.setTime(0);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countView.setClickable(false);
        if (timecallback != null)
            timecallback.setTime(millisUntilFinished);
    }

    public CountDownTimerUtils.TimeCallback timecallback;

    public interface TimeCallback {
        void setTime(long times);
    }

    public void setTimeCallback(CountDownTimerUtils.TimeCallback timecallback) {
        this.timecallback = timecallback;
    }
}
