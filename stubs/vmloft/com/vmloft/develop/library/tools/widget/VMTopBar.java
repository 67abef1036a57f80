// Stand-in for the vmloft tools library (not served here): VMTopBar, the screens' top bar: a start
// icon (back by default: it finishes the hosting activity's back navigation), a centred title, an
// end text button and an end icon. Its content is res/layout/vm_top_bar.xml; attributes in
// res/values/vm_attrs.xml (VMTopBar styleable).
package com.vmloft.develop.library.tools.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vmloft.develop.library.tools.R;

public class VMTopBar extends RelativeLayout {
    private final ImageButton iconBtn;
    private final TextView titleTV;
    private final TextView endBtn;
    private final ImageButton endIconBtn;

    public VMTopBar(Context context) {
        this(context, null);
    }

    public VMTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VMTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()));
        inflate(context, R.layout.vm_top_bar, this);
        iconBtn = findViewById(R.id.vmTopBarIconBtn);
        titleTV = findViewById(R.id.vmTopBarTitleTV);
        endBtn = findViewById(R.id.vmTopBarEndBtn);
        endIconBtn = findViewById(R.id.vmTopBarEndIconBtn);

        iconBtn.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VMTopBar, defStyleAttr, 0);
        try {
            int icon = a.getResourceId(R.styleable.VMTopBar_vm_top_bar_icon, 0);
            if (icon == 0) {
                // The theme's "up" arrow when the layout names no icon.
                TypedValue value = new TypedValue();
                if (context.getTheme().resolveAttribute(R.attr.homeAsUpIndicator, value, true)) {
                    icon = value.resourceId;
                }
            }
            setIcon(icon);
            titleTV.setText(a.getString(R.styleable.VMTopBar_vm_top_bar_title));
            if (a.hasValue(R.styleable.VMTopBar_vm_top_bar_title_color)) {
                titleTV.setTextColor(a.getColorStateList(R.styleable.VMTopBar_vm_top_bar_title_color));
            }
            setEndBtn(a.getString(R.styleable.VMTopBar_vm_top_bar_end_btn));
            setEndIcon(a.getResourceId(R.styleable.VMTopBar_vm_top_bar_end_icon, 0));
        } finally {
            a.recycle();
        }
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Start icon; 0 hides it. */
    public void setIcon(int resId) {
        if (resId == 0) {
            iconBtn.setVisibility(GONE);
        } else {
            iconBtn.setImageResource(resId);
            iconBtn.setVisibility(VISIBLE);
        }
    }

    /** Replaces the start icon's default action (back). */
    public void setIconListener(OnClickListener listener) {
        iconBtn.setOnClickListener(listener);
    }

    public String getTitle() {
        return titleTV.getText().toString();
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }

    /** Title colour, a colour value (not a resource id). */
    public void setTitleColor(int color) {
        titleTV.setTextColor(color);
    }

    /** End text button; null or empty hides it. */
    public void setEndBtn(String text) {
        endBtn.setText(text);
        endBtn.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** Shows the end text button with [text] and its click action. */
    public void setEndBtnListener(String text, OnClickListener listener) {
        setEndBtn(text);
        endBtn.setOnClickListener(listener);
    }

    public void setEndBtnEnable(boolean enable) {
        endBtn.setEnabled(enable);
        endBtn.setAlpha(enable ? 1f : 0.5f);
    }

    /** End button text colour, a colour value (not a resource id). */
    public void setEndBtnTextColor(int color) {
        endBtn.setTextColor(color);
    }

    public void setEndBtnBackground(int resId) {
        endBtn.setBackgroundResource(resId);
    }

    /** End icon; 0 hides it. */
    public void setEndIcon(int resId) {
        if (resId == 0) {
            endIconBtn.setVisibility(GONE);
        } else {
            endIconBtn.setImageResource(resId);
            endIconBtn.setVisibility(VISIBLE);
        }
    }

    public void setEndIconListener(OnClickListener listener) {
        endIconBtn.setOnClickListener(listener);
    }
}
