/*
 * Holds typed references to the views of the activity_free_ticket layout plus a WalletViewModel
 * slot, and offers static factories that inflate or bind that layout. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the overloads that take one.
 * Those overloads hand ViewDataBinding the layout id, and the concrete subclass fills the view
 * fields through this class's constructor. A caller creates the binding first and can then hand it
 * a view model with setViewModel.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.wallet.WalletViewModel;

public abstract class ActivityFreeTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTitleTv;

  @NonNull
  public final TextView certTv;

  @NonNull
  public final View commonTopSpace;

  @NonNull
  public final TextView fillWxTv;

  @NonNull
  public final ImageView freeIconIv;

  @NonNull
  public final RecyclerView freeRecycle;

  @NonNull
  public final TextView freeTitleTv;

  @NonNull
  public final TextView getTempViewTv;

  @NonNull
  public final TextView inviteTitleTv;

  @NonNull
  public final TextView inviteTv;

  @NonNull
  public final TextView tempVipCountTv;

  @NonNull
  public final ImageButton topBarIconBtn;

  @Bindable
  public WalletViewModel mViewModel;

  /**
   * Each view is stored once here. The subclass must pass its bindings array entries in exactly
   * this parameter order: a wrong TextView would silently land in the wrong field, while a wrong
   * type fails at the subclass's cast.
   */
  public ActivityFreeTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerTitleTv, TextView certTv, View commonTopSpace, TextView fillWxTv,
      ImageView freeIconIv, RecyclerView freeRecycle, TextView freeTitleTv, TextView getTempViewTv,
      TextView inviteTitleTv, TextView inviteTv, TextView tempVipCountTv, ImageButton topBarIconBtn) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTitleTv = centerTitleTv;
    this.certTv = certTv;
    this.commonTopSpace = commonTopSpace;
    this.fillWxTv = fillWxTv;
    this.freeIconIv = freeIconIv;
    this.freeRecycle = freeRecycle;
    this.freeTitleTv = freeTitleTv;
    this.getTempViewTv = getTempViewTv;
    this.inviteTitleTv = inviteTitleTv;
    this.inviteTv = inviteTv;
    this.tempVipCountTv = tempVipCountTv;
    this.topBarIconBtn = topBarIconBtn;
  }

  /**
   * Abstract so the concrete subclass decides what assignment does.
   */
  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  @Nullable
  public WalletViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFreeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null the layout is inflated detached; with attachToRoot true the inflated views
    // are added under root.
    return ViewDataBinding.<ActivityFreeTicketBinding>inflateInternal(inflater, R.layout.activity_free_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's parent-dependent layout params are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivityFreeTicketBinding>inflateInternal(inflater, R.layout.activity_free_ticket, null, false, component);
  }

  public static ActivityFreeTicketBinding bind(@NonNull View view) {
    // For a view already inflated from activity_free_ticket, for example by an activity's
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_free_ticket, because the base bind looks the
    // binding class up by that layout id.
    return (ActivityFreeTicketBinding)bind(component, view, R.layout.activity_free_ticket);
  }
}
