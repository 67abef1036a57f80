/*
 * Declares the binding type for the activity_black_list layout. It exposes the BlackLayout view
 * and a bindable MsgViewModel, and offers static bind and inflate factories. The short overloads
 * pass DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding's bind or inflateInternal with R.layout.activity_black_list and cast the result.
 * setViewModel is left to the concrete subclass.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.msg.MsgViewModel;
import com.tencent.qcloud.tim.uikit.modules.contact.BlackLayout;

public abstract class ActivityBlackListBinding extends ViewDataBinding {
  /**
   * Holds the view model for the layout's expressions. getViewModel returns whatever the
   * subclass's setViewModel last stored, or null before that.
   */
  @Bindable
  public MsgViewModel mViewModel;

  @NonNull
  public final BlackLayout blackLayout;

  public ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlackLayout blackLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackLayout = blackLayout;
  }

  public static ActivityBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBlackListBinding)bind(component, view, R.layout.activity_black_list);
  }

  @Deprecated
  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return (ActivityBlackListBinding)inflateInternal(inflater, R.layout.activity_black_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller has to place the returned root view
    // itself.
    return (ActivityBlackListBinding)inflateInternal(inflater, R.layout.activity_black_list, null, false, component);
  }

  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return mViewModel;
  }
}
