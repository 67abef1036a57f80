/*
 * Gives typed access to the delete bar and its text, the list and the refresh container of the
 * appointment layout, and holds an InfoViewModel variable. Every static bind and inflate overload
 * ends in one of the two deprecated versions, which pass the fragment_appointment layout id to the
 * base class and cast the binding that comes back. The concrete subclass implements setViewModel.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appointmentDeleteLL;

  @NonNull
  public final TextView appointmentDeleteTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it as stored, null until
   * set.
   */
  @Bindable
  public InfoViewModel mViewModel;

  /**
   * Stores each view argument as given. The subclass supplies the views from its mapped view
   * array.
   */
  public FragmentAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appointmentDeleteLL, TextView appointmentDeleteTV, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentDeleteLL = appointmentDeleteLL;
    this.appointmentDeleteTV = appointmentDeleteTV;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Wraps a view that is already inflated, using the default binding component.
   */
  public static FragmentAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppointmentBinding)bind(component, view, R.layout.fragment_appointment);
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the root layout parameters are not resolved against
   * a parent. Prefer the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAppointmentBinding)inflateInternal(inflater, R.layout.fragment_appointment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAppointmentBinding)inflateInternal(inflater, R.layout.fragment_appointment, null, false, component);
  }
}
