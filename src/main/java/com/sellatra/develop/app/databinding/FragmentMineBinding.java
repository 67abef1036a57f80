/*
 * Declares the binding type for the fragment_mine layout. It exposes twenty-three views as public
 * final fields and holds a bindable MsgViewModel. Its static inflate and bind overloads pass
 * R.layout.fragment_mine to ViewDataBinding.inflateInternal or bind, which produce the concrete
 * subclass that supplies setViewModel. The overloads without a component argument use
 * DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.msg.MsgViewModel;
import com.vmloft.develop.library.tools.widget.VMLineView;

public abstract class FragmentMineBinding extends ViewDataBinding {

  /**
   * Every view field is assigned exactly once, from the constructor argument of the same name, so
   * a binding's views cannot be swapped afterwards.
   */
  @NonNull
  public final VMLineView fillInviteCodeLV;

  @NonNull
  public final TextView mineAgeTV;

  @NonNull
  public final VMLineView mineAlbumLV;

  @NonNull
  public final VMLineView mineAppointmentRecordLV;

  @NonNull
  public final ImageView mineAvatarIV;

  @NonNull
  public final VMLineView mineCustomerService;

  @NonNull
  public final VMLineView mineDynamicLV;

  @NonNull
  public final VMLineView mineFeedbackLV;

  @NonNull
  public final VMLineView mineFilterLV;

  @NonNull
  public final TextView mineFunctionInvite;

  @NonNull
  public final LinearLayout mineFunctionLv;

  @NonNull
  public final TextView mineFunctionVip;

  @NonNull
  public final TextView mineFunctionWallet;

  @NonNull
  public final VMLineView mineHelpLV;

  @NonNull
  public final ConstraintLayout mineInfoTopCL;

  @NonNull
  public final VMLineView mineJourneyLV;

  @NonNull
  public final LinearLayout mineMenuContainerLL;

  @NonNull
  public final TextView mineNameTV;

  @NonNull
  public final VMLineView mineOfflineVideoLV;

  @NonNull
  public final VMLineView mineSettingsLV;

  @NonNull
  public final ImageView mineSexIV;

  @NonNull
  public final VMLineView mineUserInfoLV;

  @NonNull
  public final ImageView mineVipIv;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  public MsgViewModel mViewModel;

  /**
   * Parameters are ordered alphabetically by field name, not by their place in the layout. Many
   * share the type VMLineView, so a caller that swaps two of them still compiles but wires the
   * wrong views.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VMLineView fillInviteCodeLV, TextView mineAgeTV, VMLineView mineAlbumLV,
      VMLineView mineAppointmentRecordLV, ImageView mineAvatarIV, VMLineView mineCustomerService,
      VMLineView mineDynamicLV, VMLineView mineFeedbackLV, VMLineView mineFilterLV,
      TextView mineFunctionInvite, LinearLayout mineFunctionLv, TextView mineFunctionVip,
      TextView mineFunctionWallet, VMLineView mineHelpLV, ConstraintLayout mineInfoTopCL,
      VMLineView mineJourneyLV, LinearLayout mineMenuContainerLL, TextView mineNameTV,
      VMLineView mineOfflineVideoLV, VMLineView mineSettingsLV, ImageView mineSexIV,
      VMLineView mineUserInfoLV, ImageView mineVipIv) {
    // The local field count goes to the base class before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.fillInviteCodeLV = fillInviteCodeLV;
    this.mineAgeTV = mineAgeTV;
    this.mineAlbumLV = mineAlbumLV;
    this.mineAppointmentRecordLV = mineAppointmentRecordLV;
    this.mineAvatarIV = mineAvatarIV;
    this.mineCustomerService = mineCustomerService;
    this.mineDynamicLV = mineDynamicLV;
    this.mineFeedbackLV = mineFeedbackLV;
    this.mineFilterLV = mineFilterLV;
    this.mineFunctionInvite = mineFunctionInvite;
    this.mineFunctionLv = mineFunctionLv;
    this.mineFunctionVip = mineFunctionVip;
    this.mineFunctionWallet = mineFunctionWallet;
    this.mineHelpLV = mineHelpLV;
    this.mineInfoTopCL = mineInfoTopCL;
    this.mineJourneyLV = mineJourneyLV;
    this.mineMenuContainerLL = mineMenuContainerLL;
    this.mineNameTV = mineNameTV;
    this.mineOfflineVideoLV = mineOfflineVideoLV;
    this.mineSettingsLV = mineSettingsLV;
    this.mineSexIV = mineSexIV;
    this.mineUserInfoLV = mineUserInfoLV;
    this.mineVipIv = mineVipIv;
  }

  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_mine, using the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
