/*
 * Binds the report layout and drives an included loading widget from the view model's UI state.
 * Setting the model, or a change in its uiState LiveData, raises bits in a shared dirty-flag long.
 * executeBindings takes and clears those bits under a lock, re-reads uiState, refreshes the
 * LiveData observer, and pushes isLoading and a loading message into the included binding. Setting
 * the lifecycle owner, invalidating and checking for pending work are all passed on to the
 * included binding as well.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 15 binding slots; the loading layout is included inside the view at slot
        // 0, and its binding is placed at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"widget_common_loading"},
            new int[] {1},
            new int[] {R.layout.widget_common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are array slots that the constructor casts into the base fields; for example,
        // slot 9 becomes recyclerView and slot 14 becomes reportPickerReason.
        sViewsWithIds.put(R.id.reportSpaceView1, 2);
        sViewsWithIds.put(2131297352, 3);
        sViewsWithIds.put(R.id.reportSpaceView2, 4);
        sViewsWithIds.put(R.id.reportTitleTV1, 5);
        sViewsWithIds.put(2131297347, 6);
        sViewsWithIds.put(R.id.reportSpaceView3, 7);
        sViewsWithIds.put(R.id.reportTitleTV2, 8);
        sViewsWithIds.put(2131297343, 9);
        sViewsWithIds.put(2131297356, 10);
        sViewsWithIds.put(2131297348, 11);
        sViewsWithIds.put(R.id.reportPickerTitleTV, 12);
        sViewsWithIds.put(2131297349, 13);
        sViewsWithIds.put(2131297350, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Holds the included loading binding from slot 1; mboundView01 holds the root layout from slot
     * 0.
     */
    @Nullable
    private final WidgetCommonLoadingBinding mboundView0;

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the uiState LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (WidgetCommonLoadingBinding) bindings[1];
        // Registers the included binding as a child, so rebinds and lifecycle handling on this
        // binding reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and it is the only bit that makes executeBindings
                // reset the loading message.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, so both refresh on the next pass.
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
        // Pending work in the included binding counts as pending for this one.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.feedback.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.feedback.ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model as changed, so the next executeBindings re-reads uiState from
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, matching the registration in executeBindings.
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> ViewModelUiState, int fieldId) {
        // Field id 0 means the LiveData value itself changed; setting 0x1 makes the next pass
        // re-read isLoading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding's own LiveData observers use the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any flags raised during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellatra.develop.library.common.base.BViewModel.UIModel viewModelGetUiStateValue = null;
        com.sellatra.develop.app.ui.feedback.ReportViewModel viewModel = mViewModel;
        boolean viewModelGetUiStateIsLoading = false;
        androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> viewModelUiState = null;

        // Any of the three bits triggers a full re-read. A null viewModel, uiState or value leaves
        // isLoading false, so a null model turns the loading state off.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Called even with null, which removes any observer left on a previous model's
                // uiState.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.value
                    viewModelGetUiStateValue = viewModelUiState.getValue();
                }


                if (viewModelGetUiStateValue != null) {
                    // read viewModel.uiState.value.isLoading
                    viewModelGetUiStateIsLoading = viewModelGetUiStateValue.isLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setIsLoading(viewModelGetUiStateIsLoading);
        }
        // Only invalidation sets the message: after setViewModel alone the flags are 0x2, 0x2 &
        // 0x4 is 0, and the text stays as it was.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setMessage(getRoot().getResources().getString(R.string.common_loading));
        }
        // Runs the included binding's pending updates now instead of waiting for its own scheduled
        // pass.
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
