/*
 * Declares the views and view-model slot of the sign-up screen's binding, leaving the rebinding
 * logic to a subclass that implements setViewModel. It holds final references to the phone and
 * email form fields, the tab headers and indicators, the two timer buttons, the privacy checkbox,
 * and the submit and navigation views. The constructor only stores the views it is handed, so the
 * caller's argument order decides which view lands in which field. Every static inflate and bind
 * entry point ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_sign_up, and
 * fills in DataBindingUtil's default component when none is passed.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.sellatra.develop.app.ui.sign.SignViewModel;
import com.vmloft.develop.library.tools.widget.VMTimerBtn;

/**
 * Abstract because setViewModel needs the subclass's dirty-flag and LiveData handling; callers get
 * an instance through inflate or bind, not through the constructor.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout signByWeChatLL;

  @NonNull
  public final EditText signCodeET;

  @NonNull
  public final ImageView signCodeIcon;

  @NonNull
  public final ConstraintLayout signContainer;

  @NonNull
  public final ConstraintLayout signEmailCL;

  @NonNull
  public final EditText signEmailCodeET;

  @NonNull
  public final ImageView signEmailCodeIcon;

  @NonNull
  public final EditText signEmailET;

  @NonNull
  public final EditText signEmailInviteCodeET;

  @NonNull
  public final ImageView signEmailInviteCodeIcon;

  @NonNull
  public final EditText signEmailPasswordET;

  @NonNull
  public final ImageView signEmailPasswordIcon;

  @NonNull
  public final EditText signEmailPasswordTwoET;

  @NonNull
  public final ImageView signEmailPasswordTwoIcon;

  @NonNull
  public final View signEmailTabIndicator;

  @NonNull
  public final TextView signEmailTabTV;

  @NonNull
  public final VMTimerBtn signEmailTimerBtn;

  @NonNull
  public final TextView signGoIn;

  @NonNull
  public final EditText signInviteCodeET;

  @NonNull
  public final ImageView signInviteCodeIcon;

  @NonNull
  public final ConstraintLayout signPhoneCL;

  @NonNull
  public final EditText signPhoneET;

  @NonNull
  public final View signPhoneTabIndicator;

  @NonNull
  public final TextView signPhoneTabTV;

  @NonNull
  public final CheckBox signPrivacyPolicyCB;

  @NonNull
  public final TextView signPrivacyPolicyTV;

  @NonNull
  public final TextView signSubmitBtn;

  @NonNull
  public final ConstraintLayout signTabContainer;

  @NonNull
  public final VMTimerBtn signTimerBtn;

  /**
   * Null until setViewModel runs; the subclass writes it before flagging a rebind, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  public SignViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots to track;
   * ActivitySignUpBindingImpl passes 1, for the uiState LiveData.
   */
  public ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout signByWeChatLL, EditText signCodeET, ImageView signCodeIcon,
      ConstraintLayout signContainer, ConstraintLayout signEmailCL, EditText signEmailCodeET,
      ImageView signEmailCodeIcon, EditText signEmailET, EditText signEmailInviteCodeET,
      ImageView signEmailInviteCodeIcon, EditText signEmailPasswordET,
      ImageView signEmailPasswordIcon, EditText signEmailPasswordTwoET,
      ImageView signEmailPasswordTwoIcon, View signEmailTabIndicator, TextView signEmailTabTV,
      VMTimerBtn signEmailTimerBtn, TextView signGoIn, EditText signInviteCodeET,
      ImageView signInviteCodeIcon, ConstraintLayout signPhoneCL, EditText signPhoneET,
      View signPhoneTabIndicator, TextView signPhoneTabTV, CheckBox signPrivacyPolicyCB,
      TextView signPrivacyPolicyTV, TextView signSubmitBtn, ConstraintLayout signTabContainer,
      VMTimerBtn signTimerBtn) {
    // The base class must be set up before the fields are assigned, because Java requires super to
    // run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.signByWeChatLL = signByWeChatLL;
    this.signCodeET = signCodeET;
    this.signCodeIcon = signCodeIcon;
    this.signContainer = signContainer;
    this.signEmailCL = signEmailCL;
    this.signEmailCodeET = signEmailCodeET;
    this.signEmailCodeIcon = signEmailCodeIcon;
    this.signEmailET = signEmailET;
    this.signEmailInviteCodeET = signEmailInviteCodeET;
    this.signEmailInviteCodeIcon = signEmailInviteCodeIcon;
    this.signEmailPasswordET = signEmailPasswordET;
    this.signEmailPasswordIcon = signEmailPasswordIcon;
    this.signEmailPasswordTwoET = signEmailPasswordTwoET;
    this.signEmailPasswordTwoIcon = signEmailPasswordTwoIcon;
    this.signEmailTabIndicator = signEmailTabIndicator;
    this.signEmailTabTV = signEmailTabTV;
    this.signEmailTimerBtn = signEmailTimerBtn;
    this.signGoIn = signGoIn;
    this.signInviteCodeET = signInviteCodeET;
    this.signInviteCodeIcon = signInviteCodeIcon;
    this.signPhoneCL = signPhoneCL;
    this.signPhoneET = signPhoneET;
    this.signPhoneTabIndicator = signPhoneTabIndicator;
    this.signPhoneTabTV = signPhoneTabTV;
    this.signPrivacyPolicyCB = signPrivacyPolicyCB;
    this.signPrivacyPolicyTV = signPrivacyPolicyTV;
    this.signSubmitBtn = signSubmitBtn;
    this.signTabContainer = signTabContainer;
    this.signTimerBtn = signTimerBtn;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views
   * update on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable SignViewModel viewModel);

  @Nullable
  public SignViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, then delegates to the four-argument overload; with attachToRoot
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the inflated hierarchy is not attached anywhere and the caller must place
   * getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates with a null root and attachToRoot false, whatever component is given.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from activity_sign_up; the default component is filled in, as in
   * the inflate overloads.
   */
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
