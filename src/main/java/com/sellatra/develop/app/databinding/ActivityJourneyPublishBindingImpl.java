/*
 * Binds the journey publish layout: it maps the root and five id-bearing views into a six-entry
 * array and passes the typed views to its base class. No expressions are evaluated. setViewModel
 * only stores the reference, no observable field is registered, and executeBindings only clears
 * the dirty flags, so binding passes leave the views as inflated.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class ActivityJourneyPublishBindingImpl extends ActivityJourneyPublishBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Indices 1 to 5 must match the indices the private constructor casts from.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.journeyDestinationTV, 1);
    sViewsWithIds.put(R.id.journeyDestinationET, 2);
    sViewsWithIds.put(R.id.journeyStartDateLV, 3);
    sViewsWithIds.put(R.id.journeyEndDateLV, 4);
    sViewsWithIds.put(R.id.journeySubmitTV, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityJourneyPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five id-bearing views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityJourneyPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, matching the empty switch in onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[4]
        , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value only makes hasPendingBindings report true until the next executeBindings
        // clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 is accepted, and the cast in setViewModel throws for any other type.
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
    // No flag is set and no rebind is requested, so storing a new view model alone changes nothing
    // on screen.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
