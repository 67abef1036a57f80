/*
 * Typed handle on the user filter layout. It holds the age range bar, the age and gender text
 * views, the two setting rows and the submit button, plus an optional InfoViewModel. The static
 * inflate and bind methods all resolve through R.layout.activity_user_filter. The runtime's
 * subclass builds the instance by passing each located view into the constructor, which keeps them
 * in final fields for callers to read directly.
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

import com.jaygoo.widget.RangeSeekBar;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.sellatra.develop.app.ui.widget.SettingView;

/**
 * Abstract so that a subclass supplies setViewModel; the eight view fields cannot change after
 * construction.
 */
public abstract class ActivityUserFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageBetweenTv;

  @NonNull
  public final RangeSeekBar ageSeekBar;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final SettingView citySv;

  @NonNull
  public final SettingView countrySv;

  @NonNull
  public final TextView femaleTv;

  @NonNull
  public final TextView filterSubmitBtn;

  @NonNull
  public final TextView manTv;

  /**
   * Null until setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  public InfoViewModel mViewModel;

  /**
   * Argument order must match the subclass's casts; citySv and countrySv are both SettingView, so
   * exchanging them would compile but swap the two rows.
   */
  public ActivityUserFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageBetweenTv, RangeSeekBar ageSeekBar, TextView allTv, SettingView citySv,
      SettingView countrySv, TextView femaleTv, TextView filterSubmitBtn, TextView manTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageBetweenTv = ageBetweenTv;
    this.ageSeekBar = ageSeekBar;
    this.allTv = allTv;
    this.citySv = citySv;
    this.countrySv = countrySv;
    this.femaleTv = femaleTv;
    this.filterSubmitBtn = filterSubmitBtn;
    this.manTv = manTv;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; when attachToRoot is false, root only supplies
   * layout parameters to the inflated view.
   */
  @NonNull
  public static ActivityUserFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view is returned unattached.
   */
  @NonNull
  public static ActivityUserFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  @NonNull
  public static ActivityUserFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML to inflate and the binding class the runtime builds for
    // it.
    return ViewDataBinding.<ActivityUserFilterBinding>inflateInternal(inflater, R.layout.activity_user_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserFilterBinding>inflateInternal(inflater, R.layout.activity_user_filter, null, false, component);
  }

  @Deprecated
  public static ActivityUserFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic ViewDataBinding result to this type.
    return (ActivityUserFilterBinding)bind(component, view, R.layout.activity_user_filter);
  }
}
