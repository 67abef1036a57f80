/*
 * Declares the views of the VIP top-up item layout, the Price they show, and static factories for
 * a binding. Two fields are containers: bgVipTopUpRv is a RelativeLayout and vipSkuRv is a
 * LinearLayout, and the rest are text and image views. The inflate overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads
 * inflate R.layout.item_top_up_vip through inflateInternal. bind attaches a binding to a view
 * already inflated from that layout. getItem reads mItem, and setItem is left to subclasses.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.Price;

public abstract class ItemTopUpVipBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgVipTopUpRv;

  @NonNull
  public final ImageView recommendIv;

  @NonNull
  public final TextView rmbText;

  @NonNull
  public final TextView vipPriceDescTv;

  @NonNull
  public final TextView vipPriceTv;

  @NonNull
  public final LinearLayout vipSkuRv;

  @NonNull
  public final TextView vipTimeTv;

  @Bindable
  public Price mItem;

  public ItemTopUpVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bgVipTopUpRv, ImageView recommendIv, TextView rmbText,
      TextView vipPriceDescTv, TextView vipPriceTv, LinearLayout vipSkuRv, TextView vipTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgVipTopUpRv = bgVipTopUpRv;
    this.recommendIv = recommendIv;
    this.rmbText = rmbText;
    this.vipPriceDescTv = vipPriceDescTv;
    this.vipPriceTv = vipPriceTv;
    this.vipSkuRv = vipSkuRv;
    this.vipTimeTv = vipTimeTv;
  }

  public abstract void setItem(@Nullable Price item);

  @Nullable
  public Price getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTopUpVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. attachToRoot then decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopUpVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopUpVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_top_up_vip with the given component and returns the binding typed to
    // this class.
    return ViewDataBinding.<ItemTopUpVipBinding>inflateInternal(inflater, R.layout.item_top_up_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTopUpVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached.
    return ViewDataBinding.<ItemTopUpVipBinding>inflateInternal(inflater, R.layout.item_top_up_vip, null, false, component);
  }

  public static ItemTopUpVipBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopUpVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the right binding for the view, and the result is cast
    // to this type.
    return (ItemTopUpVipBinding)bind(component, view, R.layout.item_top_up_vip);
  }
}
