/*
 * Gives typed access to the five id-bearing views of activity_journey_publish and holds one
 * JourneyViewModel. Static inflate and bind factories delegate to ViewDataBinding with that layout
 * id, using DataBindingUtil's default component where none is passed. setViewModel is left to
 * subclasses.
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
import com.sellatra.develop.app.ui.main.mine.journey.JourneyViewModel;
import com.vmloft.develop.library.tools.widget.VMLineView;

public abstract class ActivityJourneyPublishBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's casts, so the declared type must match
   * the view in the layout.
   */
  @NonNull
  public final EditText journeyDestinationET;

  @NonNull
  public final TextView journeyDestinationTV;

  @NonNull
  public final VMLineView journeyEndDateLV;

  @NonNull
  public final VMLineView journeyStartDateLV;

  @NonNull
  public final TextView journeySubmitTV;

  /**
   * Holds whatever the subclass's setViewModel stored; it is null before that.
   */
  @Bindable
  public JourneyViewModel mViewModel;

  public ActivityJourneyPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText journeyDestinationET, TextView journeyDestinationTV,
      VMLineView journeyEndDateLV, VMLineView journeyStartDateLV, TextView journeySubmitTV) {
    // _localFieldCount sizes the base class's slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.journeyDestinationET = journeyDestinationET;
    this.journeyDestinationTV = journeyDestinationTV;
    this.journeyEndDateLV = journeyEndDateLV;
    this.journeyStartDateLV = journeyStartDateLV;
    this.journeySubmitTV = journeySubmitTV;
  }

  public abstract void setViewModel(@Nullable JourneyViewModel viewModel);

  @Nullable
  public JourneyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityJourneyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJourneyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_journey_publish and returns the binding created
    // for it.
    return ViewDataBinding.<ActivityJourneyPublishBinding>inflateInternal(inflater, R.layout.activity_journey_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJourneyPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJourneyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityJourneyPublishBinding>inflateInternal(inflater, R.layout.activity_journey_publish, null, false, component);
  }

  public static ActivityJourneyPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJourneyPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_journey_publish layout for this cast to
    // hold.
    return (ActivityJourneyPublishBinding)bind(component, view, R.layout.activity_journey_publish);
  }
}
