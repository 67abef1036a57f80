/*
 * Holds typed references to the views of activity_settings_info_edit, among them the EditText
 * infoInputET, plus a slot for an EditInfoViewModel. The inflate and bind overloads without a
 * component substitute DataBindingUtil.getDefaultComponent() and forward to the overloads that
 * pass R.layout.activity_settings_info_edit to ViewDataBinding, so every entry point builds a
 * binding for that same layout. The subclass supplies the four views through the constructor and
 * implements setViewModel, and getViewModel returns the stored field.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.settings.info.EditInfoViewModel;
import com.vmloft.develop.library.tools.widget.VMTopBar;

public abstract class ActivitySettingsInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final VMTopBar commonTopBar;

  @NonNull
  public final LinearLayout commonTopLL;

  @NonNull
  public final View commonTopSpace;

  /**
   * The subclass installs no listener or binding expression on this view, so its text has to be
   * read from the view itself.
   */
  @NonNull
  public final EditText infoInputET;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  public EditInfoViewModel mViewModel;

  public ActivitySettingsInfoEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VMTopBar commonTopBar, LinearLayout commonTopLL, View commonTopSpace,
      EditText infoInputET) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTopBar = commonTopBar;
    this.commonTopLL = commonTopLL;
    this.commonTopSpace = commonTopSpace;
    this.infoInputET = infoInputET;
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ActivitySettingsInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this id under root and returns the binding created
    // for it.
    return ViewDataBinding.<ActivitySettingsInfoEditBinding>inflateInternal(inflater, R.layout.activity_settings_info_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ActivitySettingsInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view gets no layout params from a parent and is not attached, so
    // the caller places it.
    return ViewDataBinding.<ActivitySettingsInfoEditBinding>inflateInternal(inflater, R.layout.activity_settings_info_edit, null, false, component);
  }

  @NonNull
  public static ActivitySettingsInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsInfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivitySettingsInfoEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // That layout id selects the binding built for the view, and the result is cast to this type,
    // so the view should be the root of activity_settings_info_edit.
    return (ActivitySettingsInfoEditBinding)bind(component, view, R.layout.activity_settings_info_edit);
  }

  public abstract void setViewModel(@Nullable EditInfoViewModel viewModel);

  @Nullable
  public EditInfoViewModel getViewModel() {
    return mViewModel;
  }
}
