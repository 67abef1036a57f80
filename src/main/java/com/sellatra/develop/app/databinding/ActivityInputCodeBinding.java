/*
 * Declares the typed binding for the activity_input_code layout: four view references fixed at
 * construction and a bindable SignViewModel slot that a subclass fills. Callers get an instance
 * through the static inflate or bind methods, which hand the layout id to the data binding library
 * and cast the result. Overloads without a component argument supply DataBindingUtil's default
 * component, while the deprecated ones take it explicitly.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.sign.SignViewModel;
import com.sellatra.develop.app.ui.widget.CodeEditTextView;

public abstract class ActivityInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guideLogo;

  @NonNull
  public final CodeEditTextView inputCodeET;

  @NonNull
  public final ConstraintLayout signContainer;

  @NonNull
  public final TextView signSubmitBtn;

  /**
   * Returned by getViewModel; only the subclass's setViewModel writes it, and it may stay null.
   */
  @Bindable
  public SignViewModel mViewModel;

  public ActivityInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guideLogo, CodeEditTextView inputCodeET, ConstraintLayout signContainer,
      TextView signSubmitBtn) {
    // The local field count tells the base class how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLogo = guideLogo;
    this.inputCodeET = inputCodeET;
    this.signContainer = signContainer;
    this.signSubmitBtn = signSubmitBtn;
  }

  public abstract void setViewModel(@Nullable SignViewModel viewModel);

  @Nullable
  public SignViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_input_code and returns it typed; whether the root view joins root depends
    // on attachToRoot.
    return ViewDataBinding.<ActivityInputCodeBinding>inflateInternal(inflater, R.layout.activity_input_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this forwards to the overload that inflates unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not added to any
    // ViewGroup.
    return ViewDataBinding.<ActivityInputCodeBinding>inflateInternal(inflater, R.layout.activity_input_code, null, false, component);
  }

  public static ActivityInputCodeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view for this layout id and casts the library's result to this
    // type.
    return (ActivityInputCodeBinding)bind(component, view, R.layout.activity_input_code);
  }
}
