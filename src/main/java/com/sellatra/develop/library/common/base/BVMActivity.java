/*
 * Extends BaseActivity so that its content step inflates a data-binding layout and creates the
 * view model. Every uiState value then goes through dispatchUIState. Subclasses supply initVM and
 * may override the two hooks; getMBinding casts to whatever binding type the caller expects.
 */
package com.sellatra.develop.library.common.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 带视图模型与数据绑定的 Activity 基类
 * 视图模型的 uiState 每次变化先交给 onModelLoading，加载结束后交给 onModelRefresh
 * 字段 mViewModel / mBinding 在 Kotlin 子类中既可写作属性，也可写作 getMViewModel() / getMBinding()
 */
public abstract class BVMActivity<VM extends BViewModel> extends BaseActivity {

    protected VM mViewModel;
    protected ViewDataBinding mBinding;

    @Override
    void setupContent() {
        // 非数据绑定布局时 DataBindingUtil 只设置布局，返回 null
        mBinding = DataBindingUtil.setContentView(this, layoutId());
        if (mBinding != null) mBinding.setLifecycleOwner(this);
        // initVM runs after the binding exists, so a subclass can hand the view model to the
        // binding in it. It must not return null, because the next line uses the result.
        mViewModel = initVM();
        // The observer is tied to the activity's lifecycle and is removed when the activity is
        // destroyed.
        mViewModel.getUiState().observe(this, this::dispatchUIState);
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
     * onModelLoading sees every state. A loading state stops here, and any other state closes the
     * loading dialog, shows the error and then the toast centred, and finally reaches
     * onModelRefresh.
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
