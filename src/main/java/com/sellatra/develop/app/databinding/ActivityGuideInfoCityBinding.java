/*
 * Holds typed references to the views of the activity_guide_info_city layout (title and
 * description text, a VMLineView, a next button and an inner container) plus an InfoViewModel
 * slot. The static inflate and bind factories send that layout id to ViewDataBinding, which
 * supplies the concrete subclass. The subclass fills these fields and implements setViewModel.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.vmloft.develop.library.tools.widget.VMLineView;

public abstract class ActivityGuideInfoCityBinding extends ViewDataBinding {
  /**
   * Final view references, set once by the constructor from the subclass's slot array.
   */
  @NonNull
  public final VMLineView infoCityLV;

  /**
   * An inner container, not the root; the subclass keeps the root separately.
   */
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView infoDescTV;

  @NonNull
  public final TextView infoNextBtn;

  @NonNull
  public final TextView infoTitleTV;

  /**
   * Current model, read by getViewModel and assigned by the subclass setter.
   */
  @Bindable
  public InfoViewModel mViewModel;

  public ActivityGuideInfoCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VMLineView infoCityLV, ConstraintLayout infoContainer, TextView infoDescTV,
      TextView infoNextBtn, TextView infoTitleTV) {
    // The subclass passes 0 local fields, because this layout observes no data.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoCityLV = infoCityLV;
    this.infoContainer = infoContainer;
    this.infoDescTV = infoDescTV;
    this.infoNextBtn = infoNextBtn;
    this.infoTitleTV = infoTitleTV;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideInfoCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideInfoCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideInfoCityBinding>inflateInternal(inflater, R.layout.activity_guide_info_city, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller chooses the parent and whether to attach; the layout id stays fixed.
    return ViewDataBinding.<ActivityGuideInfoCityBinding>inflateInternal(inflater, R.layout.activity_guide_info_city, root, attachToRoot, component);
  }

  public static ActivityGuideInfoCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideInfoCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match this view to its binding class before the cast.
    return (ActivityGuideInfoCityBinding)bind(component, view, R.layout.activity_guide_info_city);
  }
}
