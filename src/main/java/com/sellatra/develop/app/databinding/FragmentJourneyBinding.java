/*
 * Declares the binding type for the fragment_journey layout. It holds the refresh container and
 * the RecyclerView as final fields, plus a bindable JourneyViewModel. Its static inflate and bind
 * factories hand R.layout.fragment_journey to ViewDataBinding.inflateInternal or bind, which
 * return the concrete subclass that implements setViewModel. The overloads that take no component
 * use DataBindingUtil's default component.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.mine.journey.JourneyViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentJourneyBinding extends ViewDataBinding {

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, which is null
   * until it is set.
   */
  @Bindable
  public JourneyViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives views the subclass has already resolved and forwards the number of observed fields to
   * the base class.
   */
  public FragmentJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable JourneyViewModel viewModel);

  @Nullable
  public JourneyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJourneyBinding>inflateInternal(inflater, R.layout.fragment_journey, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJourneyBinding>inflateInternal(inflater, R.layout.fragment_journey, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_journey; the cast depends on that view coming from
   * this layout.
   */
  public static FragmentJourneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJourneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJourneyBinding)bind(component, view, R.layout.fragment_journey);
  }
}
