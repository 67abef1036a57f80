/*
 * Declares typed handles for the user detail top item layout and holds the User it displays. The
 * handles cover an avatar image inside a VMRatioLayout and text views for name, age and match.
 * Callers get an instance through inflate, which builds a new tree, or bind, which wraps an
 * inflated one. Overloads without a component use the library default and delegate to the
 * component-taking overloads, which pass this layout's id to ViewDataBinding. A subclass
 * implements setData, and getData returns the stored user.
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
import com.sellatra.develop.app.request.bean.User;
import com.vmloft.develop.library.tools.widget.VMRatioLayout;

public abstract class UserDetailTopItemDelegateBinding extends ViewDataBinding {
  @NonNull
  public final TextView userInfoAgeTV;

  @NonNull
  public final ImageView userInfoAvatarIV;

  /**
   * Typed as VMRatioLayout, so the subclass's cast of the mapped view must match the layout's
   * element.
   */
  @NonNull
  public final VMRatioLayout userInfoAvatarRL;

  @NonNull
  public final TextView userInfoMatchTV;

  @NonNull
  public final TextView userInfoNameTV;

  /**
   * The user last given to setData, null before any call. getData returns this same reference.
   */
  @Bindable
  public User mData;

  /**
   * Only stores the five views the subclass found. Their order must match the subclass's super
   * call argument for argument.
   */
  public UserDetailTopItemDelegateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView userInfoAgeTV, ImageView userInfoAvatarIV,
      VMRatioLayout userInfoAvatarRL, TextView userInfoMatchTV, TextView userInfoNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userInfoAgeTV = userInfoAgeTV;
    this.userInfoAvatarIV = userInfoAvatarIV;
    this.userInfoAvatarRL = userInfoAvatarRL;
    this.userInfoMatchTV = userInfoMatchTV;
    this.userInfoNameTV = userInfoNameTV;
  }

  public abstract void setData(@Nullable User data);

  @Nullable
  public User getData() {
    return mData;
  }

  @NonNull
  public static UserDetailTopItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only provides layout parameters. With true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDetailTopItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, the same as calling with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static UserDetailTopItemDelegateBinding bind(@NonNull View root) {
    // Passes the default component to the deprecated bind, which supplies the layout id.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailTopItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads name the same layout resource, so any inflate path
    // yields this layout.
    return ViewDataBinding.<UserDetailTopItemDelegateBinding>inflateInternal(inflater, R.layout.user_detail_top_item_delegate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserDetailTopItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDetailTopItemDelegateBinding>inflateInternal(inflater, R.layout.user_detail_top_item_delegate, null, false, component);
  }

  @Nullable
  @Deprecated
  public static UserDetailTopItemDelegateBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The cast assumes root was inflated from the top item layout, so that the library picks this
    // binding class for the id.
    return (UserDetailTopItemDelegateBinding)bind(component, root, R.layout.user_detail_top_item_delegate);
  }
}
