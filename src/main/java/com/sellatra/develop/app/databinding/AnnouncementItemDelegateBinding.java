/*
 * Declares the typed binding for the announcement_item_delegate layout. It exposes the item's
 * container and its title, summary and detail TextViews, and holds the Announcement that a
 * subclass stores through setData. Static inflate and bind methods are the entry points. The
 * shorter forms fill in DataBindingUtil's default component and call the deprecated forms, which
 * hand the layout id to ViewDataBinding so it creates the concrete binding.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.Announcement;

public abstract class AnnouncementItemDelegateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemContainerCL;

  @NonNull
  public final TextView itemDetailTV;

  @NonNull
  public final TextView itemSummaryTV;

  @NonNull
  public final TextView itemTitleTV;

  /**
   * The item being shown: getData reads it and the subclass's setData writes it, so it stays null
   * until a caller supplies one.
   */
  @Bindable
  public Announcement mData;

  /**
   * Assigns the views in the order the subclass casts them from its mapped array; swapping two
   * TextView arguments would put text in the wrong view without any error.
   */
  public AnnouncementItemDelegateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemContainerCL, TextView itemDetailTV,
      TextView itemSummaryTV, TextView itemTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainerCL = itemContainerCL;
    this.itemDetailTV = itemDetailTV;
    this.itemSummaryTV = itemSummaryTV;
    this.itemTitleTV = itemTitleTV;
  }

  public abstract void setData(@Nullable Announcement data);

  @Nullable
  public Announcement getData() {
    // Returns the last item passed to setData, or null if none has been set.
    return mData;
  }

  @NonNull
  public static AnnouncementItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnnouncementItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AnnouncementItemDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return ViewDataBinding.<AnnouncementItemDelegateBinding>inflateInternal(inflater, R.layout.announcement_item_delegate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AnnouncementItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so a list adapter or other caller must attach the returned root
    // view itself.
    return ViewDataBinding.<AnnouncementItemDelegateBinding>inflateInternal(inflater, R.layout.announcement_item_delegate, null, false, component);
  }

  @Deprecated
  public static AnnouncementItemDelegateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds only for views from
    // announcement_item_delegate.
    return (AnnouncementItemDelegateBinding)bind(component, view, R.layout.announcement_item_delegate);
  }
}
