/*
 * Declares the binding type for the friend_item_delegate layout. It exposes an avatar ImageView, a
 * title TextView and a top-letter TextView, plus a bindable Friend data variable. Its static
 * inflate and bind overloads hand R.layout.friend_item_delegate to ViewDataBinding.inflateInternal
 * or bind, which build the concrete subclass that implements setData. The overloads without a
 * component use DataBindingUtil's default component.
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
import com.sellatra.develop.app.request.bean.Friend;

public abstract class FriendItemDelegateBinding extends ViewDataBinding {

  @NonNull
  public final ImageView itemAvatarIV;

  @NonNull
  public final TextView itemTitleTV;

  @NonNull
  public final TextView itemTopLetterTV;

  /**
   * Written only through the subclass's setData; getData returns it as is, which is null until it
   * is set.
   */
  @Bindable
  public Friend mData;

  /**
   * Receives views the subclass has already resolved and forwards the number of observed fields to
   * the base class.
   */
  public FriendItemDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemAvatarIV, TextView itemTitleTV, TextView itemTopLetterTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAvatarIV = itemAvatarIV;
    this.itemTitleTV = itemTitleTV;
    this.itemTopLetterTV = itemTopLetterTV;
  }

  public abstract void setData(@Nullable Friend data);

  @Nullable
  public Friend getData() {
    return mData;
  }

  @NonNull
  public static FriendItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FriendItemDelegateBinding>inflateInternal(inflater, R.layout.friend_item_delegate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FriendItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FriendItemDelegateBinding>inflateInternal(inflater, R.layout.friend_item_delegate, null, false, component);
  }

  /**
   * Wraps a view already inflated from friend_item_delegate; the cast in the overload below
   * depends on that.
   */
  public static FriendItemDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendItemDelegateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FriendItemDelegateBinding)bind(component, view, R.layout.friend_item_delegate);
  }
}
