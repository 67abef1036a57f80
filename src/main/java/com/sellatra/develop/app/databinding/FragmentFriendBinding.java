/*
 * Declares the friends layout's binding: a ContactLayout and a ConstraintLayout handed in once by
 * a subclass, a bindable MsgViewModel slot, and static methods that inflate or attach
 * R.layout.fragment_friend. Overloads without a component add DataBindingUtil's default component
 * and forward to the overloads taking one, which pass this layout id to inflateInternal or to
 * ViewDataBinding.bind. getViewModel returns whatever the subclass's setViewModel last stored.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.msg.MsgViewModel;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;

/**
 * Binding for the friends tab: the black list entry and the contact list.
 */
public abstract class FragmentFriendBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterwards.
   */
  @NonNull
  public final ContactLayout contactLayout;

  @NonNull
  public final ConstraintLayout friendToBlackCL;

  /**
   * Null until a setViewModel call stores a value.
   */
  @Bindable
  protected MsgViewModel mViewModel;

  /**
   * contactLayout comes first and friendToBlackCL second; the two differ in type, so a swapped
   * call would not compile.
   */
  protected FragmentFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, ContactLayout contactLayout, ConstraintLayout friendToBlackCL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactLayout = contactLayout;
    this.friendToBlackCL = friendToBlackCL;
  }

  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, then inflates through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_friend, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or root only provides its layout
    // parameters.
    return ViewDataBinding.<FragmentFriendBinding>inflateInternal(inflater, R.layout.fragment_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_friend, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent until the caller adds its root view somewhere.
    return ViewDataBinding.<FragmentFriendBinding>inflateInternal(inflater, R.layout.fragment_friend, null, false, component);
  }

  public static FragmentFriendBinding bind(@NonNull View view) {
    // Pairs the view with the default component.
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
  public static FragmentFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts on the assumption that the view came from R.layout.fragment_friend.
    return (FragmentFriendBinding)bind(component, view, R.layout.fragment_friend);
  }
}
