/*
 * Typed handle on the offline video layout: a refreshable list plus a delete bar with its label,
 * and an optional InfoViewModel. The static inflate and bind methods all resolve through
 * R.layout.activity_user_offline_video. The runtime's subclass passes each located view into the
 * constructor, which stores it in a final field for callers to use directly.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract so that a subclass implements setViewModel; the four view references are fixed after
 * construction.
 */
public abstract class ActivityUserOfflineVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mediaDeleteLL;

  @NonNull
  public final TextView mediaDeleteTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Remains null until a subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  public InfoViewModel mViewModel;

  /**
   * The subclass must pass the views in this order; _localFieldCount is forwarded to the
   * superclass unchanged.
   */
  public ActivityUserOfflineVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mediaDeleteLL, TextView mediaDeleteTV,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaDeleteLL = mediaDeleteLL;
    this.mediaDeleteTV = mediaDeleteTV;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserOfflineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated layout becomes a child
    // of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserOfflineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserOfflineVideoBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserOfflineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which XML to inflate and which binding class to create.
    return ViewDataBinding.<ActivityUserOfflineVideoBinding>inflateInternal(inflater, R.layout.activity_user_offline_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserOfflineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserOfflineVideoBinding>inflateInternal(inflater, R.layout.activity_user_offline_video, null, false, component);
  }

  @Deprecated
  public static ActivityUserOfflineVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the result of the generic bind to this binding type.
    return (ActivityUserOfflineVideoBinding)bind(component, view, R.layout.activity_user_offline_video);
  }
}
