/*
 * Declares the binding for the journey_item_delegate layout: ten view fields, the bindable Journey
 * held in mData, and static factories that inflate or bind R.layout.journey_item_delegate.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated ones. setData is left to a subclass; JourneyItemDelegateBindingImpl stores the value,
 * sets a dirty bit and requests a rebind. getData only returns mData.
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
import com.sellatra.develop.app.request.bean.Journey;

public abstract class JourneyItemDelegateBinding extends ViewDataBinding {
  @NonNull
  public final TextView journeyItemCancelTV;

  @NonNull
  public final TextView journeyItemConfirmTV;

  @NonNull
  public final ConstraintLayout journeyItemContainerCL;

  @NonNull
  public final TextView journeyItemDestinationTV;

  @NonNull
  public final TextView journeyItemEndDateTV;

  @NonNull
  public final TextView journeyItemPositiveTV;

  @NonNull
  public final TextView journeyItemStartDateTV;

  @NonNull
  public final TextView journeyItemTitleTV;

  @NonNull
  public final ImageView journeyPartnerIV;

  @NonNull
  public final TextView journeyPartnerTV;

  /**
   * This field is public and writable. Assigning it directly skips setData, so no dirty bit is set
   * and no rebind follows.
   */
  @Bindable
  public Journey mData;

  /**
   * Views are stored exactly as passed. JourneyItemDelegateBindingImpl supplies them from its
   * mapped slots in this parameter order, not in slot order.
   */
  public JourneyItemDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView journeyItemCancelTV, TextView journeyItemConfirmTV, ConstraintLayout journeyItemContainerCL,
      TextView journeyItemDestinationTV, TextView journeyItemEndDateTV, TextView journeyItemPositiveTV,
      TextView journeyItemStartDateTV, TextView journeyItemTitleTV, ImageView journeyPartnerIV,
      TextView journeyPartnerTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.journeyItemCancelTV = journeyItemCancelTV;
    this.journeyItemConfirmTV = journeyItemConfirmTV;
    this.journeyItemContainerCL = journeyItemContainerCL;
    this.journeyItemDestinationTV = journeyItemDestinationTV;
    this.journeyItemEndDateTV = journeyItemEndDateTV;
    this.journeyItemPositiveTV = journeyItemPositiveTV;
    this.journeyItemStartDateTV = journeyItemStartDateTV;
    this.journeyItemTitleTV = journeyItemTitleTV;
    this.journeyPartnerIV = journeyPartnerIV;
    this.journeyPartnerTV = journeyPartnerTV;
  }

  /**
   * JourneyItemDelegateBindingImpl also raises a change for property 1 here, the same id its
   * setVariable routes to this method.
   */
  public abstract void setData(@Nullable Journey data);

  @Nullable
  public Journey getData() {
    return mData;
  }

  @NonNull
  public static JourneyItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JourneyItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JourneyItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is returned detached.
    return ViewDataBinding.<JourneyItemDelegateBinding>inflateInternal(inflater, R.layout.journey_item_delegate, null, false, component);
  }

  @NonNull
  @Deprecated
  public static JourneyItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root before it is returned.
    return ViewDataBinding.<JourneyItemDelegateBinding>inflateInternal(inflater, R.layout.journey_item_delegate, root, attachToRoot, component);
  }

  public static JourneyItemDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JourneyItemDelegateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from journey_item_delegate.
    return (JourneyItemDelegateBinding)bind(component, view, R.layout.journey_item_delegate);
  }
}
