/*
 * Holds typed references to the avatar step's views and its InfoViewModel, and offers static
 * factories that either inflate the activity_guide_info_avatar layout or bind a view already
 * inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id, so the object returned is the concrete subclass matched to the layout. That subclass fills
 * the view fields, implements setViewModel and decides when views refresh.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;

public abstract class ActivityGuideInfoAvatarBinding extends ViewDataBinding {
  /**
   * Final view references, set once by the constructor from the view array the subclass builds
   * with mapBindings.
   */
  @NonNull
  public final ConstraintLayout infoAvatarAddContainer;

  @NonNull
  public final ImageView infoAvatarAddIV;

  @NonNull
  public final ImageView infoAvatarCircleIV;

  @NonNull
  public final ConstraintLayout infoAvatarContainer;

  @NonNull
  public final ImageView infoAvatarDeleteIV;

  @NonNull
  public final ImageView infoAvatarIV;

  @NonNull
  public final TextView infoAvatarTipTV;

  @NonNull
  public final TextView infoNextBtn;

  /**
   * Current model, returned by getViewModel; the subclass setter assigns it before scheduling any
   * refresh.
   */
  @Bindable
  public InfoViewModel mViewModel;

  public ActivityGuideInfoAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoAvatarAddContainer, ImageView infoAvatarAddIV,
      ImageView infoAvatarCircleIV, ConstraintLayout infoAvatarContainer,
      ImageView infoAvatarDeleteIV, ImageView infoAvatarIV, TextView infoAvatarTipTV,
      TextView infoNextBtn) {
    // _localFieldCount sizes the base class's table of watched observables; the avatar subclass
    // passes 1, for the uiState LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoAvatarAddContainer = infoAvatarAddContainer;
    this.infoAvatarAddIV = infoAvatarAddIV;
    this.infoAvatarCircleIV = infoAvatarCircleIV;
    this.infoAvatarContainer = infoAvatarContainer;
    this.infoAvatarDeleteIV = infoAvatarDeleteIV;
    this.infoAvatarIV = infoAvatarIV;
    this.infoAvatarTipTV = infoAvatarTipTV;
    this.infoNextBtn = infoNextBtn;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideInfoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component set through DataBindingUtil, so callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideInfoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideInfoAvatarBinding>inflateInternal(inflater, R.layout.activity_guide_info_avatar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the overload above, but the caller chooses the parent and whether to attach to
    // it.
    return ViewDataBinding.<ActivityGuideInfoAvatarBinding>inflateInternal(inflater, R.layout.activity_guide_info_avatar, root, attachToRoot, component);
  }

  public static ActivityGuideInfoAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideInfoAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class that matches this view before the
    // cast.
    return (ActivityGuideInfoAvatarBinding)bind(component, view, R.layout.activity_guide_info_avatar);
  }
}
