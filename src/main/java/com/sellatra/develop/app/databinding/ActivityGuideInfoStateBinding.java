/*
 * Holds the three id-bearing views of activity_guide_info_state as public final fields, plus the
 * InfoViewModel slot that subclasses fill. The static inflate and bind overloads without a
 * component fetch DataBindingUtil's default component. They forward to the overloads taking
 * Object, which call ViewDataBinding.inflateInternal or bind with this layout's id. The concrete
 * instance returned is chosen by the binding mapper, not here.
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

/**
 * Binding for the wanted-countries step of the guide: the countries row, the next button and the card container.
 */
public abstract class ActivityGuideInfoStateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView infoNextBtn;

  @NonNull
  public final VMLineView infoStateLV;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected InfoViewModel mViewModel;

  /**
   * _localFieldCount sizes the superclass's table of observed fields. The view arguments arrive
   * already found in the layout.
   */
  protected ActivityGuideInfoStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout infoContainer, TextView infoNextBtn, VMLineView infoStateLV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoContainer = infoContainer;
    this.infoNextBtn = infoNextBtn;
    this.infoStateLV = infoStateLV;
  }

  /**
   * Subclasses decide what setting the model does to pending bindings.
   */
  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideInfoStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_guide_info_state, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGuideInfoStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_guide_info_state and returns the binding that the mapper creates
    // for it.
    return ViewDataBinding.<ActivityGuideInfoStateBinding>inflateInternal(inflater, R.layout.activity_guide_info_state, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideInfoStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached, with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_guide_info_state, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGuideInfoStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideInfoStateBinding>inflateInternal(inflater, R.layout.activity_guide_info_state, null, false, component);
  }

  public static ActivityGuideInfoStateBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGuideInfoStateBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding, so the cast relies on the mapper producing this layout's
    // binding for the id.
    return (ActivityGuideInfoStateBinding)bind(component, view, R.layout.activity_guide_info_state);
  }
}
