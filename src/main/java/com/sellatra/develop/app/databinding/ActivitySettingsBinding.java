/*
 * Holds typed references to the views of the activity_settings layout plus a slot for a
 * SignViewModel, so callers reach each view through one object instead of looking it up. The
 * inflate and bind overloads that take no component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the overloads that pass R.layout.activity_settings to ViewDataBinding. The
 * concrete subclass finds the views, passes them to the constructor and implements setViewModel,
 * while getViewModel only reads the stored field.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.sign.SignViewModel;
import com.vmloft.develop.library.tools.widget.VMLineView;
import com.vmloft.develop.library.tools.widget.VMTopBar;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Each final view field is set once in the constructor from the view the subclass found by id,
   * so it points at the same view for the binding's whole lifetime.
   */
  @NonNull
  public final VMTopBar commonTopBar;

  @NonNull
  public final LinearLayout commonTopLL;

  @NonNull
  public final View commonTopSpace;

  @NonNull
  public final VMLineView settingsAboutLV;

  @NonNull
  public final VMLineView settingsAgreementLV;

  @NonNull
  public final VMLineView settingsCancelAccountLV;

  @NonNull
  public final VMLineView settingsClearCacheLV;

  @NonNull
  public final VMLineView settingsNotifyLV;

  @NonNull
  public final VMLineView settingsPermissionLV;

  @NonNull
  public final TextView settingsSignOutTV;

  @NonNull
  public final VMLineView settingsVersionLV;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  public SignViewModel mViewModel;

  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VMTopBar commonTopBar, LinearLayout commonTopLL, View commonTopSpace,
      VMLineView settingsAboutLV, VMLineView settingsAgreementLV,
      VMLineView settingsCancelAccountLV, VMLineView settingsClearCacheLV,
      VMLineView settingsNotifyLV, VMLineView settingsPermissionLV, TextView settingsSignOutTV,
      VMLineView settingsVersionLV) {
    // The local field count tells ViewDataBinding how many observable slots to reserve; the
    // settings subclass passes 0, so nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTopBar = commonTopBar;
    this.commonTopLL = commonTopLL;
    this.commonTopSpace = commonTopSpace;
    this.settingsAboutLV = settingsAboutLV;
    this.settingsAgreementLV = settingsAgreementLV;
    this.settingsCancelAccountLV = settingsCancelAccountLV;
    this.settingsClearCacheLV = settingsClearCacheLV;
    this.settingsNotifyLV = settingsNotifyLV;
    this.settingsPermissionLV = settingsPermissionLV;
    this.settingsSignOutTV = settingsSignOutTV;
    this.settingsVersionLV = settingsVersionLV;
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_settings under root and returns the binding created for
    // it, attaching the view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added anywhere, so the
    // caller must place binding.getRoot() itself, for example with setContentView.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library builds for the view, and the result is cast
    // to this type, so the view should be the root of activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }

  /**
   * The subclass decides what setting the view model does, such as whether it marks the binding
   * dirty or schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SignViewModel viewModel);

  @Nullable
  public SignViewModel getViewModel() {
    return mViewModel;
  }
}
