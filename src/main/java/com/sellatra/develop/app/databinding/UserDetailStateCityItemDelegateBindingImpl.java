/*
 * Concrete binding for the state and city item layout. The constructor runs mapBindings once over
 * the inflated tree, filling a seven-slot array from the ids listed in the static block, and
 * passes the typed views to the base fields. A long of dirty bits tracks pending work.
 * invalidateAll sets it and schedules a rebind, hasPendingBindings tests it, and executeBindings
 * clears it. setData stores the item in mData.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class UserDetailStateCityItemDelegateBindingImpl extends UserDetailStateCityItemDelegateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are array indices: 0 is the root and 1 to 6 are the listed views. So the size
    // passed to mapBindings is 7.
    sViewsWithIds.put(R.id.stateCityTopView, 1);
    sViewsWithIds.put(R.id.stateCityTitleTV, 2);
    sViewsWithIds.put(R.id.stateLabelTV, 3);
    sViewsWithIds.put(R.id.stateViewGroup, 4);
    sViewsWithIds.put(R.id.cityLabelTV, 5);
    sViewsWithIds.put(R.id.cityViewGroup, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Replaced by 0x2 during construction, since the constructor ends with invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public UserDetailStateCityItemDelegateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private UserDetailStateCityItemDelegateBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Indices are given in the base constructor's parameter order, not slot order. For example,
    // the city label comes first from slot 5.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (com.vmloft.develop.library.tools.widget.VMViewGroup) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.vmloft.develop.library.tools.widget.VMViewGroup) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's layout tag is cleared after mapping so that setRootTag can associate this binding
    // with the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The write happens under the lock that hasPendingBindings and executeBindings also take, so a
    // reader sees either the old or the new value.
    synchronized(this) {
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
    // Only id 1 is accepted and routed to setData. Other ids return false, and a value of another
    // type throws on the cast.
    if (1 == variableId) {
      setData((com.sellatra.develop.app.ui.info.UserDetailStateCityItemDelegate.StateCityItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.sellatra.develop.app.ui.info.UserDetailStateCityItemDelegate.StateCityItem Data) {
    this.mData = Data;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resets the bits, so hasPendingBindings returns false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
