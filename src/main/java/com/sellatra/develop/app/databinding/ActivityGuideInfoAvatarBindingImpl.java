/*
 * Shows or hides the shared loading widget from viewModel.uiState.value.loading and gives it a
 * loading message. A new model sets a bit in mDirtyFlags, and so does a change in the observed
 * uiState LiveData. A later executeBindings takes and clears those bits under the lock, re-reads
 * the chain and pushes the results into the included loading binding, then runs that binding's own
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner each act on the include as well,
 * so work on this binding also reaches it.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class ActivityGuideInfoAvatarBindingImpl extends ActivityGuideInfoAvatarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: slot 0 is the root, which includes the loading widget layout into slot 1, and
        // the id'd views fill slots 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"widget_common_loading"},
            new int[] {1},
            new int[] {com.sellatra.develop.app.R.layout.widget_common_loading});
        // Maps each view id to its slot, so mapBindings can place views that carry no binding
        // expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoAvatarTipTV, 2);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoAvatarAddContainer, 3);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoAvatarAddIV, 4);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoAvatarContainer, 5);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoAvatarIV, 6);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoAvatarCircleIV, 7);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoAvatarDeleteIV, 8);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoNextBtn, 9);
    }
    /**
     * Binding of the included loading widget; its loading flag and its message are the only values
     * this class sets.
     */
    @Nullable
    private final com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public ActivityGuideInfoAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the 10-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGuideInfoAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the uiState LiveData watched under id 0. The casts must follow
        // sViewsWithIds: infoAvatarTipTV is slot 2 but the seventh view argument.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding) bindings[1];
        // Registers the include as a child binding, so the base class manages it together with
        // this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout puts on bound views, now that mapBindings has found this one.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the initial loading state and
        // the message get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It selects every step in executeBindings, including
                // the message lookup, so it replaces the older bits instead of adding to them.
                mDirtyFlags = 0x4L;
        }
        // Without this, the include could keep stale values after a full refresh.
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
        // Work pending in the include counts as pending here, because executeBindings runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id accepted; any other id changes nothing and returns false.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.info.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.info.InfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model as changed, so the next pass reads uiState from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that the model changed, then schedules the
        // pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it observes follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the uiState LiveData registered in executeBindings; other ids
                // report no change.
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> ViewModelUiState, int fieldId) {
        // fieldId 0 is a change of the LiveData value. Setting 0x1 and returning true makes the
        // base class schedule a rebind.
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
            // Copies and clears the bits under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> viewModelUiState = null;
        com.sellatra.develop.library.common.base.BViewModel.UIModel viewModelUiStateGetValue = null;
        com.sellatra.develop.app.ui.info.InfoViewModel viewModel = mViewModel;
        java.lang.String stringRValuesStringCommonLoading = null;
        boolean viewModelUiStateIsLoading = false;

        // 0x7 covers all three bits. After setViewModel the flags are 0x2, and 0x2 & 0x7 is
        // non-zero, so uiState is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Runs even when the model or its uiState is null, because passing null drops the
                // old observer and a replaced model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.value
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }


                // A null anywhere in the chain leaves the flag at false, and that false is what
                // gets passed on.
                if (viewModelUiStateGetValue != null) {
                    // read viewModel.uiState.value.loading
                    viewModelUiStateIsLoading = viewModelUiStateGetValue.isLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setIsLoading(viewModelUiStateIsLoading);
        }
        // Only a full refresh reaches this step. With flags 0x2 from setViewModel, 0x2 & 0x4 is
        // zero, so the string is looked up only after construction or invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            stringRValuesStringCommonLoading = this.getRoot().getResources().getString(R.string.common_loading);
            this.mboundView0.setMessage(stringRValuesStringCommonLoading);
        }
        // Runs the include's pass now, so the values just set reach its views in this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
