/*
 * Exposes the views of the avatar display screen (an ads container, a top bar with its wrapper and
 * spacer, and a PhotoView for the image) as final fields, along with a bindable InfoViewModel
 * slot. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_display_avatar. The object they return is a subclass
 * that implements setViewModel and fills these fields from the inflated hierarchy.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.vmloft.develop.library.tools.widget.VMTopBar;

public abstract class ActivityDisplayAvatarBinding extends ViewDataBinding {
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
   * Null until setViewModel is called on the subclass; getViewModel returns it unchanged.
   */
  @Bindable
  public InfoViewModel mViewModel;

  /**
   * The subclass calls this with views it has already located, and _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  public ActivityDisplayAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer, VMTopBar commonTopBar, LinearLayout commonTopLL,
      View commonTopSpace, PhotoView displaySingleIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.commonTopBar = commonTopBar;
    this.commonTopLL = commonTopLL;
    this.commonTopSpace = commonTopSpace;
    this.displaySingleIV = displaySingleIV;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDisplayAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDisplayAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayAvatarBinding>inflateInternal(inflater, R.layout.activity_display_avatar, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayAvatarBinding>inflateInternal(inflater, R.layout.activity_display_avatar, root, attachToRoot, component);
  }

  public static ActivityDisplayAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplayAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the given view, and the cast
    // assumes the view was inflated from activity_display_avatar.
    return (ActivityDisplayAvatarBinding)bind(component, view, R.layout.activity_display_avatar);
  }
}
