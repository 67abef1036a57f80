// Stand-in for the vmloft tools library (not served here): VMLoadingView, the loading indicator of
// the common loading widget: an indeterminate (spinning) progress bar.
package com.vmloft.develop.library.tools.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class VMLoadingView extends ProgressBar {

    public VMLoadingView(Context context) {
        this(context, null);
    }

    public VMLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public VMLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
