/*
 * Static helpers shared by BaseActivity and BaseFragment that find the common top views under a
 * given root and change them. Each helper first looks up the bar or spacer by id and returns
 * without effect when the root is null or the view is missing, so screens without the common
 * header can call them freely. fitStatusBar is the only one that reports back, telling the caller
 * whether to make the status bar transparent.
 */
package com.sellatra.develop.library.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sellatra.develop.library.common.R;
import com.vmloft.develop.library.tools.widget.VMTopBar;

/**
 * 布局公共顶部（commonTopLL：状态栏占位 commonTopSpace + 标题栏 commonTopBar）的操作，
 * BaseActivity 与 BaseFragment 共用；布局没有这些控件时不做任何事
 */
final class TopBars {
    /**
     * Private constructor: the class only holds static methods.
     */
    private TopBars() {
    }

    @Nullable
    static VMTopBar bar(@Nullable View root) {
        // Only this lookup finds the bar, so a layout without commonTopBar turns every bar helper
        // into a no-op.
        return root == null ? null : root.findViewById(R.id.commonTopBar);
    }

    static void title(@Nullable View root, String title) {
        VMTopBar bar = bar(root);
        if (bar != null) bar.setTitle(title);
    }

    static void titleColorRes(@Nullable View root, int colorRes) {
        VMTopBar bar = bar(root);
        // The colour resource is resolved through the bar's own context.
        if (bar != null) bar.setTitleColor(ContextCompat.getColor(bar.getContext(), colorRes));
    }

    static void icon(@Nullable View root, int resId) {
        VMTopBar bar = bar(root);
        if (bar != null) bar.setIcon(resId);
    }

    static void iconColor(@Nullable View root, int color) {
        VMTopBar bar = bar(root);
        if (bar == null) return;
        // Tints the bar's icon view directly; does nothing if the bar has no view with that id.
        ImageView icon = bar.findViewById(R.id.vmTopBarIconBtn);
        if (icon != null) icon.setColorFilter(color);
    }

    static void endBtn(@Nullable View root, String text, @Nullable View.OnClickListener listener) {
        VMTopBar bar = bar(root);
        if (bar == null) return;
        // Without a listener, only the text is set.
        if (listener == null) bar.setEndBtn(text);
        else bar.setEndBtnListener(text, listener);
    }

    static void endBtnTextColorRes(@Nullable View root, int colorRes) {
        VMTopBar bar = bar(root);
        if (bar != null) bar.setEndBtnTextColor(ContextCompat.getColor(bar.getContext(), colorRes));
    }

    static void endBtnBackground(@Nullable View root, int resId) {
        VMTopBar bar = bar(root);
        if (bar != null) bar.setEndBtnBackground(resId);
    }

    static void endIcon(@Nullable View root, int resId, @Nullable View.OnClickListener listener) {
        VMTopBar bar = bar(root);
        if (bar == null) return;
        bar.setEndIcon(resId);
        // A null listener leaves any earlier icon listener in place.
        if (listener != null) bar.setEndIconListener(listener);
    }

    /** 顶部背景色（颜色值），作用于 commonTopLL，没有时作用于标题栏 */
    static void headBgColor(@Nullable View root, int color) {
        if (root == null) return;
        View head = root.findViewById(R.id.commonTopLL);
        // Falls back to the title bar when the layout has no commonTopLL.
        if (head == null) head = bar(root);
        if (head != null) head.setBackgroundColor(color);
    }

    /**
     * 布局带状态栏占位 commonTopSpace 时，内容延伸到透明的状态栏下，占位取状态栏的高度；
     * 返回布局是否带占位
     */
    static boolean fitStatusBar(@Nullable View root) {
        if (root == null) return false;
        View space = root.findViewById(R.id.commonTopSpace);
        if (space == null) return false;
        // Looks up the platform's status_bar_height dimension by name; when it is not found, the
        // id is 0 and the spacer height becomes 0.
        int resId = space.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? space.getResources().getDimensionPixelSize(resId) : 0;
        ViewGroup.LayoutParams lp = space.getLayoutParams();
        // When the spacer has no layout params, its height is left unchanged but the method still
        // returns true.
        if (lp != null) {
            lp.height = height;
            space.setLayoutParams(lp);
        }
        return true;
    }

    /** 隐藏状态栏占位 */
    static void hideSpace(@Nullable View root) {
        if (root == null) return;
        View space = root.findViewById(R.id.commonTopSpace);
        // GONE removes the spacer's space from the layout as well.
        if (space != null) space.setVisibility(View.GONE);
    }
}
