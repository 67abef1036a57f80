/*
 * Exposes the views of the verification video screen (an ads container, a top bar with its wrapper
 * and spacer, a cover ImageView and a GSY video player) as final fields, alongside a bindable
 * InfoViewModel slot. The inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_display_verify_video. The object they return is a subclass that implements
 * setViewModel and passes the views to the constructor.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.vmloft.develop.library.tools.widget.VMTopBar;

public abstract class ActivityDisplayVerifyVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final VMTopBar commonTopBar;

  @NonNull
  public final LinearLayout commonTopLL;

  @NonNull
  public final View commonTopSpace;

  @NonNull
  public final ImageView videoCoverIV;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; null before any
   * model is set.
   */
  @Bindable
  public InfoViewModel mViewModel;

  /**
   * The subclass passes views by parameter position, not by layout order, so any change to this
   * parameter list must be mirrored in its super call.
   */
  public ActivityDisplayVerifyVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adsContainer, VMTopBar commonTopBar,
      LinearLayout commonTopLL, View commonTopSpace, ImageView videoCoverIV,
      StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.commonTopBar = commonTopBar;
    this.commonTopLL = commonTopLL;
    this.commonTopSpace = commonTopSpace;
    this.videoCoverIV = videoCoverIV;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDisplayVerifyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil before delegating to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDisplayVerifyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attachToRoot false, so the returned root has no parent and no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayVerifyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component argument is handed to inflateInternal as given, together with this layout's
    // id.
    return ViewDataBinding.<ActivityDisplayVerifyVideoBinding>inflateInternal(inflater, R.layout.activity_display_verify_video, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayVerifyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayVerifyVideoBinding>inflateInternal(inflater, R.layout.activity_display_verify_video, root, attachToRoot, component);
  }

  public static ActivityDisplayVerifyVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplayVerifyVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result for this layout id, so the view should come from
    // activity_display_verify_video.
    return (ActivityDisplayVerifyVideoBinding)bind(component, view, R.layout.activity_display_verify_video);
  }
}
