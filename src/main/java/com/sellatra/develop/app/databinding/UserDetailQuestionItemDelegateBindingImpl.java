/*
 * Concrete binding for the question item layout. After construction, each setData schedules a pass
 * that writes the question's answer and name into two text views. The dirty bits guard that pass:
 * bit 0x1 means the data changed, bit 0x2 means a full refresh. setData and invalidateAll set
 * their bit under a lock and call requestRebind. executeBindings takes a snapshot of the bits and
 * clears them under the same lock, then updates the views if any bit in 0x3 was set.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.User;

public class UserDetailQuestionItemDelegateBindingImpl extends UserDetailQuestionItemDelegateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are not listed here. mapBindings fills them from the views' binding tags, so
    // the constructor clears those tags afterwards. The array size 5 covers slots 0 to 4.
    sViewsWithIds.put(R.id.questionNameIconIV, 3);
    sViewsWithIds.put(R.id.questionAnswerIconIV, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public UserDetailQuestionItemDelegateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UserDetailQuestionItemDelegateBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the base constructor's order: answer icon 4, answer text 2, name text
    // 1, name icon 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // These two views carried binding tags for mapBindings. Clearing the tags leaves them free
    // once mapping is done.
    this.questionAnswerTV.setTag(null);
    this.questionName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2 on its own, which still falls inside executeBindings' 0x3 mask, so a full
      // refresh redraws both texts.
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
    // Id 1 is the same id setData announces through notifyPropertyChanged. Other ids return false,
    // and a value that is not a User.Question throws on the cast.
    if (1 == variableId) {
      setData((User.Question) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable User.Question Data) {
    this.mData = Data;
    // The bit is OR-ed under the lock executeBindings uses, so a set that arrives during a pass
    // survives for the next one.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared together, so changes made while the views update count as
      // new work.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sellatra.develop.app.request.bean.User.Question data = mData;
    java.lang.String dataAnswer = null;
    java.lang.String dataQuestionName = null;

    // Example: after construction and one setData, the bits are 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
    // nonzero, so both getters run. If data is null, both strings stay null and the views receive
    // null text.
    if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataAnswer = data.getAnswer();
                    dataQuestionName = data.getQuestionName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionAnswerTV, dataAnswer);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionName, dataQuestionName);
    }
  }
}
