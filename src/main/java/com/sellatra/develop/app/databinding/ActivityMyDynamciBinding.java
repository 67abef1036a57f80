/*
 * Exposes the dynamicRecycle list and dynamicRefresh layout of activity_my_dynamci as typed
 * fields, together with a ForumViewModel variable, and provides static factories for that layout.
 * Inflate overloads pass R.layout.activity_my_dynamci to ViewDataBinding.inflateInternal, and bind
 * overloads pass it to ViewDataBinding.bind. The runtime builds ActivityMyDynamciBindingImpl,
 * whose constructor supplies both views before the binding is returned. A view model is stored
 * afterwards and returned as is by getViewModel.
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
import com.sellatra.develop.app.ui.main.forum.ForumViewModel;

/**
 * Binding for the user's own posts: a refreshable recycler view.
 */
public abstract class ActivityMyDynamciBinding extends ViewDataBinding {
  /**
   * Final; filled from binding slot 2 by the implementation.
   */
  @NonNull
  public final RecyclerView dynamicRecycle;

  /**
   * Filled from binding slot 1 and never reassigned.
   */
  @NonNull
  public final SmartRefreshLayout dynamicRefresh;

  /**
   * Null until setViewModel stores a ForumViewModel; nothing here changes it.
   */
  @Bindable
  protected ForumViewModel mViewModel;

  /**
   * Takes the two views already cast by the implementation, and forwards the component, root and
   * observed-field count to ViewDataBinding.
   */
  protected ActivityMyDynamciBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView dynamicRecycle, SmartRefreshLayout dynamicRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicRecycle = dynamicRecycle;
    this.dynamicRefresh = dynamicRefresh;
  }

  /**
   * The implementation only assigns the field, so no binding pass follows from this call.
   */
  public abstract void setViewModel(@Nullable ForumViewModel viewModel);

  @Nullable
  public ForumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyDynamciBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_dynamci, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyDynamciBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true; otherwise root just provides
    // layout parameters.
    return ViewDataBinding.<ActivityMyDynamciBinding>inflateInternal(inflater, R.layout.activity_my_dynamci, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDynamciBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates detached with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_dynamci, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyDynamciBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view has no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ActivityMyDynamciBinding>inflateInternal(inflater, R.layout.activity_my_dynamci, null, false, component);
  }

  public static ActivityMyDynamciBinding bind(@NonNull View view) {
    // Passes the same default component as the inflate overloads.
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
  public static ActivityMyDynamciBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_dynamci.
    return (ActivityMyDynamciBinding)bind(component, view, R.layout.activity_my_dynamci);
  }
}
