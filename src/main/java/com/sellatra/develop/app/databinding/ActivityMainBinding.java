/*
 * Gives typed access to ten views of the activity_main layout and holds one MainViewModel. Static
 * inflate and bind factories delegate to ViewDataBinding with R.layout.activity_main, filling in
 * DataBindingUtil's default component when the caller gives none. The subclass implements
 * setViewModel, and getViewModel reads back mViewModel.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from a cast in the subclass; a layout view of
   * another type makes that cast throw during construction.
   */
  @NonNull
  public final TextView authStepTv;

  @NonNull
  public final RelativeLayout forumRv;

  @NonNull
  public final RelativeLayout homeRv;

  @NonNull
  public final LinearLayout mainBottomLv;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  @NonNull
  public final View mainNavDecoration;

  @NonNull
  public final RelativeLayout messageRv;

  @NonNull
  public final RelativeLayout mineRv;

  @NonNull
  public final ImageView msgIv;

  @NonNull
  public final TextView msgUnreadRedPoint;

  /**
   * Written by the subclass's setViewModel; it is null until then.
   */
  @Bindable
  public MainViewModel mViewModel;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authStepTv, RelativeLayout forumRv, RelativeLayout homeRv,
      LinearLayout mainBottomLv, FrameLayout mainFragmentContainer, View mainNavDecoration,
      RelativeLayout messageRv, RelativeLayout mineRv, ImageView msgIv, TextView msgUnreadRedPoint) {
    // _localFieldCount sizes the base class's slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.authStepTv = authStepTv;
    this.forumRv = forumRv;
    this.homeRv = homeRv;
    this.mainBottomLv = mainBottomLv;
    this.mainFragmentContainer = mainFragmentContainer;
    this.mainNavDecoration = mainNavDecoration;
    this.messageRv = messageRv;
    this.mineRv = mineRv;
    this.msgIv = msgIv;
    this.msgUnreadRedPoint = msgUnreadRedPoint;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters, and it may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main and returns the binding created for it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main layout for this cast to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
