/*
 * Declares the typed binding for the activity_web_common layout: it exposes the webContainer
 * LinearLayout and holds an InfoViewModel that a subclass stores through setViewModel. Static
 * inflate and bind methods are the entry points. The shorter forms pass DataBindingUtil's default
 * component to the deprecated forms, which hand the layout id to ViewDataBinding so it builds the
 * concrete binding for that layout.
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

public abstract class ActivityWebCommonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout webContainer;

  @Bindable
  public InfoViewModel mViewModel;

  /**
   * Subclasses pass the container they cast out of their mapped view array; _localFieldCount is
   * how many observable fields the base class tracks.
   */
  public ActivityWebCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before it is called.
    return mViewModel;
  }

  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return ViewDataBinding.<ActivityWebCommonBinding>inflateInternal(inflater, R.layout.activity_web_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityWebCommonBinding>inflateInternal(inflater, R.layout.activity_web_common, null, false, component);
  }

  @Deprecated
  public static ActivityWebCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // activity_web_common.
    return (ActivityWebCommonBinding)bind(component, view, R.layout.activity_web_common);
  }
}
