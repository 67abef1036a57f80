/*
 * Holds the views of the activity_input layout as typed fields, plus one nullable CommonViewModel
 * variable, and offers static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_input. That means
 * the concrete subclass, which fills the view fields and implements setViewModel, is picked by the
 * data binding runtime rather than by this class. Callers obtain the binding first, through
 * inflate or bind, and only then set the view model.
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

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.common.CommonViewModel;

/**
 * Binding for the common one-field input screen: the label, the input and the submit button.
 */
public abstract class ActivityInputBinding extends ViewDataBinding {
  /**
   * Final and non-null: assigned once from the view handed to the constructor and never
   * reassigned.
   */
  @NonNull
  public final EditText inputEv;

  /**
   * Like the other view fields, it comes from the subclass's view lookup, so it always refers to
   * the view inside this binding's root.
   */
  @NonNull
  public final TextView inputLabelTv;

  @NonNull
  public final TextView inputSubmitBtn;

  /**
   * Null until setViewModel stores a value; getViewModel returns it unchanged, including null.
   */
  @Bindable
  protected CommonViewModel mViewModel;

  /**
   * Receives the three views the subclass has already looked up, and passes the binding component,
   * the root and the count of observed local fields straight to ViewDataBinding.
   */
  protected ActivityInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputEv, TextView inputLabelTv, TextView inputSubmitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEv = inputEv;
    this.inputLabelTv = inputLabelTv;
    this.inputSubmitBtn = inputSubmitBtn;
  }

  /**
   * Left to the concrete subclass, which decides whether storing the model also marks the binding
   * dirty.
   */
  public abstract void setViewModel(@Nullable CommonViewModel viewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was installed with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_input, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters and the caller must add the view itself.
    return ViewDataBinding.<ActivityInputBinding>inflateInternal(inflater, R.layout.activity_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_input, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent means the root view gets no container layout parameters until it is
    // added to a parent.
    return ViewDataBinding.<ActivityInputBinding>inflateInternal(inflater, R.layout.activity_input, null, false, component);
  }

  public static ActivityInputBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads, so bind and inflate behave alike unless a
    // component is passed explicitly.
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
  public static ActivityInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_input; the layout id tells the runtime
    // which binding class to build for it.
    return (ActivityInputBinding)bind(component, view, R.layout.activity_input);
  }
}
