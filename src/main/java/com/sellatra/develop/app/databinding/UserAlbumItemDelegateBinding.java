/*
 * Declares the binding for the album item: public handles to its checkbox image, cover image, more
 * image and VMRatioLayout container, the bound Media in mData, and static factories for the
 * user_album_item_delegate layout. The short factories supply DataBindingUtil's default component
 * and forward to the deprecated overloads, which call ViewDataBinding's inflateInternal or bind.
 * The concrete subclass implements setData and loads the cover.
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

public abstract class UserAlbumItemDelegateBinding extends ViewDataBinding {
  /**
   * mediaCB, mediaMoreIV and mediaRL are found by id and the binding pass never writes to them;
   * only mediaCoverIV is bound.
   */
  @NonNull
  public final ImageView mediaCB;

  @NonNull
  public final ImageView mediaCoverIV;

  @NonNull
  public final ImageView mediaMoreIV;

  @NonNull
  public final VMRatioLayout mediaRL;

  @Bindable
  public Media mData;

  public UserAlbumItemDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mediaCB, ImageView mediaCoverIV, ImageView mediaMoreIV, VMRatioLayout mediaRL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaCB = mediaCB;
    this.mediaCoverIV = mediaCoverIV;
    this.mediaMoreIV = mediaMoreIV;
    this.mediaRL = mediaRL;
  }

  /**
   * Implementations store the value and schedule a rebind; null is allowed.
   */
  public abstract void setData(@Nullable Media Data);

  @Nullable
  public Media getData() {
    // Returns the last value given to setData, or null if none was set.
    return mData;
  }

  @NonNull
  public static UserAlbumItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserAlbumItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UserAlbumItemDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserAlbumItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<UserAlbumItemDelegateBinding>inflateInternal(inflater, R.layout.user_album_item_delegate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserAlbumItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item is detached.
    return ViewDataBinding.<UserAlbumItemDelegateBinding>inflateInternal(inflater, R.layout.user_album_item_delegate, null, false, component);
  }

  @Deprecated
  public static UserAlbumItemDelegateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from user_album_item_delegate.
    return (UserAlbumItemDelegateBinding)bind(component, view, R.layout.user_album_item_delegate);
  }
}
