/*
 * Exposes the views of the activity_journey_feedback layout as typed final fields and holds one
 * JourneyViewModel for the layout's expressions. Every static inflate and bind factory ends in
 * ViewDataBinding, which inflates or looks up that layout and returns the binding made for it. The
 * forms without a component argument fill in DataBindingUtil's default component. Subclasses
 * implement setViewModel, and getViewModel reads back whatever it stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.mine.journey.JourneyViewModel;
import com.vmloft.develop.library.tools.widget.VMLineView;

public abstract class ActivityJourneyFeedbackBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the views the subclass located, so it
   * stays fixed for the binding's lifetime.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText reportContentET;

  @NonNull
  public final LinearLayout reportPickerMaskLL;

  @NonNull
  public final TextView reportPickerOKTV;

  @NonNull
  public final WheelPicker reportPickerReason;

  @NonNull
  public final TextView reportPickerTitleTV;

  @NonNull
  public final VMLineView reportReasonLV;

  @NonNull
  public final View reportSpaceView1;

  @NonNull
  public final View reportSpaceView2;

  @NonNull
  public final View reportSpaceView3;

  @NonNull
  public final TextView reportSubmitTV;

  @NonNull
  public final TextView reportTitleTV1;

  @NonNull
  public final TextView reportTitleTV2;

  /**
   * Public so the subclass's setViewModel can write it; it stays null until that setter runs with
   * a non-null value.
   */
  @Bindable
  public JourneyViewModel mViewModel;

  public ActivityJourneyFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EditText reportContentET, LinearLayout reportPickerMaskLL,
      TextView reportPickerOKTV, WheelPicker reportPickerReason, TextView reportPickerTitleTV,
      VMLineView reportReasonLV, View reportSpaceView1, View reportSpaceView2, View reportSpaceView3,
      TextView reportSubmitTV, TextView reportTitleTV1, TextView reportTitleTV2) {
    // _localFieldCount sizes the base class's slots for observed fields, so it must cover every
    // local field id the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.reportContentET = reportContentET;
    this.reportPickerMaskLL = reportPickerMaskLL;
    this.reportPickerOKTV = reportPickerOKTV;
    this.reportPickerReason = reportPickerReason;
    this.reportPickerTitleTV = reportPickerTitleTV;
    this.reportReasonLV = reportReasonLV;
    this.reportSpaceView1 = reportSpaceView1;
    this.reportSpaceView2 = reportSpaceView2;
    this.reportSpaceView3 = reportSpaceView3;
    this.reportSubmitTV = reportSubmitTV;
    this.reportTitleTV1 = reportTitleTV1;
    this.reportTitleTV2 = reportTitleTV2;
  }

  public abstract void setViewModel(@Nullable JourneyViewModel viewModel);

  @Nullable
  public JourneyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, and it may be null.
   */
  @NonNull
  public static ActivityJourneyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJourneyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_journey_feedback and returns the binding created
    // for it, typed as this class.
    return ViewDataBinding.<ActivityJourneyFeedbackBinding>inflateInternal(inflater, R.layout.activity_journey_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJourneyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJourneyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place getRoot() in a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityJourneyFeedbackBinding>inflateInternal(inflater, R.layout.activity_journey_feedback, null, false, component);
  }

  public static ActivityJourneyFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJourneyFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_journey_feedback layout; the cast assumes
    // the binding found for it is of this type.
    return (ActivityJourneyFeedbackBinding)bind(component, view, R.layout.activity_journey_feedback);
  }
}
