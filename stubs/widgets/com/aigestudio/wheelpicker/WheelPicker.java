// Stand-in for the WheelPicker library (com.aigestudio.wheelpicker, not served here): a plain wheel
// that draws its items around the selected one and lets a vertical drag pick another item, with the
// members the app calls. Written from the app's callers.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws up to five item texts around the current item and moves it in whole-item steps under the
 * finger; unlike WheelPicker, it has no fling, no settling scroll and no curved 3D mode, so the
 * wheel stops where the finger lifts.
 */
public class WheelPicker extends View {

    /** Called when a drag ends on an item. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Fixed, with no setter, unlike WheelPicker, which takes its visible item count from
     * setVisibleItemCount.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    private int selectedItemPosition;
    private int currentItemPosition;
    private OnItemSelectedListener onItemSelectedListener;
    private String maximumWidthText;
    private boolean cyclic;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private boolean indicator;
    private int indicatorSize;
    private int indicatorColor = Color.LTGRAY;
    private boolean curtain;
    private boolean atmospheric;
    private final float textSize;

    private float downY;
    private int downPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        indicatorSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        selectedItemPosition = clamp(selectedItemPosition);
        currentItemPosition = selectedItemPosition;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /**
     * Moves the wheel to {@code position}, clamped to the data held now (with none, the first item);
     * the stand-in never animates. Does not call the listener.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        selectedItemPosition = clamp(position);
        currentItemPosition = clamp(selectedItemPosition);
        invalidate();
        onPositionChanged();
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setMaximumWidthText(String text) {
        maximumWidthText = text;
        requestLayout();
    }

    public String getMaximumWidthText() {
        return maximumWidthText;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public int getSelectedItemTextColor() {
        return selectedItemTextColor;
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setIndicator(boolean hasIndicator) {
        indicator = hasIndicator;
        invalidate();
    }

    public boolean hasIndicator() {
        return indicator;
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setCurtain(boolean hasCurtain) {
        curtain = hasCurtain;
        invalidate();
    }

    public boolean hasCurtain() {
        return curtain;
    }

    public void setAtmospheric(boolean hasAtmospheric) {
        atmospheric = hasAtmospheric;
        invalidate();
    }

    public boolean hasAtmospheric() {
        return atmospheric;
    }

    /** Called when the position changes, by a call or by a drag (WheelDatePicker's wheels use it). */
    protected void onPositionChanged() {
    }

    private int clamp(int position) {
        int size = data.size();
        if (size == 0) return 0;
        if (cyclic) return ((position % size) + size) % size;
        return Math.max(0, Math.min(position, size - 1));
    }

    private float itemHeight() {
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        if (maximumWidthText != null) {
            width = paint.measureText(maximumWidthText);
        } else {
            for (Object o : data) width = Math.max(width, paint.measureText(String.valueOf(o)));
        }
        int w = (int) width + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (curtain) {
            // The curtain colour is fixed at translucent black here, unlike WheelPicker, which
            // takes it from setCurtainColor.
            paint.setColor(Color.argb(32, 0, 0, 0));
            canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            canvas.drawRect(0, centerY - itemHeight / 2 - indicatorSize, getWidth(), centerY - itemHeight / 2, paint);
            canvas.drawRect(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2 + indicatorSize, paint);
        }
        int size = data.size();
        int half = VISIBLE_ITEMS / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItemPosition + offset;
            if (cyclic && size > 0) index = ((index % size) + size) % size;
            if (index < 0 || index >= size) continue;
            paint.setColor(offset == 0 ? selectedItemTextColor : itemTextColor);
            if (atmospheric && offset != 0) paint.setAlpha(255 - 60 * Math.abs(offset));
            float baseline = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(index)), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = currentItemPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                currentItemPosition = clamp(downPosition + Math.round((downY - event.getY()) / itemHeight()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                currentItemPosition = clamp(downPosition + Math.round((downY - event.getY()) / itemHeight()));
                selectedItemPosition = currentItemPosition;
                invalidate();
                performClick();
                onPositionChanged();
                if (onItemSelectedListener != null) {
                    // The listener fires on finger lift, whereas WheelPicker calls it once its
                    // scroll has settled on an item.
                    onItemSelectedListener.onItemSelected(this, data.get(currentItemPosition), currentItemPosition);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentItemPosition = downPosition;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
