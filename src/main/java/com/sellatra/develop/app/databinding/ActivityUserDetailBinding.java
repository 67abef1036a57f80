/*
 * Holds typed references to the views of the user detail layout, along with an optional
 * InfoViewModel. Its static methods either inflate that layout or attach to a view already
 * inflated from it. Every entry point ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_user_detail, and the runtime uses that id to pick the concrete subclass. That
 * subclass's constructor hands each located view to the constructor here, which keeps it in a
 * final field. Callers read the fields directly and set the view model through setViewModel, whose
 * storage the subclass defines.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract so that only a subclass can supply setViewModel and build the instance; its 21 view
 * fields cannot change once construction ends.
 */
public abstract class ActivityUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chatLv;

  @NonNull
  public final LinearLayout contactLv;

  @NonNull
  public final LinearLayout controlFriendLL;

  @NonNull
  public final ConstraintLayout controlLikeMeCL;

  @NonNull
  public final ConstraintLayout controlMatchCL;

  @NonNull
  public final ConstraintLayout controlUserCL;

  @NonNull
  public final TextView ivHomeWechat;

  @NonNull
  public final ImageView likeMeDislikeIV;

  @NonNull
  public final ImageView likeMeMsgIV;

  @NonNull
  public final ImageView likeMeVideoIV;

  @NonNull
  public final ImageView matchDislikeIV;

  @NonNull
  public final ImageView matchMsgIV;

  @NonNull
  public final ImageView matchVideoIV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout userControlCv;

  @NonNull
  public final ImageView userDetailBackIV;

  @NonNull
  public final ImageView userDetailMoreIV;

  @NonNull
  public final ImageView userDislikeIV;

  @NonNull
  public final ImageView userLikeIV;

  @NonNull
  public final RelativeLayout wechatLv;

  /**
   * Marked bindable so the data binding runtime treats it as a layout variable; it stays null
   * until setViewModel stores a value.
   */
  @Bindable
  public InfoViewModel mViewModel;

  /**
   * Parameters arrive in the order the subclass casts them; swapping two of the same type, such as
   * two ImageViews, would compile yet point a field at the wrong view. _localFieldCount is
   * forwarded to the superclass unchanged.
   */
  public ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatLv, LinearLayout contactLv, LinearLayout controlFriendLL,
      ConstraintLayout controlLikeMeCL, ConstraintLayout controlMatchCL,
      ConstraintLayout controlUserCL, TextView ivHomeWechat, ImageView likeMeDislikeIV,
      ImageView likeMeMsgIV, ImageView likeMeVideoIV, ImageView matchDislikeIV,
      ImageView matchMsgIV, ImageView matchVideoIV, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ConstraintLayout userControlCv, ImageView userDetailBackIV,
      ImageView userDetailMoreIV, ImageView userDislikeIV, ImageView userLikeIV,
      RelativeLayout wechatLv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLv = chatLv;
    this.contactLv = contactLv;
    this.controlFriendLL = controlFriendLL;
    this.controlLikeMeCL = controlLikeMeCL;
    this.controlMatchCL = controlMatchCL;
    this.controlUserCL = controlUserCL;
    this.ivHomeWechat = ivHomeWechat;
    this.likeMeDislikeIV = likeMeDislikeIV;
    this.likeMeMsgIV = likeMeMsgIV;
    this.likeMeVideoIV = likeMeVideoIV;
    this.matchDislikeIV = matchDislikeIV;
    this.matchMsgIV = matchMsgIV;
    this.matchVideoIV = matchVideoIV;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.userControlCv = userControlCv;
    this.userDetailBackIV = userDetailBackIV;
    this.userDetailMoreIV = userDetailMoreIV;
    this.userDislikeIV = userDislikeIV;
    this.userLikeIV = userLikeIV;
    this.wechatLv = wechatLv;
  }

  /**
   * Implementations decide how the value is kept; the subclass shown writes it into mViewModel,
   * which getViewModel then returns.
   */
  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component so callers need not pass one; with attachToRoot true the
   * inflated layout is added as a child of root.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds or finds the binding for a view already inflated from this layout, using the default
   * component.
   */
  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets inflateInternal both inflate the right XML and choose this
    // binding class for it.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
  }

  @Deprecated
  public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, so the cast narrows it to this type.
    return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
  }
}
