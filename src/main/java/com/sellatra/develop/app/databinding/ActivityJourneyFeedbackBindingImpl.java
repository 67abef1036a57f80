/*
 * Binds the journey feedback layout to a JourneyViewModel and drives an included loading widget
 * from the view model's uiState LiveData. Construction maps all 15 views into an array once, hands
 * the typed ones to the base class, and keeps the included WidgetCommonLoadingBinding as a
 * contained binding. Changes arrive through setViewModel and onFieldChange, which set bits in
 * mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears those
 * bits, re-observes uiState, and pushes the loading flag and message into the included binding.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sellatra.develop.app.R;
import com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding;

public class ActivityJourneyFeedbackBindingImpl extends ActivityJourneyFeedbackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, includes widget_common_loading, and that include's binding is stored at
    // index 1 of the 15-entry bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
            new String[] {"widget_common_loading"},
            new int[] {1},
            new int[] { com.sellatra.develop.app.R.layout.widget_common_loading});
    // Each id-bearing view gets a fixed index from 2 to 14. The private constructor casts from the
    // same indices, so the two lists must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reportSpaceView1, 2);
    sViewsWithIds.put(R.id.reportReasonLV, 3);
    sViewsWithIds.put(R.id.reportSpaceView2, 4);
    sViewsWithIds.put(R.id.reportTitleTV1, 5);
    sViewsWithIds.put(R.id.reportContentET, 6);
    sViewsWithIds.put(R.id.reportSpaceView3, 7);
    sViewsWithIds.put(R.id.reportTitleTV2, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    sViewsWithIds.put(R.id.reportSubmitTV, 10);
    sViewsWithIds.put(R.id.reportPickerMaskLL, 11);
    sViewsWithIds.put(R.id.reportPickerTitleTV, 12);
    sViewsWithIds.put(R.id.reportPickerOKTV, 13);
    sViewsWithIds.put(R.id.reportPickerReason, 14);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
  /**
   * Invalidation, pending checks, the lifecycle owner and rebinds of this binding are all
   * forwarded to it.
   */
  @Nullable
  private final WidgetCommonLoadingBinding mboundView0;

  public ActivityJourneyFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills an array of 15 using the include and id
    // tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityJourneyFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is watched: uiState, which executeBindings registers at id 0.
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
    // Registering it as contained ties the included binding's rebinds to this binding.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills in the loading state and message.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning drops any other bits, but 0x4 alone still passes the 0x7 test in
        // executeBindings. A full invalidation therefore recomputes isLoading and also reloads the
        // message.
        mDirtyFlags = 0x4L;
    }
    // The included binding has its own flags, so it must be invalidated separately to redraw its
    // values.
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
    // Work pending in the included binding counts too, because executeBindings flushes it as part
    // of this binding's pass.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 is accepted and routed to setViewModel, where the cast throws for an
    // object that is not a JourneyViewModel. Any other id returns false to show it was not
    // applied.
    if (5 == variableId) {
      setViewModel((com.sellatra.develop.app.ui.main.mine.journey.JourneyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.sellatra.develop.app.ui.main.mine.journey.JourneyViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 0x2 passes the 0x7 test, so the next pass re-reads uiState from the new view model;
      // it does not reload the message.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so any LiveData it observes follows the same
    // lifecycle.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the uiState LiveData registered in executeBindings. Any other id is not
    // watched and is declined.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> ViewModelUiState
      , int fieldId) {
    // fieldId 0 reports a new value. Setting flag 0x1 and returning true marks the change as one
    // this binding must redraw.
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
      // Reading and clearing in one locked step means a change arriving during the pass sets fresh
      // bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sellatra.develop.app.ui.main.mine.journey.JourneyViewModel viewModel = mViewModel;
    java.lang.String viewModelMessage = null;
    boolean viewModelIsLoading = false;
    com.sellatra.develop.library.common.base.BViewModel.UIModel viewModelUiStateGetValue = null;
    androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> viewModelUiState = null;

    // Any of the three flags recomputes isLoading. If the view model, uiState or its value is
    // null, isLoading stays false.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
              // read viewModel.uiState
              viewModelUiState = viewModel.getUiState();
            }
        // Called even with null, so observation moves to the current view model's LiveData and any
        // earlier registration at slot 0 is replaced.
        updateLiveDataRegistration(0, viewModelUiState);


            if (viewModelUiState != null) {
              // read viewModel.uiState.getValue()
              viewModelUiStateGetValue = viewModelUiState.getValue();
            }


            if (viewModelUiStateGetValue != null) {
              // read viewModel.uiState.getValue().isLoading()
              viewModelIsLoading = viewModelUiStateGetValue.isLoading();
            }
    }
    // The message comes only from the common_loading string resource and only on full
    // invalidation. For example, after uiState emits, dirty is 0x1: 0x1 & 0x7 is non-zero so
    // isLoading is updated, while 0x1 & 0x4 is zero so the earlier message is kept.
    if ((dirtyFlags & 0x4L) != 0) {
        // read @string/common_loading
        viewModelMessage = getRoot().getResources().getString(R.string.common_loading);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.mboundView0.setIsLoading(viewModelIsLoading);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setMessage(viewModelMessage);
    }
    // Runs the included binding's pending work now, inside this pass, so both bindings show the
    // same state together.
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
