/*
 * Exposes typed fields for the views of the activity_guide_info_address layout, including two
 * WheelPickers, the mask LinearLayout around them and the VMLineView row. It also carries an
 * InfoViewModel slot. The component-free inflate and bind overloads fetch DataBindingUtil's
 * default component and delegate to the overloads that take one. Those pass this layout's id to
 * ViewDataBinding, and the concrete subclass fills the final fields through the constructor.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.vmloft.develop.library.tools.widget.VMLineView;

public abstract class ActivityGuideInfoAddressBinding extends ViewDataBinding {
  @NonNull
  public final VMLineView infoAddressLV;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView infoNextBtn;

  @NonNull
  public final WheelPicker infoPickerCity;

  @NonNull
  public final LinearLayout infoPickerMaskLL;

  @NonNull
  public final TextView infoPickerOKTV;

  @NonNull
  public final WheelPicker infoPickerProvince;

  @NonNull
  public final TextView infoPickerTitleTV;

  @NonNull
  public final TextView infoTitleTV;

  /**
   * Set only through the subclass's setViewModel and null until then, so callers of getViewModel
   * must handle null.
   */
  @Bindable
  public InfoViewModel mViewModel;

  /**
   * Parameter order is the contract with the subclass's casts: the province and city pickers share
   * a type, so swapping their bindings entries would compile and run but put each picker in the
   * other's field.
   */
  public ActivityGuideInfoAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VMLineView infoAddressLV, ConstraintLayout infoContainer,
      TextView infoNextBtn, WheelPicker infoPickerCity, LinearLayout infoPickerMaskLL,
      TextView infoPickerOKTV, WheelPicker infoPickerProvince, TextView infoPickerTitleTV,
      TextView infoTitleTV) {
    // The subclass passes 0 here, so the base class watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoAddressLV = infoAddressLV;
    this.infoContainer = infoContainer;
    this.infoNextBtn = infoNextBtn;
    this.infoPickerCity = infoPickerCity;
    this.infoPickerMaskLL = infoPickerMaskLL;
    this.infoPickerOKTV = infoPickerOKTV;
    this.infoPickerProvince = infoPickerProvince;
    this.infoPickerTitleTV = infoPickerTitleTV;
    this.infoTitleTV = infoTitleTV;
  }

  /**
   * Abstract so the concrete subclass controls what storing the model does.
   */
  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideInfoAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the registered default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideInfoAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root; otherwise the layout is inflated
    // detached.
    return ViewDataBinding.<ActivityGuideInfoAddressBinding>inflateInternal(inflater, R.layout.activity_guide_info_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideInfoAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's parent-dependent params are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideInfoAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parented overload with a null root and no attaching.
    return ViewDataBinding.<ActivityGuideInfoAddressBinding>inflateInternal(inflater, R.layout.activity_guide_info_address, null, false, component);
  }

  public static ActivityGuideInfoAddressBinding bind(@NonNull View view) {
    // Meant for a view that was inflated from activity_guide_info_address.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideInfoAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by this layout id, so a view from any other layout breaks
    // the cast.
    return (ActivityGuideInfoAddressBinding)bind(component, view, R.layout.activity_guide_info_address);
  }
}
