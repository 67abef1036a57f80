/*
 * Declares the binding for the account screen layout and exposes a bindable WalletViewModel slot.
 * Its views are a refresh container, an amount line, a top-up label, a RecyclerView, a background
 * image and a top bar group. Every inflate and bind method resolves R.layout.activity_accont
 * through ViewDataBinding and returns the concrete subclass, which finds the views and implements
 * setViewModel.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.wallet.WalletViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.widget.VMTopBar;

public abstract class ActivityAccontBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView TicketTypeRecycle;

  @NonNull
  public final SmartRefreshLayout accountRefresh;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView bgAccount;

  /**
   * Top bar view whose id is taken from the com.lzj.sidebar library's resources rather than the
   * app's, as the subclass's id table shows.
   */
  @NonNull
  public final VMTopBar commonTopBar;

  @NonNull
  public final LinearLayout commonTopLL;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it; its id also comes from
   * the com.lzj.sidebar resources.
   */
  @NonNull
  public final View commonTopSpace;

  @NonNull
  public final TextView topUpTv;

  /**
   * Null until setViewModel assigns it; getViewModel reads it back.
   */
  @Bindable
  public WalletViewModel mViewModel;

  /**
   * Stores the eight views exactly as passed; the subclass decides which bindings slot feeds each
   * parameter.
   */
  public ActivityAccontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView TicketTypeRecycle, SmartRefreshLayout accountRefresh, TextView amountTv,
      ImageView bgAccount, VMTopBar commonTopBar, LinearLayout commonTopLL, View commonTopSpace,
      TextView topUpTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TicketTypeRecycle = TicketTypeRecycle;
    this.accountRefresh = accountRefresh;
    this.amountTv = amountTv;
    this.bgAccount = bgAccount;
    this.commonTopBar = commonTopBar;
    this.commonTopLL = commonTopLL;
    this.commonTopSpace = commonTopSpace;
    this.topUpTv = topUpTv;
  }

  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  @Nullable
  public WalletViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccontBinding>inflateInternal(inflater, R.layout.activity_accont, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root comes back unattached and gets no
    // layout params derived from a parent.
    return ViewDataBinding.<ActivityAccontBinding>inflateInternal(inflater, R.layout.activity_accont, null, false, component);
  }

  public static ActivityAccontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccontBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; view should be the root of an activity_accont layout.
    return (ActivityAccontBinding)bind(component, view, R.layout.activity_accont);
  }
}
