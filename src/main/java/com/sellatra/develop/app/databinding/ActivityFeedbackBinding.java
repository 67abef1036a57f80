/*
 * Exposes the feedback screen's views (a content EditText, two title TextViews, a submit TextView,
 * a RecyclerView and two plain Views) as final fields, with a bindable ReportViewModel slot. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_feedback. The returned subclass wires the views and
 * updates an included loading widget from the view model's UI state.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.feedback.ReportViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedbackContentET;

  @NonNull
  public final View feedbackSpaceView;

  @NonNull
  public final TextView feedbackSubmitTV;

  @NonNull
  public final TextView feedbackTitleTV1;

  @NonNull
  public final TextView feedbackTitleTV2;

  @NonNull
  public final View feedbackTopView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned through the subclass's setViewModel, which also requests a rebind; it holds whatever
   * was last set, possibly null.
   */
  @Bindable
  public ReportViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, reserving one observable slot for the view model's
   * uiState LiveData.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackContentET, View feedbackSpaceView, TextView feedbackSubmitTV,
      TextView feedbackTitleTV1, TextView feedbackTitleTV2, View feedbackTopView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackContentET = feedbackContentET;
    this.feedbackSpaceView = feedbackSpaceView;
    this.feedbackSubmitTV = feedbackSubmitTV;
    this.feedbackTitleTV1 = feedbackTitleTV1;
    this.feedbackTitleTV2 = feedbackTitleTV2;
    this.feedbackTopView = feedbackTopView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses activity_feedback as the layout id; the component may be null.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind having resolved this layout's binding for the view.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
