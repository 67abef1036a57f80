/*
 * Gives typed access to the views of the activity_guide_info_age layout: a single age WheelPicker,
 * its mask LinearLayout, title and OK texts, the VMLineView row and the next button. It also
 * carries an InfoViewModel slot. The static inflate and bind overloads without a component supply
 * DataBindingUtil's default one, and the component overloads hand this layout's id to
 * ViewDataBinding. The concrete subclass populates the final fields through the constructor.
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

public abstract class ActivityGuideInfoAgeBinding extends ViewDataBinding {
  @NonNull
  public final VMLineView infoAgeLV;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView infoNextBtn;

  @NonNull
  public final WheelPicker infoPickerAge;

  @NonNull
  public final LinearLayout infoPickerMaskLL;

  @NonNull
  public final TextView infoPickerOKTV;

  @NonNull
  public final TextView infoPickerTitleTV;

  @NonNull
  public final TextView infoTitleTV;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  public InfoViewModel mViewModel;

  /**
   * The subclass must pass bindings entries in this order: the four TextViews share a type, so a
   * misordered entry would go unnoticed rather than fail a cast.
   */
  public ActivityGuideInfoAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VMLineView infoAgeLV, ConstraintLayout infoContainer, TextView infoNextBtn,
      WheelPicker infoPickerAge, LinearLayout infoPickerMaskLL, TextView infoPickerOKTV,
      TextView infoPickerTitleTV, TextView infoTitleTV) {
    // Receives 0 from the subclass, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoAgeLV = infoAgeLV;
    this.infoContainer = infoContainer;
    this.infoNextBtn = infoNextBtn;
    this.infoPickerAge = infoPickerAge;
    this.infoPickerMaskLL = infoPickerMaskLL;
    this.infoPickerOKTV = infoPickerOKTV;
    this.infoPickerTitleTV = infoPickerTitleTV;
    this.infoTitleTV = infoTitleTV;
  }

  /**
   * Left abstract so the subclass decides the storing behaviour.
   */
  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideInfoAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideInfoAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the layout is inflated detached and attachToRoot has no effect.
    return ViewDataBinding.<ActivityGuideInfoAgeBinding>inflateInternal(inflater, R.layout.activity_guide_info_age, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideInfoAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's parent-dependent layout params go unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideInfoAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root with attachToRoot false.
    return ViewDataBinding.<ActivityGuideInfoAgeBinding>inflateInternal(inflater, R.layout.activity_guide_info_age, null, false, component);
  }

  public static ActivityGuideInfoAgeBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_guide_info_age.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideInfoAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout id, so the cast fails for a view from another layout.
    return (ActivityGuideInfoAgeBinding)bind(component, view, R.layout.activity_guide_info_age);
  }
}
