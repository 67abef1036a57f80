/*
 * Declares the binding for the notification row: public handles to its container layout, summary
 * text and title text, the bound Notify in mData, and static factories for the
 * notify_item_delegate layout. The short factories supply DataBindingUtil's default component and
 * forward to the deprecated overloads, which inflate or bind through ViewDataBinding. The concrete
 * subclass implements setData and writes the values into the views.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.Notify;

public abstract class NotifyItemDelegateBinding extends ViewDataBinding {
  /**
   * Found by id rather than by tag; the binding pass never writes to it.
   */
  @NonNull
  public final ConstraintLayout itemContainerCL;

  @NonNull
  public final TextView itemSummaryTV;

  @NonNull
  public final TextView itemTitleTV;

  @Bindable
  public Notify mData;

  public NotifyItemDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemContainerCL, TextView itemSummaryTV, TextView itemTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainerCL = itemContainerCL;
    this.itemSummaryTV = itemSummaryTV;
    this.itemTitleTV = itemTitleTV;
  }

  /**
   * Implementations store the value and schedule a rebind; null is allowed.
   */
  public abstract void setData(@Nullable Notify Data);

  @Nullable
  public Notify getData() {
    // Returns the last value given to setData, or null if none was set.
    return mData;
  }

  @NonNull
  public static NotifyItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NotifyItemDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<NotifyItemDelegateBinding>inflateInternal(inflater, R.layout.notify_item_delegate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotifyItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is detached.
    return ViewDataBinding.<NotifyItemDelegateBinding>inflateInternal(inflater, R.layout.notify_item_delegate, null, false, component);
  }

  @Deprecated
  public static NotifyItemDelegateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from notify_item_delegate.
    return (NotifyItemDelegateBinding)bind(component, view, R.layout.notify_item_delegate);
  }
}
