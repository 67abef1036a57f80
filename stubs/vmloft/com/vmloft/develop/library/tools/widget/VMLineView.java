// Stand-in for the vmloft tools library (not served here): VMLineView, a settings-style row
// (icon, title over description, caption, optional custom right view, right icon). Its content is
// res/layout/vm_line_view.xml; attributes in res/values/vm_attrs.xml (VMLineView styleable).
package com.vmloft.develop.library.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vmloft.develop.library.tools.R;

public class VMLineView extends LinearLayout {
    private final ImageView iconIV;
    private final TextView titleTV;
    private final TextView descriptionTV;
    private final TextView captionTV;
    private final LinearLayout rightContainerLL;
    private final ImageView rightIV;

    public VMLineView(Context context) {
        this(context, null);
    }

    public VMLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VMLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        LayoutInflater.from(context).inflate(R.layout.vm_line_view, this, true);
        iconIV = findViewById(R.id.vmLineIconIV);
        titleTV = findViewById(R.id.vmLineTitleTV);
        descriptionTV = findViewById(R.id.vmLineDescriptionTV);
        captionTV = findViewById(R.id.vmLineCaptionTV);
        rightContainerLL = findViewById(R.id.vmLineRightContainerLL);
        rightIV = findViewById(R.id.vmLineRightIV);

        // Callers set the description straight on its TextView: show it only while it has text.
        descriptionTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                descriptionTV.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VMLineView, defStyleAttr, 0);
        try {
            int icon = a.getResourceId(R.styleable.VMLineView_vm_line_icon, 0);
            if (icon != 0) {
                iconIV.setImageResource(icon);
                iconIV.setVisibility(VISIBLE);
            }
            titleTV.setText(a.getString(R.styleable.VMLineView_vm_line_title));
            if (a.hasValue(R.styleable.VMLineView_vm_line_title_color)) {
                titleTV.setTextColor(a.getColorStateList(R.styleable.VMLineView_vm_line_title_color));
            }
            descriptionTV.setText(a.getString(R.styleable.VMLineView_vm_line_description));
            captionTV.setText(a.getString(R.styleable.VMLineView_vm_line_caption));
            if (a.hasValue(R.styleable.VMLineView_vm_line_caption_color)) {
                captionTV.setTextColor(a.getColorStateList(R.styleable.VMLineView_vm_line_caption_color));
            }
            int rightIcon = a.getResourceId(R.styleable.VMLineView_vm_line_right_icon, 0);
            if (rightIcon != 0) {
                rightIV.setImageResource(rightIcon);
                rightIV.setVisibility(VISIBLE);
            }
        } finally {
            a.recycle();
        }
    }

    public String getTitle() {
        return titleTV.getText().toString();
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }

    public String getCaption() {
        return captionTV.getText().toString();
    }

    public void setCaption(String caption) {
        captionTV.setText(caption);
    }

    /** Puts [view] in the right-hand container, replacing what was there. */
    public void setRightView(View view) {
        rightContainerLL.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        rightContainerLL.addView(view);
        rightContainerLL.setVisibility(VISIBLE);
    }
}
