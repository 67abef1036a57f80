/*
 * Base Activity that runs the setup steps in a fixed order in onCreate, keeps a lazily built
 * loading dialog, and forwards title-bar calls to TopBars using the android.R.id.content view as
 * the root. It also keeps one paged list: items backs adapter, and bindListData decides the next
 * page and hasMore from the total. onDestroy closes the loading dialog and mDialog.
 */
package com.sellatra.develop.library.common.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drakeet.multitype.MultiTypeAdapter;
import com.sellatra.develop.library.common.utils.ToastUtilsKt;
import com.sellatra.develop.library.common.utils.ZToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 基类
 * 顺序：注入路由参数 -> 设置布局 -> initUI -> initData
 * 字段 mActivity / mDialog 在 Kotlin 子类中既可写作属性，也可写作 getMActivity() / setMDialog()
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected AppCompatActivity mActivity;
    protected Dialog mDialog;

    /**
     * Created on the first showLoading and reused after that.
     */
    private Dialog mLoadingDialog;

    // 分页列表
    private int page = 1;
    private int limit = 20;
    private boolean hasMore = true;
    /**
     * adapter wraps this same list, so changing items and calling notifyDataSetChanged is how the
     * list view is refreshed.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(items);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Route arguments are injected before the content and initUI steps, so those steps can
        // read the injected fields.
        ARouter.getInstance().inject(this);
        // This step must come before setupStatusBar, which looks for the status bar spacer inside
        // the content just set.
        setupContent();
        setupStatusBar();
        initUI();
        initData();
    }

    /** 设置布局，BVMActivity 改为数据绑定并创建视图模型 */
    void setupContent() {
        setContentView(layoutId());
    }

    /** 沉浸式状态栏：布局顶部有状态栏占位时，状态栏透明，内容延伸到状态栏下 */
    private void setupStatusBar() {
        // fitStatusBar also resizes the spacer; without a spacer the window is left as it is.
        if (!TopBars.fitStatusBar(contentRoot())) return;
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The existing flags are ORed in and kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** 布局资源 */
    public abstract int layoutId();

    /** 初始化界面 */
    public void initUI() {
    }

    /** 初始化数据 */
    public abstract void initData();

    public AppCompatActivity getMActivity() {
        return mActivity;
    }

    public Dialog getMDialog() {
        return mDialog;
    }

    public void setMDialog(Dialog dialog) {
        mDialog = dialog;
    }

    /** 显示加载框 */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(new ProgressBar(this));
            // Not cancelable, so the back key cannot close it; only hideLoading does.
            mLoadingDialog.setCancelable(false);
        }
        // isFinishing is checked so that no dialog is shown for an activity on its way out.
        if (!mLoadingDialog.isShowing() && !isFinishing()) mLoadingDialog.show();
    }

    /** 关闭加载框 */
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    /** 提示 */
    public void show(String content) {
        ToastUtilsKt.toast(this, content, Toast.LENGTH_SHORT);
    }

    /** 居中提示 */
    public void showCenter(String content) {
        ZToastUtils.INSTANCE.showCenterToast(this, content);
    }

    /** 收起软键盘 */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the view or the service is missing.
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /* ---------------- 顶部标题栏 commonTopBar ---------------- */

    private View contentRoot() {
        // All title-bar setters search the layout from this root.
        return findViewById(android.R.id.content);
    }

    public void setTopTitle(int resId) {
        setTopTitle(getString(resId));
    }

    public void setTopTitle(String title) {
        TopBars.title(contentRoot(), title);
    }

    /** 标题颜色（颜色资源） */
    public void setTopTitleColor(int colorRes) {
        TopBars.titleColorRes(contentRoot(), colorRes);
    }

    /** 左侧图标，0 隐藏 */
    public void setTopIcon(int resId) {
        TopBars.icon(contentRoot(), resId);
    }

    /** 左侧图标着色（颜色值） */
    public void setIconColor(int color) {
        TopBars.iconColor(contentRoot(), color);
    }

    /** 右侧文字按钮，空文字隐藏 */
    public void setTopEndBtn(String text) {
        TopBars.endBtn(contentRoot(), text, null);
    }

    public void setTopEndBtn(String text, View.OnClickListener listener) {
        TopBars.endBtn(contentRoot(), text, listener);
    }

    /** 右侧按钮文字颜色（颜色资源） */
    public void setEndBtnTextColor(int colorRes) {
        TopBars.endBtnTextColorRes(contentRoot(), colorRes);
    }

    /** 右侧按钮背景（图片资源） */
    public void setEndBtnBG(int resId) {
        TopBars.endBtnBackground(contentRoot(), resId);
    }

    /** 右侧图标 */
    public void setEndIcon(int resId, View.OnClickListener listener) {
        TopBars.endIcon(contentRoot(), resId, listener);
    }

    /** 顶部背景色（颜色值） */
    public void setHeadBgColor(int color) {
        TopBars.headBgColor(contentRoot(), color);
    }

    /** 隐藏状态栏占位（沉浸式） */
    public void hideSpace() {
        TopBars.hideSpace(contentRoot());
    }

    /* ---------------- 分页列表 ---------------- */

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    /** 重新从第一页请求 */
    public void resetRequest() {
        // items is not cleared here; the next bindListData with page 1 clears it.
        page = 1;
        hasMore = true;
    }

    /** 绑定一页数据，没有总数时视为没有更多 */
    public void bindListData(List<?> list) {
        bindListData(list, 0);
    }

    /** 绑定一页数据：第一页先清空，总数之内还有数据时页码加一 */
    public void bindListData(List<?> list, int total) {
        // Example with a total of 45: page 1 binds 20 items, 20 < 45, so page becomes 2; page 3
        // brings the count to 45, so hasMore is false and page stays 3. A total of 0 always gives
        // hasMore false.
        if (page == 1) items.clear();
        // A null list adds nothing, but the adapter is still notified and hasMore is still
        // computed.
        if (list != null) items.addAll(list);
        adapter.notifyDataSetChanged();
        hasMore = items.size() < total;
        if (hasMore) page++;
    }

    @Override
    protected void onDestroy() {
        // Runs before super so that no dialog outlives the window.
        hideLoading();
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        super.onDestroy();
    }
}
