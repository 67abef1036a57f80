/*
 * Declares the binding type for the activity_contact_select layout. It exposes the ContactLayout
 * view and a bindable MsgViewModel, and provides static bind and inflate factories. The short
 * factories supply DataBindingUtil's default component and call the deprecated overloads. Those
 * pass R.layout.activity_contact_select to ViewDataBinding's bind or inflateInternal and cast what
 * comes back. setViewModel has no body here; the concrete subclass supplies it.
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
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;

public abstract class ActivityContactSelectBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setViewModel and returned unchanged by getViewModel; it is null
   * until set.
   */
  @Bindable
  public MsgViewModel mViewModel;

  @NonNull
  public final ContactLayout contactLayout;

  public ActivityContactSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactLayout contactLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactLayout = contactLayout;
  }

  public static ActivityContactSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContactSelectBinding)bind(component, view, R.layout.activity_contact_select);
  }

  @Deprecated
  @NonNull
  public static ActivityContactSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot controls whether the new view is added to it.
    return (ActivityContactSelectBinding)inflateInternal(inflater, R.layout.activity_contact_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityContactSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not in any view
    // hierarchy yet.
    return (ActivityContactSelectBinding)inflateInternal(inflater, R.layout.activity_contact_select, null, false, component);
  }

  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return mViewModel;
  }
}
