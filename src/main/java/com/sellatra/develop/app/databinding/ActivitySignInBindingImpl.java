/*
 * Binds activity_sign_in and also owns an included widget_common_loading binding whose loading
 * state follows the view model. setViewModel and LiveData changes each OR a bit into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the flags under the lock, reads
 * getUiState() from the view model, registers that LiveData at local field 0 so its changes come
 * back through onFieldChange, and pushes isLoading and, on a full invalidation, the loading
 * message into the included binding before running its bindings.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding;

public class ActivitySignInBindingImpl extends ActivitySignInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root (view index 0) and takes slot 1, so the named views
        // start at slot 2 and the array holds 11 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"widget_common_loading"},
            new int[] {1},
            new int[] {R.layout.widget_common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLogo, 2);
        sViewsWithIds.put(R.id.signContainer, 3);
        sViewsWithIds.put(R.id.signPhoneET, 4);
        sViewsWithIds.put(R.id.signTimerBtn, 5);
        sViewsWithIds.put(R.id.signByWeChatLL, 6);
        sViewsWithIds.put(R.id.signPrivacyLv, 7);
        sViewsWithIds.put(R.id.signCheckBox, 8);
        sViewsWithIds.put(R.id.uerPolicy, 9);
        sViewsWithIds.put(R.id.agreementPolicy, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final WidgetCommonLoadingBinding mboundView01;

    public ActivitySignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView01 = (com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation and is the only bit that makes executeBindings
                // set the loading message; the included binding is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.sign.SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.sign.SignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings read uiState again and register the new LiveData in
            // place of the one from the previous view model.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 5 changed, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        // Only fieldId 0 sets the uiState bit and returns true, which asks for a rebind; any other
        // field id is ignored.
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
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a bit set while this pass runs
            // stays set and triggers its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUiStateMIsLoading = false;
        com.sellatra.develop.app.ui.sign.SignViewModel viewModel = mViewModel;
        com.sellatra.develop.library.common.base.BViewModel.UIModel viewModelUiStateMGetValue = null;
        androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> viewModelUiState1 = null;

        // Mask 0x7 covers all three bits. Example: after setViewModel the flags are 0x2, so 0x2 &
        // 0x7 is nonzero and isLoading is refreshed, while 0x2 & 0x4 is zero, so the message is
        // left as it was.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState1 = viewModel.getUiState();
                }
                // This call is made even when viewModelUiState1 is null, which drops any earlier
                // registration once the view model is cleared.
                updateLiveDataRegistration(0, viewModelUiState1);


                if (viewModelUiState1 != null) {
                    // read viewModel.uiState.getValue
                    viewModelUiStateMGetValue = viewModelUiState1.getValue();
                }
                // A null view model, null LiveData or null current value all leave isLoading
                // false.
                if (viewModelUiStateMGetValue != null) {
                    // read viewModel.uiState.getValue.isLoading
                    viewModelUiStateMIsLoading = viewModelUiStateMGetValue.isLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView01.setIsLoading(viewModelUiStateMIsLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView01.setMessage(getRoot().getResources().getString(R.string.common_loading));
        }
        // Runs the included binding's pending bindings now, so the values just set on it take
        // effect in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
