/*
 * Binds the feedback layout and keeps an included loading widget in step with the
 * ReportViewModel's UI state. The static tables place the root at slot 0, the included
 * widget_common_loading binding at slot 1 and seven views with ids at slots 2 to 8. Three dirty
 * bits drive executeBindings: 0x1 when the uiState LiveData changes, 0x2 when a view model is set,
 * and 0x4 on invalidateAll. A lifecycle owner must be set for the LiveData to be observed.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
import com.sellatra.develop.app.ui.feedback.ReportViewModel;
import com.sellatra.develop.library.common.base.BViewModel;
import com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine binding slots; setIncludes on index 0 declares that the root holds the
        // include, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"widget_common_loading"},
            new int[] {1},
            new int[] {R.layout.widget_common_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedbackTopView, 2);
        sViewsWithIds.put(R.id.feedbackTitleTV1, 3);
        sViewsWithIds.put(R.id.feedbackContentET, 4);
        sViewsWithIds.put(R.id.feedbackSpaceView, 5);
        sViewsWithIds.put(R.id.feedbackTitleTV2, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.feedbackSubmitTV, 8);
    }
    // views
    @Nullable
    private final WidgetCommonLoadingBinding mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the uiState LiveData registration.
        super(bindingComponent, root, 1
            , (EditText) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (View) bindings[2]
            , (RecyclerView) bindings[7]
            );
        this.mboundView0 = (WidgetCommonLoadingBinding) bindings[1];
        // Registers the included binding as a child so it is rebound along with this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, which also makes executeBindings reload the loading
                // message.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both refresh in the next pass.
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the uiState lookup on the next pass, so the new model's LiveData gets
            // registered.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same property id, 5, that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included widget observes LiveData under the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelUiState((LiveData<BViewModel.UIModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUiState(LiveData<BViewModel.UIModel> ViewModelUiState, int fieldId) {
        // LiveData changes arrive with fieldId 0. That id sets 0x1 and returns true so a rebind is
        // requested; any other id is ignored.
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
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<BViewModel.UIModel> viewModelUiState = null;
        ReportViewModel viewModel = mViewModel;
        BViewModel.UIModel viewModelUiStateValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateGetValueIsLoading1 = false;

        // Any of the three bits re-reads uiState. For example, after setViewModel the flags are
        // 0x2, so 0x2 & 0x7 is non-zero and the loading flag is pushed, while the 0x4 message step
        // is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Registers uiState in slot 0, replacing any LiveData from a previous model; a
                // null value drops the registration.
                updateLiveDataRegistration(0, viewModelUiState);

                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = viewModelUiState.getValue();
                }

                // With a null model, a null LiveData or no current value, the loading flag stays
                // false.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.getValue().isLoading
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateGetValueIsLoading1 = viewModelUiStateValue.isLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            mboundView0.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateGetValueIsLoading1);
        }
        // Runs only after invalidateAll, including the one in the constructor, so the message is
        // not reloaded on every state change.
        if ((dirtyFlags & 0x4L) != 0) {
            mboundView0.setMessage(getRoot().getResources().getString(R.string.common_loading));
        }
        // Runs the included binding's pending bindings now, so the new loading state and message
        // appear in this same pass.
        executeBindingsOn(mboundView0);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
