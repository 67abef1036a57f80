/*
 * Declares typed handles for the state and city item layout and holds the StateCityItem it is
 * meant to show. The handles cover a top view, a title, two labels, and two VMViewGroup
 * containers. Callers obtain an instance with inflate, for a new tree, or bind, for an existing
 * one. Overloads without a component pass the library default to the component-taking overloads,
 * which hand this layout's id to ViewDataBinding. A subclass implements setData, and getData
 * returns the stored item.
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
import com.sellatra.develop.app.ui.info.UserDetailStateCityItemDelegate;
import com.vmloft.develop.library.tools.widget.VMViewGroup;

public abstract class UserDetailStateCityItemDelegateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityLabelTV;

  /**
   * Typed as VMViewGroup, so the subclass's cast of the mapped view must match the layout's
   * element.
   */
  @NonNull
  public final VMViewGroup cityViewGroup;

  @NonNull
  public final TextView stateCityTitleTV;

  @NonNull
  public final View stateCityTopView;

  @NonNull
  public final TextView stateLabelTV;

  @NonNull
  public final VMViewGroup stateViewGroup;

  /**
   * The item last passed to setData, null until then. getData hands back this same reference.
   */
  @Bindable
  public UserDetailStateCityItemDelegate.StateCityItem mData;

  /**
   * Six views arrive already found by the subclass. Their order here is the contract the
   * subclass's super call must follow.
   */
  public UserDetailStateCityItemDelegateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cityLabelTV, VMViewGroup cityViewGroup,
      TextView stateCityTitleTV, View stateCityTopView, TextView stateLabelTV,
      VMViewGroup stateViewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityLabelTV = cityLabelTV;
    this.cityViewGroup = cityViewGroup;
    this.stateCityTitleTV = stateCityTitleTV;
    this.stateCityTopView = stateCityTopView;
    this.stateLabelTV = stateLabelTV;
    this.stateViewGroup = stateViewGroup;
  }

  public abstract void setData(@Nullable UserDetailStateCityItemDelegate.StateCityItem data);

  @Nullable
  public UserDetailStateCityItemDelegate.StateCityItem getData() {
    return mData;
  }

  @NonNull
  public static UserDetailStateCityItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters. With true, the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDetailStateCityItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root with attachToRoot false, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static UserDetailStateCityItemDelegateBinding bind(@NonNull View root) {
    // Uses the default component, then the deprecated bind below, which fixes the layout id.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailStateCityItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next method, both naming the same layout resource.
    return ViewDataBinding.<UserDetailStateCityItemDelegateBinding>inflateInternal(inflater, R.layout.user_detail_state_city_item_delegate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserDetailStateCityItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDetailStateCityItemDelegateBinding>inflateInternal(inflater, R.layout.user_detail_state_city_item_delegate, null, false, component);
  }

  @Nullable
  @Deprecated
  public static UserDetailStateCityItemDelegateBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The cast depends on the library resolving this layout id to this binding class.
    return (UserDetailStateCityItemDelegateBinding)bind(component, root, R.layout.user_detail_state_city_item_delegate);
  }
}
