/*
 * Holds the four id'd views of the video call layout as final fields, plus the MsgViewModel that
 * the concrete class assigns. The static inflate and bind overloads are the entry points for
 * getting an instance. The short forms fetch DataBindingUtil's default component and pass it on to
 * the overloads that take it as Object. Those overloads create the binding for
 * R.layout.activity_video_call through ViewDataBinding. The constructor sets the view fields once
 * and never reassigns them, and mViewModel changes only through setViewModel.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.msg.MsgViewModel;
import com.tencent.liteav.trtcvideocalldemo.ui.VideoCallLayout;

/**
 * Binding for the video call screen: the call layout, the peer's name and age and the hang-up button.
 */
public abstract class ActivityVideoCallBinding extends ViewDataBinding {
  /**
   * Shows the peer's age. ActivityVideoCallBindingImpl fills it from the view with id chatAgeTV.
   */
  @NonNull
  public final TextView chatAgeTV;

  @NonNull
  public final ImageView chatCallEndIV;

  @NonNull
  public final TextView chatTitleTV;

  /**
   * The call layout that ActivityVideoCallBindingImpl takes from the view with id
   * chatVideoCallLayout.
   */
  @NonNull
  public final VideoCallLayout chatVideoCallLayout;

  /**
   * Stays null until setViewModel assigns it. The Bindable mark lets the binding system treat its
   * getter as a bindable property.
   */
  @Bindable
  protected MsgViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches, and
   * ActivityVideoCallBindingImpl passes 0.
   */
  protected ActivityVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chatAgeTV, ImageView chatCallEndIV, TextView chatTitleTV, VideoCallLayout chatVideoCallLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatAgeTV = chatAgeTV;
    this.chatCallEndIV = chatCallEndIV;
    this.chatTitleTV = chatTitleTV;
    this.chatVideoCallLayout = chatVideoCallLayout;
  }

  /**
   * The concrete binding implements this by storing the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one, then delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video_call, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, LayoutInflater returns the inflated view unattached and uses
    // root only for its layout parameters.
    return ViewDataBinding.<ActivityVideoCallBinding>inflateInternal(inflater, R.layout.activity_video_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as the overload above, but inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video_call, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout attributes on the layout's root view.
    return ViewDataBinding.<ActivityVideoCallBinding>inflateInternal(inflater, R.layout.activity_video_call, null, false, component);
  }

  public static ActivityVideoCallBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityVideoCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_video_call.
    return (ActivityVideoCallBinding)bind(component, view, R.layout.activity_video_call);
  }
}
