/*
 * Declares the four views of the ticket-use-type item layout, the TicketUseType they show, and
 * static factories for a binding. inflate without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload calls
 * inflateInternal with R.layout.item_ticket_use_type. bind(View) likewise attaches a binding to a
 * view already inflated from that layout. getItem reads mItem, and subclasses decide how setItem
 * stores it.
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
import com.sellatra.develop.app.request.bean.TicketUseType;

public abstract class ItemTicketUseTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView ticketCountTv;

  @NonNull
  public final ImageView ticketTypeIv;

  @NonNull
  public final TextView ticketTypeTitle;

  @NonNull
  public final TextView ticketUseTv;

  @Bindable
  public TicketUseType mItem;

  public ItemTicketUseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ticketCountTv, ImageView ticketTypeIv, TextView ticketTypeTitle,
      TextView ticketUseTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketCountTv = ticketCountTv;
    this.ticketTypeIv = ticketTypeIv;
    this.ticketTypeTitle = ticketTypeTitle;
    this.ticketUseTv = ticketUseTv;
  }

  public abstract void setItem(@Nullable TicketUseType item);

  @Nullable
  public TicketUseType getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTicketUseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTicketUseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTicketUseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTicketUseTypeBinding>inflateInternal(inflater, R.layout.item_ticket_use_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTicketUseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned binding's root has no parent
    // yet.
    return ViewDataBinding.<ItemTicketUseTypeBinding>inflateInternal(inflater, R.layout.item_ticket_use_type, null, false, component);
  }

  public static ItemTicketUseTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTicketUseTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ItemTicketUseTypeBinding)bind(component, view, R.layout.item_ticket_use_type);
  }
}
