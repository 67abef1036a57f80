/*
 * Gives typed access to the report layout: its list, text entry, reason picker and submit views,
 * plus a bindable ReportViewModel. The static inflate and bind methods route through
 * ViewDataBinding with activity_report. They return the concrete subclass, which fills every view
 * field from the views it maps in the layout. The overloads without a component argument use
 * DataBindingUtil's default one.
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
import com.sellatra.develop.app.ui.feedback.ReportViewModel;
import com.vmloft.develop.library.tools.widget.VMLineView;

public abstract class ActivityReportBinding extends ViewDataBinding {
  /**
   * All view fields are final and set once by the constructor; the three reportSpaceView fields
   * are typed as plain View, so callers get no widget-specific methods on them.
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
   * Bindable so the subclass can announce changes through notifyPropertyChanged; it stays null
   * until a model is set.
   */
  @Bindable
  public ReportViewModel mViewModel;

  /**
   * _localFieldCount reserves observer slots in ViewDataBinding; the subclass passes 1 for its
   * single LiveData observation.
   */
  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EditText reportContentET, LinearLayout reportPickerMaskLL,
      TextView reportPickerOKTV, WheelPicker reportPickerReason, TextView reportPickerTitleTV,
      VMLineView reportReasonLV, View reportSpaceView1, View reportSpaceView2, View reportSpaceView3,
      TextView reportSubmitTV, TextView reportTitleTV1, TextView reportTitleTV2) {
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

  /**
   * The subclass stores the model and schedules a rebind so the loading state follows the new
   * model.
   */
  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root, attachToRoot false and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller's component is passed to inflateInternal unchanged.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when root is null, attachToRoot has no parent to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_report.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
