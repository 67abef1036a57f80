/*
 * Gives typed access to the publish-result layout: its two TextViews and a bindable
 * ForumViewModel. The static inflate and bind methods defer to ViewDataBinding with
 * activity_publish_result and return the concrete subclass. The overloads that take no component
 * use DataBindingUtil's default one.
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
import com.sellatra.develop.app.ui.main.forum.ForumViewModel;

public abstract class ActivityPublishResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView resultTipTv;

  @NonNull
  public final TextView resultTv;

  @Bindable
  public ForumViewModel mViewModel;

  /**
   * Passes the observed-field count to ViewDataBinding and stores the two views; the subclass
   * supplies them in this argument order.
   */
  public ActivityPublishResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView resultTipTv, TextView resultTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultTipTv = resultTipTv;
    this.resultTv = resultTv;
  }

  public abstract void setViewModel(@Nullable ForumViewModel viewModel);

  @Nullable
  public ForumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPublishResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout comes back unattached.
    return ViewDataBinding.<ActivityPublishResultBinding>inflateInternal(inflater, R.layout.activity_publish_result, null, false, component);
  }

  @NonNull
  public static ActivityPublishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivityPublishResultBinding>inflateInternal(inflater, R.layout.activity_publish_result, root, attachToRoot, component);
  }

  public static ActivityPublishResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_publish_result layout.
    return (ActivityPublishResultBinding)bind(component, view, R.layout.activity_publish_result);
  }
}
