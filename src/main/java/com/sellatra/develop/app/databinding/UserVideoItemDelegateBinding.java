/*
 * Declares the view fields and the data property for a media list item built from the
 * user_video_item_delegate layout, plus static factories that inflate or bind that layout. Every
 * inflate and bind variant funnels into ViewDataBinding with that layout id, using the default
 * binding component when none is given. The concrete subclass supplies setData and the logic that
 * pushes values to the views.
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
import com.sellatra.develop.app.request.bean.Media;
import com.vmloft.develop.library.tools.widget.VMRatioLayout;

public abstract class UserVideoItemDelegateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mediaCB;

  @NonNull
  public final ImageView mediaCoverIV;

  @NonNull
  public final ImageView mediaCoverMaskIV;

  @NonNull
  public final ImageView mediaMoreIV;

  @NonNull
  public final VMRatioLayout mediaRL;

  /**
   * Written by the subclass's setData; getData returns it as is, so it is null until data is set.
   */
  @Bindable
  public Media mData;

  public UserVideoItemDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mediaCB, ImageView mediaCoverIV, ImageView mediaCoverMaskIV, ImageView mediaMoreIV,
      VMRatioLayout mediaRL) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaCB = mediaCB;
    this.mediaCoverIV = mediaCoverIV;
    this.mediaCoverMaskIV = mediaCoverMaskIV;
    this.mediaMoreIV = mediaMoreIV;
    this.mediaRL = mediaRL;
  }

  public abstract void setData(@Nullable Media data);

  @Nullable
  public Media getData() {
    return mData;
  }

  @NonNull
  public static UserVideoItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root still supplies layout parameters but the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserVideoItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVideoItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserVideoItemDelegateBinding>inflateInternal(inflater, R.layout.user_video_item_delegate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserVideoItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container and
    // is not attached anywhere.
    return ViewDataBinding.<UserVideoItemDelegateBinding>inflateInternal(inflater, R.layout.user_video_item_delegate, null, false, component);
  }

  public static UserVideoItemDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserVideoItemDelegateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only when that view came from
    // user_video_item_delegate.
    return (UserVideoItemDelegateBinding)bind(component, view, R.layout.user_video_item_delegate);
  }
}
