/*
 * Typed view holder for the activity_guide_info_sex layout, exposing a container, a title, a next
 * button and two VMLineView fields, plus a nullable InfoViewModel slot. The inflate overloads
 * create a new view tree from the layout id, while bind adopts an existing one. Both hand the work
 * to ViewDataBinding, which builds the concrete subclass that passes the five views into this
 * constructor. setViewModel is left for that subclass to implement.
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

public abstract class ActivityGuideInfoSexBinding extends ViewDataBinding {
  public ActivityGuideInfoSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoContainer, TextView infoNextBtn, VMLineView infoSexManLV,
      VMLineView infoSexWomanLV, TextView infoTitleTV) {
    // The base constructor receives the component, root and observed field count before the final
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoContainer = infoContainer;
    this.infoNextBtn = infoNextBtn;
    this.infoSexManLV = infoSexManLV;
    this.infoSexWomanLV = infoSexWomanLV;
    this.infoTitleTV = infoTitleTV;
  }

  /**
   * Keeps the view model set through setViewModel; it reads null until one is set.
   */
  @Bindable
  public InfoViewModel mViewModel;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView infoNextBtn;

  @NonNull
  public final VMLineView infoSexManLV;

  @NonNull
  public final VMLineView infoSexWomanLV;

  @NonNull
  public final TextView infoTitleTV;

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideInfoSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; attachToRoot true adds the inflated tree to root, while
    // false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideInfoSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a component reach inflateInternal with this layout id, which
    // decides which binding type is created.
    return ViewDataBinding.<ActivityGuideInfoSexBinding>inflateInternal(inflater, R.layout.activity_guide_info_sex, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with the parent fixed to null and attachToRoot to false.
    return ViewDataBinding.<ActivityGuideInfoSexBinding>inflateInternal(inflater, R.layout.activity_guide_info_sex, null, false, component);
  }

  public static ActivityGuideInfoSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideInfoSexBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind result is cast here, so the view must be the root of an
    // activity_guide_info_sex tree for the cast to hold.
    return (ActivityGuideInfoSexBinding)bind(component, view, R.layout.activity_guide_info_sex);
  }
}
