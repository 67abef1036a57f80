/*
 * Binds activity_input_code to a SignViewModel and drives the included common loading widget from
 * it. The view model's uiState LiveData is registered as observed field 0. When it changes, or
 * when the view model or the whole binding is invalidated, executeBindings reads uiState's current
 * value and pushes its loading flag into the included binding; the loading message string is set
 * only on a full invalidation. Bits in mDirtyFlags record which of these happened,
 * hasPendingBindings checks them and the include, and the lifecycle owner is passed down so the
 * include can observe LiveData too.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

@SuppressWarnings("unchecked")
public class ActivityInputCodeBindingImpl extends ActivityInputCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; slot 0, the root, contains one include, widget_common_loading, whose
        // binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"widget_common_loading"},
            new int[] {1},
            new int[] {R.layout.widget_common_loading});
        // The four named views take slots 2 to 5, after the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLogo, 2);
        sViewsWithIds.put(R.id.signContainer, 3);
        sViewsWithIds.put(R.id.inputCodeET, 4);
        sViewsWithIds.put(R.id.signSubmitBtn, 5);
    }
    // views
    @Nullable
    private final com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public ActivityInputCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInputCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the uiState LiveData at local field 0; slots 2, 4, 3 and 5 are
        // passed in the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.sellatra.develop.app.ui.widget.CodeEditTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding) bindings[1];
        // Registers the include as a child so it takes part in this binding's rebinds.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, so it is not read as a binding tag
        // later.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the constant-expression bit; because the 0x7 mask in executeBindings
                // includes it, a full invalidation recomputes loading and also resets the message.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so its own views refresh on the next pass.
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
        // Pending work in the include counts as pending work here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one handled; other ids return false.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.sign.SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellatra.develop.app.ui.sign.SignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, so the next pass re-reads uiState and
            // re-registers its LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with id 5 before scheduling the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes its LiveData with the same
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, and it is the uiState LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> ViewModelUiState, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; bit 0x1 is then set, and returning
        // true asks for a rebind.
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
            // Snapshots and clears under the lock, so changes arriving during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> viewModelUiState = null;
        boolean viewModelUiStateLoading = false;
        com.sellatra.develop.library.common.base.BViewModel viewModel = mViewModel;
        com.sellatra.develop.library.common.base.BViewModel.UIModel viewModelUiStateGetValue = null;

        // Any of the three bits triggers a re-read: setViewModel alone leaves 0x2, and 0x2 & 0x7
        // is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Switches observation of field 0 to the current LiveData, or to none when the
                // view model is null.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }


                // A null view model, LiveData or value leaves loading at its default of false.
                if (viewModelUiStateGetValue != null) {
                    // read viewModel.uiState.getValue().loading
                    viewModelUiStateLoading = viewModelUiStateGetValue.isLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setIsLoading(viewModelUiStateLoading);
        }
        // The message comes only from a string resource, so it is reset only when bit 0x4 was set,
        // that is after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setMessage(getRoot().getResources().getString(R.string.common_loading));
        }
        // Runs the include's pending bindings now, after its variables were set above.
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
