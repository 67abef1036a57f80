/*
 * Holds typed references to the views of activity_sign_in, among them the phone EditText and
 * several text, image and layout views, plus a SignViewModel slot. Inflate and bind overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to overloads that
 * hand R.layout.activity_sign_in to ViewDataBinding. The subclass finds the nine views, passes
 * them through the constructor and implements setViewModel so that setting the view model
 * schedules a rebind, while getViewModel only reads the field.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementPolicy;

  @NonNull
  public final ImageView guideLogo;

  @NonNull
  public final LinearLayout signByWeChatLL;

  @NonNull
  public final ImageView signCheckBox;

  @NonNull
  public final ConstraintLayout signContainer;

  @NonNull
  public final EditText signPhoneET;

  @NonNull
  public final LinearLayout signPrivacyLv;

  @NonNull
  public final TextView signTimerBtn;

  @NonNull
  public final TextView uerPolicy;

  /**
   * Set by the subclass's setViewModel, which also flags the change so the next bind pass reads
   * the view model's UI state.
   */
  @Bindable
  public SignViewModel mViewModel;

  public ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementPolicy, ImageView guideLogo, LinearLayout signByWeChatLL,
      ImageView signCheckBox, ConstraintLayout signContainer, EditText signPhoneET,
      LinearLayout signPrivacyLv, TextView signTimerBtn, TextView uerPolicy) {
    // The subclass passes a local field count of 1, reserving the slot where it observes the view
    // model's UI state LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementPolicy = agreementPolicy;
    this.guideLogo = guideLogo;
    this.signByWeChatLL = signByWeChatLL;
    this.signCheckBox = signCheckBox;
    this.signContainer = signContainer;
    this.signPhoneET = signPhoneET;
    this.signPrivacyLv = signPrivacyLv;
    this.signTimerBtn = signTimerBtn;
    this.uerPolicy = uerPolicy;
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_sign_in under root and returns its binding; with attachToRoot false, root
    // only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is neither attached nor given a parent's layout params, so the
    // caller places the returned root itself.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding built for the view, and the result is cast to this type,
    // so the view should be the root of activity_sign_in.
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }

  /**
   * The subclass stores the view model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SignViewModel viewModel);

  @Nullable
  public SignViewModel getViewModel() {
    return mViewModel;
  }
}
