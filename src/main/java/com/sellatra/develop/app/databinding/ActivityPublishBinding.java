/*
 * Holds typed references to the views of the activity_publish layout: a top bar with its container
 * and spacer, a category spinner and label, and a content field. It also holds a bindable
 * PublishViewModel. The static factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_publish, while the subclass supplies setViewModel.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.publish.PublishViewModel;
import com.vmloft.develop.library.tools.widget.VMTopBar;

public abstract class ActivityPublishBinding extends ViewDataBinding {
  @NonNull
  public final VMTopBar commonTopBar;

  @NonNull
  public final LinearLayout commonTopLL;

  @NonNull
  public final View commonTopSpace;

  @NonNull
  public final AppCompatSpinner publishCategorySpinner;

  @NonNull
  public final TextView publishCategoryTV;

  @NonNull
  public final EditText publishContentET;

  /**
   * Written only by the subclass's setViewModel, and null until a model is set.
   */
  @Bindable
  public PublishViewModel mViewModel;

  /**
   * The constructor only stores the views it receives, in parameter order. _localFieldCount is 0
   * in the publish subclass, since it observes nothing.
   */
  public ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VMTopBar commonTopBar, LinearLayout commonTopLL, View commonTopSpace,
      AppCompatSpinner publishCategorySpinner, TextView publishCategoryTV,
      EditText publishContentET) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTopBar = commonTopBar;
    this.commonTopLL = commonTopLL;
    this.commonTopSpace = commonTopSpace;
    this.publishCategorySpinner = publishCategorySpinner;
    this.publishCategoryTV = publishCategoryTV;
    this.publishContentET = publishContentET;
  }

  /**
   * The publish subclass only stores the model here; it does not schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PublishViewModel viewModel);

  @Nullable
  public PublishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate path meets in inflateInternal with
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ActivityPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type.
    return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
  }
}
