/*
 * Declares typed handles for the views of the album title item layout, plus the static ways to get
 * a binding for that layout: inflate a new view tree, or bind a view that was already inflated
 * from it. Each overload that takes no component fills in the library's default component and
 * calls the matching overload that does take one. That overload passes the layout id to
 * ViewDataBinding. A concrete subclass supplies setData, and getData returns whatever string the
 * subclass last stored.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public abstract class UserDetailAlbumTitleItemDelegateBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumTitleTV;

  @NonNull
  public final View stateCityTopView;

  /**
   * Holds the last string given to setData. It starts as null and getData returns it as is.
   */
  @Bindable
  public String mData;

  /**
   * The subclass finds the views and passes them in; this constructor only stores them.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public UserDetailAlbumTitleItemDelegateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView albumTitleTV, View stateCityTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumTitleTV = albumTitleTV;
    this.stateCityTopView = stateCityTopView;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static UserDetailAlbumTitleItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Null root with attachToRoot true cannot attach anything. A non-null root with false only
    // lends layout parameters, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDetailAlbumTitleItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static UserDetailAlbumTitleItemDelegateBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailAlbumTitleItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields this layout's binding.
    return ViewDataBinding.<UserDetailAlbumTitleItemDelegateBinding>inflateInternal(inflater, R.layout.user_detail_album_title_item_delegate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserDetailAlbumTitleItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDetailAlbumTitleItemDelegateBinding>inflateInternal(inflater, R.layout.user_detail_album_title_item_delegate, null, false, component);
  }

  @Nullable
  @Deprecated
  public static UserDetailAlbumTitleItemDelegateBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The cast relies on the library choosing the binding class from the same layout id.
    return (UserDetailAlbumTitleItemDelegateBinding)bind(component, root, R.layout.user_detail_album_title_item_delegate);
  }
}
