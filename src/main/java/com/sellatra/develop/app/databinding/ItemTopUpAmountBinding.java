/*
 * Declares the views of the top-up amount item layout, the Price they show, and static factories
 * for a binding. Unlike the other fields, bgTopUpRv is a RelativeLayout container rather than a
 * text or image view. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and pass it to the overloads that take one. Those
 * overloads inflate R.layout.item_top_up_amount through inflateInternal. bind attaches a binding
 * to a view already inflated from that layout. getItem reads mItem, and setItem is left to
 * subclasses.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.Price;

public abstract class ItemTopUpAmountBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgTopUpRv;

  @NonNull
  public final ImageView recommendIv;

  @NonNull
  public final TextView ticketCountTv;

  @NonNull
  public final TextView ticketText;

  @NonNull
  public final TextView topUpPriceTv;

  @NonNull
  public final ImageView topUpTicketIv;

  @Bindable
  public Price mItem;

  public ItemTopUpAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bgTopUpRv, ImageView recommendIv, TextView ticketCountTv,
      TextView ticketText, TextView topUpPriceTv, ImageView topUpTicketIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTopUpRv = bgTopUpRv;
    this.recommendIv = recommendIv;
    this.ticketCountTv = ticketCountTv;
    this.ticketText = ticketText;
    this.topUpPriceTv = topUpPriceTv;
    this.topUpTicketIv = topUpTicketIv;
  }

  public abstract void setItem(@Nullable Price item);

  @Nullable
  public Price getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTopUpAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopUpAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopUpAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with the given component and returns the binding for it, typed to this
    // class.
    return ViewDataBinding.<ItemTopUpAmountBinding>inflateInternal(inflater, R.layout.item_top_up_amount, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTopUpAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root that has no parent.
    return ViewDataBinding.<ItemTopUpAmountBinding>inflateInternal(inflater, R.layout.item_top_up_amount, null, false, component);
  }

  public static ItemTopUpAmountBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopUpAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for the view. The result is cast to
    // this type.
    return (ItemTopUpAmountBinding)bind(component, view, R.layout.item_top_up_amount);
  }
}
