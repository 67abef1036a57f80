/*
 * Holds the views of the VIP top-up layout: two lists, two text views, the payment radio button
 * and the container layout. It also keeps the WalletViewModel that the concrete class assigns. The
 * static inflate and bind overloads create or attach instances for R.layout.activity_vip_top. The
 * short forms fetch DataBindingUtil's default component and pass it as Object to the forms that
 * call ViewDataBinding. The constructor fills the six view fields once, and only setViewModel
 * changes mViewModel afterwards.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.wallet.WalletViewModel;

/**
 * Binding for the VIP top-up screen: the plans, the payment choice, the confirm button and the VIP content list.
 */
public abstract class ActivityVipTopBinding extends ViewDataBinding {
  /**
   * The radio button that ActivityVipTopBindingImpl takes from the view with id aliPayRb.
   */
  @NonNull
  public final RadioButton aliPayRb;

  /**
   * The relative layout that ActivityVipTopBindingImpl takes from the view with id opUpLayout.
   */
  @NonNull
  public final RelativeLayout opUpLayout;

  @NonNull
  public final TextView topUpConfirmTv;

  /**
   * A list that ActivityVipTopBindingImpl fills from the view with id topUpRecycle. Its adapter is
   * set elsewhere.
   */
  @NonNull
  public final RecyclerView topUpRecycle;

  @NonNull
  public final TextView topUpTv;

  /**
   * A second list, taken from the view with id vipContentRecycle.
   */
  @NonNull
  public final RecyclerView vipContentRecycle;

  /**
   * Null until setViewModel assigns it. The Bindable mark registers it with the binding system as
   * a property.
   */
  @Bindable
  protected WalletViewModel mViewModel;

  /**
   * ActivityVipTopBindingImpl passes 0 for _localFieldCount because no fields are observed.
   */
  protected ActivityVipTopBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton aliPayRb, RelativeLayout opUpLayout, TextView topUpConfirmTv, RecyclerView topUpRecycle, TextView topUpTv, RecyclerView vipContentRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPayRb = aliPayRb;
    this.opUpLayout = opUpLayout;
    this.topUpConfirmTv = topUpConfirmTv;
    this.topUpRecycle = topUpRecycle;
    this.topUpTv = topUpTv;
    this.vipContentRecycle = vipContentRecycle;
  }

  /**
   * The concrete class implements this by storing the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  @Nullable
  public WalletViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVipTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_vip_top, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVipTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, the view comes back unattached and root only provides layout
    // parameters, as LayoutInflater does.
    return ViewDataBinding.<ActivityVipTopBinding>inflateInternal(inflater, R.layout.activity_vip_top, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_vip_top, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVipTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater does not apply the root view's layout attributes until the
    // view is added to a container.
    return ViewDataBinding.<ActivityVipTopBinding>inflateInternal(inflater, R.layout.activity_vip_top, null, false, component);
  }

  public static ActivityVipTopBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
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
  public static ActivityVipTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from R.layout.activity_vip_top.
    return (ActivityVipTopBinding)bind(component, view, R.layout.activity_vip_top);
  }
}
