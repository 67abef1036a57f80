/*
 * Concrete binding for the album title layout. The constructor walks the inflated tree once and
 * fills a three-slot array with the root, the top view and the title view, then hands the typed
 * views up to the base fields. A long of dirty bits records whether a rebind is pending.
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings
 * resets it to zero. setData stores the string in mData.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class UserDetailAlbumTitleItemDelegateBindingImpl extends UserDetailAlbumTitleItemDelegateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The values are the array indices mapBindings fills: 0 is the root, 1 the top view, 2 the
    // title. That is why the array size below is 3.
    sViewsWithIds.put(R.id.stateCityTopView, 1);
    sViewsWithIds.put(R.id.albumTitleTV, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * This starting value never reaches a pass, because the constructor's invalidateAll overwrites
   * it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public UserDetailAlbumTitleItemDelegateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UserDetailAlbumTitleItemDelegateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order (title, then top view), so the indices
    // read 2 and then 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's layout tag has done its work in mapBindings, so it is cleared before setRootTag
    // stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // Id 1 is the only variable accepted here. Any other id returns false, and a non-String value
    // fails the cast.
    if (1 == variableId) {
      setData((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable String Data) {
    this.mData = Data;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
