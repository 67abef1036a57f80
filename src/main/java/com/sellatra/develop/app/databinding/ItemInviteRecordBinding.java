/*
 * Declares the views of the invite-record item layout and the InviteRecord they show, and gives
 * static ways to create or attach a binding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. Those overloads inflate
 * R.layout.item_invite_record through inflateInternal. bind follows the same pattern for a view
 * that is already inflated. Subclasses supply setItem, while getItem reads mItem directly.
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
import com.sellatra.develop.app.request.bean.InviteRecord;

public abstract class ItemInviteRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView recordAvatarIv;

  @NonNull
  public final TextView recordNameTv;

  @NonNull
  public final TextView recordTimeTv;

  @Bindable
  public InviteRecord mItem;

  public ItemInviteRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView recordAvatarIv, TextView recordNameTv, TextView recordTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordAvatarIv = recordAvatarIv;
    this.recordNameTv = recordNameTv;
    this.recordTimeTv = recordTimeTv;
  }

  public abstract void setItem(@Nullable InviteRecord item);

  @Nullable
  public InviteRecord getItem() {
    return mItem;
  }

  @NonNull
  public static ItemInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInviteRecordBinding>inflateInternal(inflater, R.layout.item_invite_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view starts with no parent.
    return ViewDataBinding.<ItemInviteRecordBinding>inflateInternal(inflater, R.layout.item_invite_record, null, false, component);
  }

  public static ItemInviteRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from R.layout.item_invite_record. The layout id lets the
    // library pick the binding class, and the result is cast to this type.
    return (ItemInviteRecordBinding)bind(component, view, R.layout.item_invite_record);
  }
}
