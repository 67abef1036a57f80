/*
 * Abstract binding for the display_item_delegate layout. It exposes the PhotoView displayItemIV
 * and holds a bindable String, mData. Instances come from inflate overloads, which add the default
 * component and reach inflateInternal with this layout's id, or from bind, which goes through the
 * data-binding mapper. A subclass implements setData.
 */
package com.sellatra.develop.library.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.sellatra.develop.library.common.R;

public abstract class DisplayItemDelegateBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView displayItemIV;

  /**
   * Set through the subclass's setData and returned by getData; null until assigned.
   */
  @Bindable
  public String mData;

  public DisplayItemDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView displayItemIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayItemIV = displayItemIV;
  }

  /**
   * The data is a String, with no declared format.
   */
  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static DisplayItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DisplayItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisplayItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the item view is returned unattached.
    return ViewDataBinding.<DisplayItemDelegateBinding>inflateInternal(inflater, R.layout.display_item_delegate, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DisplayItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DisplayItemDelegateBinding>inflateInternal(inflater, R.layout.display_item_delegate, root, attachToRoot, component);
  }

  public static DisplayItemDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DisplayItemDelegateBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks that the tag is "layout/display_item_delegate_0" before building the
    // binding, so the cast receives this layout's type.
    return (DisplayItemDelegateBinding)bind(component, view, R.layout.display_item_delegate);
  }
}
