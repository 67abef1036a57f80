/*
 * Gives typed access to the views of the publish-invite layout and to the ForumViewModel bound to
 * it. Every static inflate and bind method goes through ViewDataBinding with the
 * activity_publish_invite layout, so the object returned is the concrete subclass that fills the
 * view fields. The shorter overloads only add the default binding component. The model sits in a
 * bindable field: the subclass's setter stores it and getViewModel returns it.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.forum.ForumViewModel;
import com.sellatra.develop.app.ui.widget.DatePicker;
import com.sellatra.develop.app.ui.widget.SettingView;

public abstract class ActivityPublishInviteBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set exactly once, by the constructor, from views that the
   * subclass found in the layout.
   */
  @NonNull
  public final TextView cancelPickerTv;

  @NonNull
  public final WheelPicker commonPicker;

  @NonNull
  public final RelativeLayout commonPickerRv;

  @NonNull
  public final TextView commonPickerTitle;

  @NonNull
  public final TextView confirmPickerTv;

  @NonNull
  public final SettingView costTypeSv;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView forumPublish;

  @NonNull
  public final LinearLayout infoPickerMaskLL;

  @NonNull
  public final SettingView personCountSv;

  @NonNull
  public final SettingView targetPositionSv;

  @NonNull
  public final SettingView timeSv;

  @NonNull
  public final SettingView tripTypeSv;

  /**
   * Public so the subclass's setViewModel can assign it; it is null until a model is set.
   */
  @Bindable
  public ForumViewModel mViewModel;

  /**
   * Passes the component, the root and the count of observed fields to ViewDataBinding, then
   * stores each view in the field of the same name; the subclass's call must keep this argument
   * order.
   */
  public ActivityPublishInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelPickerTv, WheelPicker commonPicker, RelativeLayout commonPickerRv,
      TextView commonPickerTitle, TextView confirmPickerTv, SettingView costTypeSv,
      DatePicker datePicker, TextView forumPublish, LinearLayout infoPickerMaskLL,
      SettingView personCountSv, SettingView targetPositionSv, SettingView timeSv,
      SettingView tripTypeSv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelPickerTv = cancelPickerTv;
    this.commonPicker = commonPicker;
    this.commonPickerRv = commonPickerRv;
    this.commonPickerTitle = commonPickerTitle;
    this.confirmPickerTv = confirmPickerTv;
    this.costTypeSv = costTypeSv;
    this.datePicker = datePicker;
    this.forumPublish = forumPublish;
    this.infoPickerMaskLL = infoPickerMaskLL;
    this.personCountSv = personCountSv;
    this.targetPositionSv = targetPositionSv;
    this.timeSv = timeSv;
    this.tripTypeSv = tripTypeSv;
  }

  /**
   * The subclass decides whether storing a new model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ForumViewModel viewModel);

  @Nullable
  public ForumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPublishInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component argument goes unchanged to inflateInternal, which inflates the layout and
    // creates its binding.
    return ViewDataBinding.<ActivityPublishInviteBinding>inflateInternal(inflater, R.layout.activity_publish_invite, null, false, component);
  }

  @NonNull
  public static ActivityPublishInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPublishInviteBinding>inflateInternal(inflater, R.layout.activity_publish_invite, root, attachToRoot, component);
  }

  public static ActivityPublishInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_publish_invite.
    return (ActivityPublishInviteBinding)bind(component, view, R.layout.activity_publish_invite);
  }
}
