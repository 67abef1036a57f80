/*
 * Extends BaseFragment so that its content step inflates a data-binding layout, or a plain one
 * when the layout has no binding, and creates the view model. Every uiState value goes through
 * dispatchUIState, which works the same way as in BVMActivity. initVM runs each time the view is
 * created, so a recreated view gets the value initVM returns then.
 */
package com.sellatra.develop.library.common.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 带视图模型与数据绑定的 Fragment 基类
 * 视图模型的 uiState 每次变化先交给 onModelLoading，加载结束后交给 onModelRefresh
 */
public abstract class BVMFragment<VM extends BViewModel> extends BaseFragment {

    protected VM mViewModel;
    protected ViewDataBinding mBinding;

    @Override
    View createContent(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false);
        View root;
        if (mBinding != null) {
            mBinding.setLifecycleOwner(getViewLifecycleOwner());
            root = mBinding.getRoot();
        } else {
            // DataBindingUtil returns null for a layout that is not a binding layout, so the
            // layout is inflated again the plain way and mBinding stays null.
            root = inflater.inflate(layoutId(), container, false);
        }
        mViewModel = initVM();
        // 跟随布局的生命周期观察，布局销毁后不再回调
        mViewModel.getUiState().observe(getViewLifecycleOwner(), this::dispatchUIState);
        return root;
    }

    /** 创建视图模型 */
    public abstract VM initVM();

    public VM getMViewModel() {
        return mViewModel;
    }

    /** 可写作 getMBinding<ActivityXBinding>() 或 getMBinding() as ActivityXBinding */
    @SuppressWarnings("unchecked")
    public <B extends ViewDataBinding> B getMBinding() {
        return (B) mBinding;
    }

    /**
     * A loading state only reaches onModelLoading. A finished state closes the loading dialog,
     * shows the error or toast text centred, and then calls onModelRefresh.
     */
    private void dispatchUIState(BViewModel.UIModel model) {
        onModelLoading(model);
        if (model.isLoading()) return;
        hideLoading();
        if (!TextUtils.isEmpty(model.getError())) showCenter(model.getError());
        if (!TextUtils.isEmpty(model.getToast())) showCenter(model.getToast());
        onModelRefresh(model);
    }

    /** 加载状态变化（每个状态都会收到） */
    public void onModelLoading(@NonNull BViewModel.UIModel model) {
    }

    /** 请求结果（加载结束的状态），按 model.type 区分 */
    public void onModelRefresh(@NonNull BViewModel.UIModel model) {
    }
}
