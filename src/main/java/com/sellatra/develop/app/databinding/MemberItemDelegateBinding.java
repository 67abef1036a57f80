/*
 * Declares the binding for the member row: public handles to its avatar image and title text, the
 * bound group member info in mData, and static factories that inflate member_item_delegate or
 * attach to a view that is already inflated. The short factories fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads call ViewDataBinding's
 * inflateInternal or bind with the layout id. The concrete subclass implements setData and draws
 * the values.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

public abstract class MemberItemDelegateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemAvatarIV;

  @NonNull
  public final TextView itemTitleTV;

  @Bindable
  public V2TIMGroupMemberFullInfo mData;

  public MemberItemDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemAvatarIV, TextView itemTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAvatarIV = itemAvatarIV;
    this.itemTitleTV = itemTitleTV;
  }

  /**
   * Implementations store the value and schedule a rebind; null is allowed.
   */
  public abstract void setData(@Nullable V2TIMGroupMemberFullInfo Data);

  /**
   * Returns the last value given to setData, or null if none was set.
   */
  @Nullable
  public V2TIMGroupMemberFullInfo getData() {
    return mData;
  }

  @NonNull
  public static MemberItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MemberItemDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<MemberItemDelegateBinding>inflateInternal(inflater, R.layout.member_item_delegate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MemberItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is detached and gets no parent layout params.
    return ViewDataBinding.<MemberItemDelegateBinding>inflateInternal(inflater, R.layout.member_item_delegate, null, false, component);
  }

  @Deprecated
  public static MemberItemDelegateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from member_item_delegate.
    return (MemberItemDelegateBinding)bind(component, view, R.layout.member_item_delegate);
  }
}
