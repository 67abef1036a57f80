/*
 * Keeps the first child of the activity's content frame as tall as the bottom edge of the window's
 * visible display frame. assistActivity builds an instance that is held only by the global-layout
 * listener it registers. Each layout pass recomputes that height and applies it only when it
 * changed. It must be called after the content view is set, because the frame's child at index 0
 * is dereferenced right away.
 */
package com.sellatra.develop.app.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 解决部分机型软件盘遮挡问题
 *
 */

public class Z5497Workaround {

    private View mChildOfContent;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        new Z5497Workaround(activity);
    }

    private Z5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first pass always applies a height. The
        // comparison also stops requestLayout from firing on every layout pass.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Returns the frame's bottom edge rather than its height, so any area above the frame's
        // top is still counted.
        return r.bottom;
    }
}
