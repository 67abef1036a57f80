/*
 * Base Fragment that inflates its layout in onCreateView and runs initUI and then initData once
 * the view exists. It keeps a loading dialog and forwards title-bar calls to TopBars using
 * getView() as the root. It also keeps a paged list that works the same way as in BaseActivity.
 * items and adapter are fields of the fragment, so they outlast a destroyed and recreated view.
 */
package com.sellatra.develop.library.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drakeet.multitype.MultiTypeAdapter;
import com.sellatra.develop.library.common.utils.ToastUtilsKt;
import com.sellatra.develop.library.common.utils.ZToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 基类
 * 顺序：创建布局 -> initUI -> initData
 * 字段 mDialog 在 Kotlin 子类中既可写作属性，也可写作 getMDialog() / setMDialog()
 */
public abstract class BaseFragment extends Fragment {

    protected Dialog mDialog;

    private Dialog mLoadingDialog;

    // 分页列表
    private int page = 1;
    private int limit = 20;
    private boolean hasMore = true;
    private final ArrayList<Object> items = new ArrayList<>();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(items);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Content creation is a separate step so that BVMFragment can replace it.
        return createContent(inflater, container);
    }

    /** 创建布局，BVMFragment 改为数据绑定并创建视图模型 */
    View createContent(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every new view, so initUI and initData run again when the view is recreated.
        initUI();
        initData();
    }

    /** 布局资源 */
    public abstract int layoutId();

    /** 初始化界面 */
    public void initUI() {
    }

    /** 初始化数据 */
    public abstract void initData();

    public Dialog getMDialog() {
        return mDialog;
    }

    public void setMDialog(Dialog dialog) {
        mDialog = dialog;
    }

    /** 显示加载框 */
    public void showLoading() {
        // No dialog is built while the fragment is not attached to a context.
        if (getContext() == null) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(requireContext());
            mLoadingDialog.setContentView(new ProgressBar(requireContext()));
            mLoadingDialog.setCancelable(false);
        }
        // Unlike BaseActivity, this does not check whether the host is finishing.
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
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
        // A detached fragment shows nothing instead of failing in requireContext.
        if (getContext() == null) return;
        ZToastUtils.INSTANCE.showCenterToast(requireContext(), content);
    }

    /* ---------------- 顶部标题栏 commonTopBar ---------------- */

    public void setTopTitle(int resId) {
        setTopTitle(getString(resId));
    }

    public void setTopTitle(String title) {
        // getView() is null before onCreateView and after the view is destroyed; TopBars then does
        // nothing.
        TopBars.title(getView(), title);
    }

    /** 隐藏左侧返回图标 */
    public void hideBackIcon() {
        // Icon id 0 hides the icon, as setTopIcon in BaseActivity describes.
        TopBars.icon(getView(), 0);
    }

    /** 右侧文字按钮 */
    public void setEndText(String text, View.OnClickListener listener) {
        TopBars.endBtn(getView(), text, listener);
    }

    /** 右侧文字颜色（颜色资源） */
    public void setEndTextColor(int colorRes) {
        TopBars.endBtnTextColorRes(getView(), colorRes);
    }

    /** 隐藏状态栏占位（沉浸式） */
    public void hideSpace() {
        TopBars.hideSpace(getView());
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
        page = 1;
        hasMore = true;
    }

    /** 绑定一页数据，没有总数时视为没有更多 */
    public void bindListData(List<?> list) {
        bindListData(list, 0);
    }

    /** 绑定一页数据：第一页先清空，总数之内还有数据时页码加一 */
    public void bindListData(List<?> list, int total) {
        // Example with a limit of 20 and a total of 30: page 1 gives 20 < 30, so page becomes 2;
        // page 2 gives 30 < 30 false, so hasMore is false.
        if (page == 1) items.clear();
        if (list != null) items.addAll(list);
        adapter.notifyDataSetChanged();
        hasMore = items.size() < total;
        if (hasMore) page++;
    }

    @Override
    public void onDestroyView() {
        // Dialogs are closed when the view goes, not when the fragment does.
        hideLoading();
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        super.onDestroyView();
    }
}
