/*
 * Declares the binding for the match_item_delegate layout: six view fields, a bindable Match held
 * in mData, and static factories that inflate or bind R.layout.match_item_delegate. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones. setData is
 * abstract, so what a change of data triggers is decided by the concrete subclass; getData only
 * returns mData.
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
import com.sellatra.develop.app.request.bean.Match;

public abstract class MatchItemDelegateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemAvatarIV;

  @NonNull
  public final TextView itemDescTV;

  @NonNull
  public final ImageView itemNewStatusIV;

  @NonNull
  public final TextView itemOfflineTV;

  @NonNull
  public final TextView itemOnlineTV;

  @NonNull
  public final TextView itemTitleTV;

  /**
   * This field is public and writable, so it can be assigned without going through setData.
   */
  @Bindable
  public Match mData;

  /**
   * Each view is stored from its matching parameter. Several parameters share a type, such as the
   * two status TextViews, so passing them in swapped order still compiles but binds the wrong
   * views.
   */
  public MatchItemDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemAvatarIV, TextView itemDescTV, ImageView itemNewStatusIV, TextView itemOfflineTV,
      TextView itemOnlineTV, TextView itemTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAvatarIV = itemAvatarIV;
    this.itemDescTV = itemDescTV;
    this.itemNewStatusIV = itemNewStatusIV;
    this.itemOfflineTV = itemOfflineTV;
    this.itemOnlineTV = itemOnlineTV;
    this.itemTitleTV = itemTitleTV;
  }

  public abstract void setData(@Nullable Match data);

  @Nullable
  public Match getData() {
    return mData;
  }

  @NonNull
  public static MatchItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MatchItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is returned detached.
    return ViewDataBinding.<MatchItemDelegateBinding>inflateInternal(inflater, R.layout.match_item_delegate, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MatchItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root before it is returned.
    return ViewDataBinding.<MatchItemDelegateBinding>inflateInternal(inflater, R.layout.match_item_delegate, root, attachToRoot, component);
  }

  public static MatchItemDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchItemDelegateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from match_item_delegate.
    return (MatchItemDelegateBinding)bind(component, view, R.layout.match_item_delegate);
  }
}
