/*
 * Gives typed access to the views of the conversation layout, and holds a MsgViewModel variable.
 * These include a ConstraintLayout top bar whose announcement, like, match and notify rows each
 * have an unread TextView, a notify prompt with a close image and an open text, a
 * ConversationLayout, and a Banner with its close image. The constructor stores each view as
 * passed. Every static bind and inflate overload ends in one of the two deprecated versions, which
 * hand the fragment_conversation layout id to the base class and cast the result. setViewModel is
 * left to the subclass.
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

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.msg.MsgViewModel;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.vmloft.develop.library.tools.widget.VMRatioLayout;
import com.youth.banner.Banner;

public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final VMRatioLayout conversationADSRL;

  @NonNull
  public final TextView conversationAnnouncementUnreadTV;

  @NonNull
  public final Banner conversationBanner;

  @NonNull
  public final ImageView conversationBannerCloseIV;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final TextView conversationLikeUnreadTV;

  @NonNull
  public final TextView conversationMatchUnreadTV;

  @NonNull
  public final TextView conversationNotifyUnreadTV;

  @NonNull
  public final LinearLayout conversationTopAnnouncementLL;

  @NonNull
  public final ConstraintLayout conversationTopCL;

  @NonNull
  public final LinearLayout conversationTopLikeLL;

  @NonNull
  public final LinearLayout conversationTopMatchLL;

  @NonNull
  public final LinearLayout conversationTopNotifyLL;

  @NonNull
  public final ImageView msgNotifyCloseTip;

  @NonNull
  public final TextView msgOpenNotify;

  @NonNull
  public final RelativeLayout notifyLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View spaceView;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel. It stays null
   * until set.
   */
  @Bindable
  public MsgViewModel mViewModel;

  /**
   * The parameters follow the order of the fields, which are sorted by name. The subclass passes
   * slots of its view array in this order, not in slot order.
   */
  public FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VMRatioLayout conversationADSRL, TextView conversationAnnouncementUnreadTV,
      Banner conversationBanner, ImageView conversationBannerCloseIV,
      ConversationLayout conversationLayout, TextView conversationLikeUnreadTV,
      TextView conversationMatchUnreadTV, TextView conversationNotifyUnreadTV,
      LinearLayout conversationTopAnnouncementLL, ConstraintLayout conversationTopCL,
      LinearLayout conversationTopLikeLL, LinearLayout conversationTopMatchLL,
      LinearLayout conversationTopNotifyLL, ImageView msgNotifyCloseTip, TextView msgOpenNotify,
      RelativeLayout notifyLayout, View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationADSRL = conversationADSRL;
    this.conversationAnnouncementUnreadTV = conversationAnnouncementUnreadTV;
    this.conversationBanner = conversationBanner;
    this.conversationBannerCloseIV = conversationBannerCloseIV;
    this.conversationLayout = conversationLayout;
    this.conversationLikeUnreadTV = conversationLikeUnreadTV;
    this.conversationMatchUnreadTV = conversationMatchUnreadTV;
    this.conversationNotifyUnreadTV = conversationNotifyUnreadTV;
    this.conversationTopAnnouncementLL = conversationTopAnnouncementLL;
    this.conversationTopCL = conversationTopCL;
    this.conversationTopLikeLL = conversationTopLikeLL;
    this.conversationTopMatchLL = conversationTopMatchLL;
    this.conversationTopNotifyLL = conversationTopNotifyLL;
    this.msgNotifyCloseTip = msgNotifyCloseTip;
    this.msgOpenNotify = msgOpenNotify;
    this.notifyLayout = notifyLayout;
    this.spaceView = spaceView;
  }

  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Wraps a view that is already inflated, using the default binding component.
   */
  public static FragmentConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConversationBinding)bind(component, view, R.layout.fragment_conversation);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attach, so the root layout parameters are not resolved against a
   * parent.
   */
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every other inflate overload ends here or in the next method, and both cast the base result
    // to this type.
    return (FragmentConversationBinding)inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentConversationBinding)inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }
}
