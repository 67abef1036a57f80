/*
 * Concrete album binding that fills the parent's view fields and keeps only the included loading
 * widget in step with InfoViewModel's uiState. mapBindings fills an 8-slot array: index 0 is the
 * root ConstraintLayout, 1 an inner ConstraintLayout that holds the include, 2 the
 * widget_common_loading binding, and 3 to 7 the views with ids. mDirtyFlags uses the same three
 * bits as the sign-up binding (0x1 uiState value, 0x2 view model, 0x4 full invalidation), always
 * read and written under synchronized(this). executeBindings takes the bits, derives the loading
 * flag and string, passes them to the included binding and runs its pass.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.sellatra.develop.library.common.base.BViewModel;
import com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityUserAlbumBindingImpl extends ActivityUserAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 = root + inner layout + included binding + five id'd views; the include is declared on
        // slot 1, not the root, so the loading widget sits inside the inner layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"widget_common_loading"},
            new int[] {2},
            new int[] {R.layout.widget_common_loading});
        // Indices 3 to 7 must match the casts passed to the parent constructor, e.g. refreshLayout
        // is bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.mediaUploadLL, 5);
        sViewsWithIds.put(R.id.mediaDeleteLL, 6);
        sViewsWithIds.put(R.id.mediaDeleteTV, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @Nullable
    private final WidgetCommonLoadingBinding mboundView11;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, uiState at slot 0; the view order must match the
        // parent constructor's parameters.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags of both kept layouts means they cannot be read again as layout
        // information.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (WidgetCommonLoadingBinding) bindings[2];
        // Registers the included binding as a child, so this binding's invalidation and passes
        // reach it.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 over any pending bits; nothing is lost, because 0x4 alone passes the
                // 0x7 test that recomputes every value.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is also pending if only the included binding has work of its own.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InfoViewModel ViewModel) {
        // Writing the field before raising 0x2 makes the next pass read the new model and move the
        // slot 0 registration to its uiState.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        // Only schedules a pass; the widget does not change inside this call.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; a change on any other slot returns false
                // and causes no rebind.
                return onChangeViewModelUiState((LiveData<BViewModel.UIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(LiveData<BViewModel.UIModel> ViewModelUiState, int fieldId) {
        // Only fieldId 0, a whole-value change such as a LiveData emission, sets 0x1 and asks for
        // a rebind; any other id returns false.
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
        // Taking and zeroing the flags under the lock keeps a change that arrives mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoading = false;
        LiveData<BViewModel.UIModel> ViewModelUiState = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoadingViewModelLoadingRootResourcesStringCommonLoading = null;
        BViewModel.UIModel ViewModelUiStateGetValue = null;
        boolean ViewModelLoading = false;

        // Any of bits 0x1, 0x2 or 0x4 rereads the loading state; e.g. a view model swap gives
        // dirty 0x2, 0x2 & 0x7 is nonzero, and the new model's uiState value is read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    ViewModelUiState = viewModel.getUiState();
                }
                // Called even with a null LiveData, which releases the old slot 0 registration, so
                // the previous model's uiState no longer triggers rebinds.
                updateLiveDataRegistration(0, ViewModelUiState);


                // A missing view model, LiveData or current value all end with loading false.
                if (ViewModelUiState != null) {
                    // read viewModel.uiState.value
                    ViewModelUiStateGetValue = ViewModelUiState.getValue();
                }


                // read viewModel.uiState.value.loading
                ViewModelLoading = (ViewModelUiStateGetValue) == null ? false : ViewModelUiStateGetValue.isLoading();
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.uiState.value.loading)
                androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoading = ViewDataBinding.safeUnbox(ViewModelLoading);
        }
        // The message comes from resources, so it is loaded only on a full invalidation and kept
        // across view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

                // read getRoot().getResources().getString(@string/common_loading)
                androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoadingViewModelLoadingRootResourcesStringCommonLoading = getRoot().getResources().getString(R.string.common_loading);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Only sets the child's variable; the child's views change when executeBindingsOn runs
            // below.
            this.mboundView11.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView11.setMessage(androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoadingViewModelLoadingRootResourcesStringCommonLoading);
        }
        // Runs the included binding's pass at once, so the new values appear in this same pass; it
        // runs even when no bit was set.
        executeBindingsOn(mboundView11);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
