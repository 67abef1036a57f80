/*
 * Declares the typed binding for the appointment_item_delegate layout. It exposes the item's
 * container, trip time and destination TextViews, partner image and text, a check image and two
 * status containers, and holds the Appointment that a subclass stores through setData. Static
 * inflate and bind methods are the entry points. The shorter forms fill in DataBindingUtil's
 * default component and call the deprecated forms, which pass the layout id to ViewDataBinding so
 * it creates the concrete binding for that layout.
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
import com.sellatra.develop.app.request.bean.Appointment;

public abstract class AppointmentItemDelegateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appointmentCB;

  /**
   * Status container that the subclass shows only when tripStatus is 6.
   */
  @NonNull
  public final ConstraintLayout appointmentFailedEmojiCL;

  @NonNull
  public final ConstraintLayout appointmentItemContainerCL;

  @NonNull
  public final TextView appointmentItemDestinationTV;

  @NonNull
  public final TextView appointmentItemEndTimeTV;

  @NonNull
  public final TextView appointmentItemStartTimeTV;

  @NonNull
  public final ImageView appointmentPartnerIV;

  @NonNull
  public final TextView appointmentPartnerTV;

  /**
   * Status container that the subclass shows only when tripStatus is 4; with any other status both
   * containers are hidden.
   */
  @NonNull
  public final ConstraintLayout appointmentSucceedEmojiCL;

  /**
   * The appointment being shown; it stays null until setData is called.
   */
  @Bindable
  public Appointment mData;

  /**
   * Nine views are assigned in the order the subclass casts them from its mapped array, so the
   * argument order must match that cast list exactly; the three ConstraintLayout and four TextView
   * arguments can be swapped without any type error.
   */
  public AppointmentItemDelegateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appointmentCB, ConstraintLayout appointmentFailedEmojiCL,
      ConstraintLayout appointmentItemContainerCL, TextView appointmentItemDestinationTV,
      TextView appointmentItemEndTimeTV, TextView appointmentItemStartTimeTV,
      ImageView appointmentPartnerIV, TextView appointmentPartnerTV,
      ConstraintLayout appointmentSucceedEmojiCL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentCB = appointmentCB;
    this.appointmentFailedEmojiCL = appointmentFailedEmojiCL;
    this.appointmentItemContainerCL = appointmentItemContainerCL;
    this.appointmentItemDestinationTV = appointmentItemDestinationTV;
    this.appointmentItemEndTimeTV = appointmentItemEndTimeTV;
    this.appointmentItemStartTimeTV = appointmentItemStartTimeTV;
    this.appointmentPartnerIV = appointmentPartnerIV;
    this.appointmentPartnerTV = appointmentPartnerTV;
    this.appointmentSucceedEmojiCL = appointmentSucceedEmojiCL;
  }

  public abstract void setData(@Nullable Appointment data);

  @Nullable
  public Appointment getData() {
    // Returns the last appointment passed to setData, or null if none has been set.
    return mData;
  }

  @NonNull
  public static AppointmentItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppointmentItemDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointmentItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return ViewDataBinding.<AppointmentItemDelegateBinding>inflateInternal(inflater, R.layout.appointment_item_delegate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppointmentItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<AppointmentItemDelegateBinding>inflateInternal(inflater, R.layout.appointment_item_delegate, null, false, component);
  }

  @Deprecated
  public static AppointmentItemDelegateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds only for views from
    // appointment_item_delegate.
    return (AppointmentItemDelegateBinding)bind(component, view, R.layout.appointment_item_delegate);
  }
}
