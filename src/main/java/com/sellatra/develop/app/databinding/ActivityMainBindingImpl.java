/*
 * Binds the main layout by mapping its root and ten id-bearing views into an eleven-entry array
 * and handing the typed views to its base class. The view model is only stored. Because no field
 * is observed and executeBindings just clears mDirtyFlags, no binding pass changes any view.
 * invalidateAll and hasPendingBindings only move that flag word.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Indices 1 to 10 must match those the private constructor casts from, or a view lands in the
    // wrong field or the cast throws.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainBottomLv, 1);
    sViewsWithIds.put(R.id.homeRv, 2);
    sViewsWithIds.put(R.id.messageRv, 3);
    sViewsWithIds.put(R.id.msgIv, 4);
    sViewsWithIds.put(R.id.msgUnreadRedPoint, 5);
    sViewsWithIds.put(R.id.forumRv, 6);
    sViewsWithIds.put(R.id.mineRv, 7);
    sViewsWithIds.put(R.id.mainFragmentContainer, 8);
    sViewsWithIds.put(R.id.authStepTv, 9);
    sViewsWithIds.put(R.id.mainNavDecoration, 10);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root at 0 plus ten id-bearing views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[8]
        , (android.view.View) bindings[10]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.ImageView) bindings[4]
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
        // The value only makes hasPendingBindings true until executeBindings resets it to 0.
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
    // Only variable id 5 is accepted; the cast in setViewModel throws for anything other than a
    // MainViewModel.
    if (5 == variableId) {
      setViewModel((com.sellatra.develop.app.ui.main.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.sellatra.develop.app.ui.main.MainViewModel ViewModel) {
    // Sets no flag and requests no rebind, so assigning a view model alone changes nothing on
    // screen.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every change report is declined.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flags is all a binding pass does here.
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
