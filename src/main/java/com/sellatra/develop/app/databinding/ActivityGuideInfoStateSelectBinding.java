/*
 * Exposes the five id-bearing views of activity_guide_info_state_select and an InfoViewModel slot
 * to the screen using this layout. Instances come from the static inflate and bind overloads. The
 * ones without a component look up DataBindingUtil's default component. All of them end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_guide_info_state_select, which
 * return the implementation the mapper builds for that id.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lzj.sidebar.SideBarLayout;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.vmloft.develop.library.tools.widget.VMViewGroup;

/**
 * Binding for the country / city selection list with its search box, index side bar and selected chips.
 */
public abstract class ActivityGuideInfoStateSelectBinding extends ViewDataBinding {
  /**
   * All five fields are final and set once in the constructor, so a binding instance always refers
   * to the same view objects.
   */
  @NonNull
  public final RecyclerView stateRecyclerView;

  @NonNull
  public final EditText stateSearchET;

  @NonNull
  public final TextView stateSelectTipsTV;

  @NonNull
  public final VMViewGroup stateSelectViewGroup;

  @NonNull
  public final SideBarLayout stateSideBar;

  /**
   * Written only by the implementation's setViewModel and read through getViewModel, which returns
   * null before that.
   */
  @Bindable
  protected InfoViewModel mViewModel;

  /**
   * The view arguments come in field order, not in the order of the layout slots; the
   * implementation maps the slots to them.
   */
  protected ActivityGuideInfoStateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView stateRecyclerView, EditText stateSearchET, TextView stateSelectTipsTV, VMViewGroup stateSelectViewGroup, SideBarLayout stateSideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateRecyclerView = stateRecyclerView;
    this.stateSearchET = stateSearchET;
    this.stateSelectTipsTV = stateSelectTipsTV;
    this.stateSelectViewGroup = stateSelectViewGroup;
    this.stateSideBar = stateSideBar;
  }

  /**
   * Abstract, so the layout's concrete binding decides how storing the model affects rebinding.
   */
  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideInfoStateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false still lets the parent supply layout params without
    // the view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_guide_info_state_select, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGuideInfoStateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the select layout through ViewDataBinding.inflateInternal with the given component,
    // which may be null.
    return ViewDataBinding.<ActivityGuideInfoStateSelectBinding>inflateInternal(inflater, R.layout.activity_guide_info_state_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideInfoStateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_guide_info_state_select, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGuideInfoStateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add binding.getRoot() to a view
    // tree itself.
    return ViewDataBinding.<ActivityGuideInfoStateSelectBinding>inflateInternal(inflater, R.layout.activity_guide_info_state_select, null, false, component);
  }

  public static ActivityGuideInfoStateSelectBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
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
  public static ActivityGuideInfoStateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that bind returns for this layout id.
    return (ActivityGuideInfoStateSelectBinding)bind(component, view, R.layout.activity_guide_info_state_select);
  }
}
