// Stand-in for the TRTC call demo's video tile manager (com.tencent.liteav.trtcvideocalldemo.ui.videolayout,
// module source not served): one tile per user in the call. Alone, your own tile fills the view; with
// one other user theirs fills it and yours floats in a corner; with more they share a grid.
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TRTCVideoLayoutManager extends FrameLayout {
    public static final int MAX_USER = 9;

    private final Map<String, TRTCVideoLayout> layouts = new LinkedHashMap<>();
    private String selfUserId;

    public TRTCVideoLayoutManager(Context context) {
        this(context, null);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        selfUserId = userId;
    }

    /** The user's tile, made if needed; null when the id is missing or the view is full. */
    public TRTCVideoLayout allocCloudVideoView(String userId) {
        if (userId == null) return null;
        TRTCVideoLayout layout = layouts.get(userId);
        if (layout != null) return layout;
        if (layouts.size() >= MAX_USER) return null;
        layout = new TRTCVideoLayout(getContext());
        layouts.put(userId, layout);
        addView(layout);
        arrange();
        return layout;
    }

    public TRTCVideoLayout findCloudViewView(String userId) {
        return userId == null ? null : layouts.get(userId);
    }

    public void recyclerCloudViewView(String userId) {
        TRTCVideoLayout layout = userId == null ? null : layouts.remove(userId);
        if (layout == null) return;
        removeView(layout);
        arrange();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::arrange);
    }

    private void arrange() {
        List<TRTCVideoLayout> others = new ArrayList<>();
        TRTCVideoLayout self = null;
        for (Map.Entry<String, TRTCVideoLayout> e : layouts.entrySet()) {
            if (e.getKey().equals(selfUserId)) self = e.getValue();
            else others.add(e.getValue());
        }
        float density = getResources().getDisplayMetrics().density;
        if (others.size() <= 1) {
            TRTCVideoLayout full = others.isEmpty() ? self : others.get(0);
            if (full != null) full.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (self != null && full != self) {
                LayoutParams small = new LayoutParams((int) (110 * density), (int) (160 * density), Gravity.TOP | Gravity.END);
                small.topMargin = small.rightMargin = (int) (16 * density);
                self.setLayoutParams(small);
                self.bringToFront();
            }
            return;
        }
        List<TRTCVideoLayout> all = new ArrayList<>();
        if (self != null) all.add(self);
        all.addAll(others);
        int columns = all.size() <= 4 ? 2 : 3;
        int width = getWidth() > 0 ? getWidth() / columns : (int) (120 * density);
        int height = getHeight() > 0 ? getHeight() / ((all.size() + columns - 1) / columns) : width;
        for (int i = 0; i < all.size(); i++) {
            LayoutParams lp = new LayoutParams(width, height, Gravity.TOP | Gravity.START);
            lp.leftMargin = (i % columns) * width;
            lp.topMargin = (i / columns) * height;
            all.get(i).setLayoutParams(lp);
        }
    }
}
