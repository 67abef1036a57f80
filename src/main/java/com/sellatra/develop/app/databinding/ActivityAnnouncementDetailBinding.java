/*
 * Declares the binding for the announcement detail layout, which exposes one LinearLayout
 * container and a bindable InfoViewModel slot. Its inflate and bind methods all resolve
 * R.layout.activity_announcement_detail through ViewDataBinding. A concrete subclass supplies
 * setViewModel and the view lookup.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;

public abstract class ActivityAnnouncementDetailBinding extends ViewDataBinding {
  /**
   * The only named view this binding exposes; it is final and set once in the constructor.
   */
  @NonNull
  public final LinearLayout webContainer;

  /**
   * Null until setViewModel assigns it.
   */
  @Bindable
  public InfoViewModel mViewModel;

  /**
   * Only the container is passed in; the base constructor records the root and the local field
   * count.
   */
  public ActivityAnnouncementDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnnouncementDetailBinding>inflateInternal(inflater, R.layout.activity_announcement_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the variant that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root comes back detached for the caller
    // to place.
    return ViewDataBinding.<ActivityAnnouncementDetailBinding>inflateInternal(inflater, R.layout.activity_announcement_detail, null, false, component);
  }

  public static ActivityAnnouncementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnouncementDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result; view should be the root of an activity_announcement_detail layout.
    return (ActivityAnnouncementDetailBinding)bind(component, view, R.layout.activity_announcement_detail);
  }
}
