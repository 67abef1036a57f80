/*
 * Declares the binding for the item_vip_content layout, which exposes one text view, and offers
 * static factories. Each inflate or bind overload without a component fills in DataBindingUtil's
 * default component and forwards to the deprecated overload, which inflates or binds against
 * R.layout.item_vip_content.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public abstract class ItemVipContentBinding extends ViewDataBinding {
  /**
   * Set once from the constructor argument; ItemVipContentBindingImpl passes the view mapped to
   * slot 1.
   */
  @NonNull
  public final TextView vipContentTv;

  public ItemVipContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vipContentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipContentTv = vipContentTv;
  }

  @NonNull
  public static ItemVipContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached, and its root layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<ItemVipContentBinding>inflateInternal(inflater, R.layout.item_vip_content, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root before it is returned.
    return ViewDataBinding.<ItemVipContentBinding>inflateInternal(inflater, R.layout.item_vip_content, root, attachToRoot, component);
  }

  public static ItemVipContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_vip_content.
    return (ItemVipContentBinding)bind(component, view, R.layout.item_vip_content);
  }
}
