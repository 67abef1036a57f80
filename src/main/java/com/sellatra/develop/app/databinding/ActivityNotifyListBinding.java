/*
 * Offers typed access to the RecyclerView and SmartRefreshLayout of activity_notify_list, plus a
 * MsgViewModel variable, and static factories that inflate or bind that layout. Every overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_notify_list. The runtime then constructs ActivityNotifyListBindingImpl, which
 * fills the two view fields from its slot array. The view model is stored later through
 * setViewModel and read back unchanged.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.msg.MsgViewModel;

/**
 * Binding for the notification list: a refreshable recycler view.
 */
public abstract class ActivityNotifyListBinding extends ViewDataBinding {
  /**
   * Final; the implementation passes the view from binding slot 2.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Comes from binding slot 1 and is never reassigned.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the last value given to setViewModel, null included.
   */
  @Bindable
  protected MsgViewModel mViewModel;

  /**
   * The two views arrive already cast; the component, root and observed-field count go unchanged
   * to ViewDataBinding.
   */
  protected ActivityNotifyListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The implementation assigns the field only, with no rebind request.
   */
  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notify_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityNotifyListBinding>inflateInternal(inflater, R.layout.activity_notify_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates detached with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notify_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root view without container layout parameters until it is added.
    return ViewDataBinding.<ActivityNotifyListBinding>inflateInternal(inflater, R.layout.activity_notify_list, null, false, component);
  }

  public static ActivityNotifyListBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNotifyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to activity_notify_list; the layout id selects the binding
    // class.
    return (ActivityNotifyListBinding)bind(component, view, R.layout.activity_notify_list);
  }
}
