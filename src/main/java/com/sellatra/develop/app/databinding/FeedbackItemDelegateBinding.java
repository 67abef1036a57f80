/*
 * Exposes typed handles to the two image views of the feedback_item_delegate layout, plus a
 * nullable string variable, and offers static factories that either wrap a view that is already
 * inflated or inflate that layout. Every factory overload ends in one of the two deprecated ones,
 * which pass the layout id to the base class and cast the result. The subclass implements setData
 * and the rebinding.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public abstract class FeedbackItemDelegateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView infoAvatarAddIV;

  @NonNull
  public final ImageView infoAvatarDeleteIV;

  /**
   * Holds the last value passed to setData. getData returns it directly, and the subclass reads it
   * when it rebinds.
   */
  @Bindable
  public String mData;

  public FeedbackItemDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView infoAvatarAddIV, ImageView infoAvatarDeleteIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoAvatarAddIV = infoAvatarAddIV;
    this.infoAvatarDeleteIV = infoAvatarDeleteIV;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  /**
   * Wraps a view that is already inflated, using the default binding component.
   */
  public static FeedbackItemDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackItemDelegateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackItemDelegateBinding)bind(component, view, R.layout.feedback_item_delegate);
  }

  @NonNull
  public static FeedbackItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and no attach, so the root layout parameters of the layout are not
   * resolved against a parent. Use the three-argument overload when the parent is known.
   */
  @NonNull
  public static FeedbackItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FeedbackItemDelegateBinding)inflateInternal(inflater, R.layout.feedback_item_delegate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FeedbackItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FeedbackItemDelegateBinding)inflateInternal(inflater, R.layout.feedback_item_delegate, null, false, component);
  }
}
