/*
 * Declares the home layout's binding: fifteen view references fixed at construction, a bindable
 * HomeViewModel slot, and static methods that inflate or attach R.layout.fragment_home. Overloads
 * without a component supply DataBindingUtil's default and forward to those that take one, which
 * hand this layout id to inflateInternal or ViewDataBinding.bind. The constructor is the only
 * place the view fields are written, and setViewModel is left for a subclass to define.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.home.HomeViewModel;

/**
 * Binding for the home tab: the match deck with its top bar, filters, empty text and the bottom shortcuts.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Every view field below is non-null and final, so it keeps the view it was given for the
   * binding's whole life.
   */
  @NonNull
  public final LinearLayout bottomLv;

  @NonNull
  public final ConstraintLayout homeLayoutBg;

  @NonNull
  public final ImageView ivHomeCustomer;

  @NonNull
  public final LinearLayout ivHomeEmail;

  @NonNull
  public final RelativeLayout ivHomeGuide;

  @NonNull
  public final RelativeLayout ivHomeVip;

  @NonNull
  public final ImageView ivHomeWechat;

  @NonNull
  public final LinearLayout llBottomJob;

  @NonNull
  public final TextView matchEmptyTV;

  @NonNull
  public final ImageView matchFilterIV;

  @NonNull
  public final ImageView matchFilterSettingIV;

  @NonNull
  public final ImageView matchQueryDateDownIV;

  @NonNull
  public final ImageView matchQueryDateTV;

  @NonNull
  public final RecyclerView matchRV;

  @NonNull
  public final ConstraintLayout matchTopCL;

  /**
   * Null until setViewModel stores a value; getViewModel hands back the latest.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Views arrive by position in this parameter order, which differs from the field order above.
   * Several neighbours share a type, such as matchQueryDateTV, matchQueryDateDownIV and
   * matchFilterIV, all ImageViews, so a call that swaps them still compiles but wires the wrong
   * views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLv, LinearLayout ivHomeEmail, ImageView ivHomeCustomer, ConstraintLayout homeLayoutBg, ImageView ivHomeWechat, ImageView matchQueryDateTV, ImageView matchQueryDateDownIV, ImageView matchFilterIV, TextView matchEmptyTV, RecyclerView matchRV, ConstraintLayout matchTopCL, RelativeLayout ivHomeVip, RelativeLayout ivHomeGuide, ImageView matchFilterSettingIV, LinearLayout llBottomJob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLv = bottomLv;
    this.ivHomeEmail = ivHomeEmail;
    this.ivHomeCustomer = ivHomeCustomer;
    this.homeLayoutBg = homeLayoutBg;
    this.ivHomeWechat = ivHomeWechat;
    this.matchQueryDateTV = matchQueryDateTV;
    this.matchQueryDateDownIV = matchQueryDateDownIV;
    this.matchFilterIV = matchFilterIV;
    this.matchEmptyTV = matchEmptyTV;
    this.matchRV = matchRV;
    this.matchTopCL = matchTopCL;
    this.ivHomeVip = ivHomeVip;
    this.ivHomeGuide = ivHomeGuide;
    this.matchFilterSettingIV = matchFilterSettingIV;
    this.llBottomJob = llBottomJob;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view joins root; if false, root only shapes its layout
    // parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated detached, so the caller must place it in a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds with the default component.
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
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
