/*
 * Declares the binding type for the activity_chat layout. It exposes the ChatLayout view and a
 * bindable MsgViewModel, with static bind and inflate factories. Each short factory fills in
 * DataBindingUtil's default component and delegates to a deprecated overload. That overload calls
 * ViewDataBinding's bind or inflateInternal with R.layout.activity_chat and casts the result. The
 * concrete subclass implements setViewModel.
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
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * The view model read by the layout's expressions. It is null until setViewModel stores one, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  public MsgViewModel mViewModel;

  @NonNull
  public final ChatLayout chatLayout;

  public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and root may be null.
    return (ActivityChatBinding)inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, leaving the caller to add the returned root view to
    // a hierarchy.
    return (ActivityChatBinding)inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return mViewModel;
  }
}
