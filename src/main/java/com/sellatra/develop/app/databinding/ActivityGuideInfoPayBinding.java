/*
 * Typed view holder for the activity_guide_info_pay layout, with six final view fields and a
 * nullable InfoViewModel slot. Three of the fields are VMLineView instances from the tools
 * library, alongside the container, title and next button. A binding is obtained either by
 * inflating the layout through one of the inflate overloads or by wrapping an inflated tree with
 * bind. In both cases ViewDataBinding builds the concrete subclass, whose constructor fills the
 * fields here.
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

public abstract class ActivityGuideInfoPayBinding extends ViewDataBinding {
  public ActivityGuideInfoPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoContainer, TextView infoNextBtn, VMLineView infoPayModeAALV,
      VMLineView infoPayModeMeLV, VMLineView infoPayModeYouLV, TextView infoTitleTV) {
    // The base class must register the component and root before the view fields are assigned, and
    // Java requires this call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoContainer = infoContainer;
    this.infoNextBtn = infoNextBtn;
    this.infoPayModeAALV = infoPayModeAALV;
    this.infoPayModeMeLV = infoPayModeMeLV;
    this.infoPayModeYouLV = infoPayModeYouLV;
    this.infoTitleTV = infoTitleTV;
  }

  /**
   * Stays null until setViewModel stores a view model, so getViewModel returns null until then.
   */
  @Bindable
  public InfoViewModel mViewModel;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView infoNextBtn;

  @NonNull
  public final VMLineView infoPayModeAALV;

  @NonNull
  public final VMLineView infoPayModeMeLV;

  @NonNull
  public final VMLineView infoPayModeYouLV;

  @NonNull
  public final TextView infoTitleTV;

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideInfoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a non-null root with attachToRoot true adds the
    // inflated tree to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideInfoPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideInfoPayBinding>inflateInternal(inflater, R.layout.activity_guide_info_pay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Differs from the four-argument overload only by fixing the parent to null and attachToRoot
    // to false.
    return ViewDataBinding.<ActivityGuideInfoPayBinding>inflateInternal(inflater, R.layout.activity_guide_info_pay, null, false, component);
  }

  public static ActivityGuideInfoPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideInfoPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast from the general result, so the view must be the root of an
    // activity_guide_info_pay tree for the cast to hold.
    return (ActivityGuideInfoPayBinding)bind(component, view, R.layout.activity_guide_info_pay);
  }
}
