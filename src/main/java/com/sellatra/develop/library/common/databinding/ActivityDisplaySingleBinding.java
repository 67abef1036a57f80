/*
 * Abstract binding for the activity_display_single layout, whose main view is a PhotoView,
 * displaySingleIV. It exposes each view with an id as a final field and holds a bindable
 * DisplayViewModel. Instances come from the inflate and bind factories. The shorter overloads add
 * DataBindingUtil's default component and end in inflateInternal, or the mapper-based bind, with
 * R.layout.activity_display_single. The concrete subclass implements setViewModel and supplies the
 * views.
 */
package com.sellatra.develop.library.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.sellatra.develop.library.common.R;
import com.sellatra.develop.library.common.ui.display.DisplayViewModel;
import com.vmloft.develop.library.tools.widget.VMTopBar;

public abstract class ActivityDisplaySingleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final VMTopBar commonTopBar;

  @NonNull
  public final LinearLayout commonTopLL;

  @NonNull
  public final View commonTopSpace;

  @NonNull
  public final PhotoView displaySingleIV;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; null until assigned.
   */
  @Bindable
  public DisplayViewModel mViewModel;

  /**
   * The subclass passes views located by id in the inflated root; _localFieldCount is how many
   * observable fields it tracks.
   */
  public ActivityDisplaySingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer, VMTopBar commonTopBar, LinearLayout commonTopLL,
      View commonTopSpace, PhotoView displaySingleIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.commonTopBar = commonTopBar;
    this.commonTopLL = commonTopLL;
    this.commonTopSpace = commonTopSpace;
    this.displaySingleIV = displaySingleIV;
  }

  public abstract void setViewModel(@Nullable DisplayViewModel viewModel);

  @Nullable
  public DisplayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDisplaySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, true) becomes inflate(inflater, parent, true,
    // defaultComponent) and so adds the layout to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDisplaySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplaySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached.
    return ViewDataBinding.<ActivityDisplaySingleBinding>inflateInternal(inflater, R.layout.activity_display_single, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDisplaySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated tree.
    return ViewDataBinding.<ActivityDisplaySingleBinding>inflateInternal(inflater, R.layout.activity_display_single, root, attachToRoot, component);
  }

  public static ActivityDisplaySingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplaySingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns this layout's binding. A view whose tag is missing or
    // wrong throws inside DataBinderMapperImpl.getDataBinder first.
    return (ActivityDisplaySingleBinding)bind(component, view, R.layout.activity_display_single);
  }
}
