/*
 * Declares the typed binding for the activity_invite layout: 21 view references fixed at
 * construction and a bindable InfoViewModel slot left for a subclass to fill through setViewModel.
 * Instances come from the static inflate and bind methods, which pass the layout id to the data
 * binding library and cast its result. Overloads without a component argument fall back to
 * DataBindingUtil's default component, while the deprecated ones take the component explicitly.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.vmloft.develop.library.tools.widget.VMRatioLayout;
import com.vmloft.develop.library.tools.widget.VMTopBar;

public abstract class ActivityInviteBinding extends ViewDataBinding {
  @NonNull
  public final View awardRecordLine;

  @NonNull
  public final RelativeLayout awardRecordRv;

  @NonNull
  public final VMTopBar commonTopBar;

  @NonNull
  public final LinearLayout commonTopLL;

  @NonNull
  public final View commonTopSpace;

  @NonNull
  public final TextView inviteCodeTV;

  @NonNull
  public final ConstraintLayout inviteContainerCL;

  @NonNull
  public final ImageView inviteCoverIV;

  @NonNull
  public final VMRatioLayout inviteCoverRL;

  @NonNull
  public final ImageView inviteLogoIV;

  @NonNull
  public final View inviteRecordLine;

  @NonNull
  public final RecyclerView inviteRecordRecycle;

  @NonNull
  public final RelativeLayout inviteRecordRv;

  @NonNull
  public final LinearLayout inviteTab;

  @NonNull
  public final LinearLayout qqLv;

  @NonNull
  public final LinearLayout qqZoneLv;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final LinearLayout saveImageLv;

  @NonNull
  public final LinearLayout shareLv;

  @NonNull
  public final LinearLayout wechatLv;

  @NonNull
  public final LinearLayout wxMomentLv;

  /**
   * Returned by getViewModel; only a subclass writes it, and it may be null.
   */
  @Bindable
  public InfoViewModel mViewModel;

  /**
   * Parameters come in name order, not layout order, so a subclass must match each view to its
   * parameter by position here, not by slot index.
   */
  public ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View awardRecordLine, RelativeLayout awardRecordRv, VMTopBar commonTopBar,
      LinearLayout commonTopLL, View commonTopSpace, TextView inviteCodeTV,
      ConstraintLayout inviteContainerCL, ImageView inviteCoverIV, VMRatioLayout inviteCoverRL,
      ImageView inviteLogoIV, View inviteRecordLine, RecyclerView inviteRecordRecycle,
      RelativeLayout inviteRecordRv, LinearLayout inviteTab, LinearLayout qqLv,
      LinearLayout qqZoneLv, ImageView qrCodeIv, LinearLayout saveImageLv, LinearLayout shareLv,
      LinearLayout wechatLv, LinearLayout wxMomentLv) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.awardRecordLine = awardRecordLine;
    this.awardRecordRv = awardRecordRv;
    this.commonTopBar = commonTopBar;
    this.commonTopLL = commonTopLL;
    this.commonTopSpace = commonTopSpace;
    this.inviteCodeTV = inviteCodeTV;
    this.inviteContainerCL = inviteContainerCL;
    this.inviteCoverIV = inviteCoverIV;
    this.inviteCoverRL = inviteCoverRL;
    this.inviteLogoIV = inviteLogoIV;
    this.inviteRecordLine = inviteRecordLine;
    this.inviteRecordRecycle = inviteRecordRecycle;
    this.inviteRecordRv = inviteRecordRv;
    this.inviteTab = inviteTab;
    this.qqLv = qqLv;
    this.qqZoneLv = qqZoneLv;
    this.qrCodeIv = qrCodeIv;
    this.saveImageLv = saveImageLv;
    this.shareLv = shareLv;
    this.wechatLv = wechatLv;
    this.wxMomentLv = wxMomentLv;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_invite into root, attaching it when attachToRoot is true, and returns it
    // as this binding type.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this delegates to the overload that inflates unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the root view is returned without being added to a
    // ViewGroup.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, null, false, component);
  }

  public static ActivityInviteBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library to bind view for the activity_invite layout id and casts the result.
    return (ActivityInviteBinding)bind(component, view, R.layout.activity_invite);
  }
}
