/*
 * Binds the phone-binding screen layout. It maps the root ConstraintLayout, an included loading
 * widget and six views with ids, then keeps the loading widget in step with the view model's
 * uiState LiveData. A change reaches the binding in one of three ways: setViewModel, onFieldChange
 * when the observed LiveData emits, or invalidateAll. Each one sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later reads and clears those bits and pushes only the values they
 * cover into the included binding. Every access to mDirtyFlags is made while holding this object's
 * lock, because all of these paths share it.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    /**
     * Slot 0, the root, holds one included layout, and its binding lands in slot 1 of the 8-entry
     * array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"widget_common_loading"},
            new int[] {1},
            new int[] {R.layout.widget_common_loading});
        // Maps view ids to slots 2 to 7, which the private constructor casts and passes to the
        // superclass in its own order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signContainer, 2);
        sViewsWithIds.put(R.id.signPhoneET, 3);
        sViewsWithIds.put(R.id.signCodeET, 4);
        sViewsWithIds.put(R.id.signCodeIcon, 5);
        sViewsWithIds.put(R.id.signTimerBtn, 6);
        sViewsWithIds.put(R.id.signSubmitBtn, 7);
    }
    /**
     * The root view; its tag is cleared once mapping is done.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    // included loading layout
    @Nullable
    private final com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, id 0, which holds the uiState
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.vmloft.develop.library.tools.widget.VMTimerBtn) bindings[6]
            );
        this.mboundView0 = (com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding) bindings[1];
        // Links the included loading binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Replaces the starting value of -1, where every bit is set, with 0x4 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh. It is the only bit that makes executeBindings set
                // the loading message, so that string is read once per invalidation and not on
                // every state change.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included loading layout also counts, even when this binding's
        // own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id leaves state untouched and returns false.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.info.CodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.info.CodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. For example, swapping models after the first bind
            // leaves the flags at 0x2, so executeBindings reads uiState again but skips the
            // message, since 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes LiveData with the same owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> ViewModelUiState, int fieldId) {
        // Field id 0 is the whole-value change that LiveData reports. It sets bit 0x1 and returns
        // true so a rebind follows; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // set then raises new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellatra.develop.app.ui.info.CodeViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> ViewModelUiState = null;
        com.sellatra.develop.library.common.base.BViewModel.UIModel viewModelUiStateGetValue = null;
        boolean viewModelUiStateGetValueIsLoading = false;
        java.lang.String viewRootResourcesGetStringViewRString1 = null;
        android.content.res.Resources viewRootResources1 = null;

        // Any of the three bits can leave the loading state stale, so uiState is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.uiState
                    ViewModelUiState = ViewModel.getUiState();
                }
                // Moves the observer for local field 0 to the current LiveData, which is null when
                // no view model is set.
                updateLiveDataRegistration(0, ViewModelUiState);


                if (ViewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGetValue = ViewModelUiState.getValue();
                }


                // A null anywhere in the view model, LiveData or value chain leaves isLoading
                // false, and false is what the loading widget receives.
                if (viewModelUiStateGetValue != null) {
                    // read viewModel.uiState.getValue().isLoading()
                    viewModelUiStateGetValueIsLoading = viewModelUiStateGetValue.isLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setIsLoading(viewModelUiStateGetValueIsLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            viewRootResources1 = getRoot().getResources();
            viewRootResourcesGetStringViewRString1 = viewRootResources1.getString(R.string.common_loading);
            this.mboundView0.setMessage(viewRootResourcesGetStringViewRString1);
        }
        // Runs the included binding's pending bindings now, so its new isLoading and message take
        // effect in the same pass.
        executeBindingsOn(mboundView0);
    }

}
