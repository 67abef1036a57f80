/*
 * Declares the binding for the about-us screen layout: final fields for its logo, its slogan text
 * and four SettingView rows, plus a bindable InfoViewModel slot. Callers get an instance through
 * inflate or bind. Each of these resolves R.layout.activity_about_us through ViewDataBinding and
 * returns the concrete subclass, which finds the views and implements setViewModel.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.sellatra.develop.app.ui.widget.SettingView;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final SettingView emailSv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final SettingView microblogLV;

  @NonNull
  public final SettingView officialSv;

  @NonNull
  public final TextView sologanTv;

  @NonNull
  public final SettingView websiteSv;

  /**
   * Assigned through the subclass's setViewModel and read back by getViewModel; it is null until a
   * view model is assigned.
   */
  @Bindable
  public InfoViewModel mViewModel;

  /**
   * Receives views the subclass has already found and stores them as given; _localFieldCount tells
   * the base how many observable fields it tracks.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingView emailSv, ImageView logoIv, SettingView microblogLV, SettingView officialSv,
      TextView sologanTv, SettingView websiteSv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailSv = emailSv;
    this.logoIv = logoIv;
    this.microblogLV = microblogLV;
    this.officialSv = officialSv;
    this.sologanTv = sologanTv;
    this.websiteSv = websiteSv;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type; view must be the root of an activity_about_us layout.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
