/*
 * Holds typed references to the views of the activity_guide_info layout (top bar, spacer,
 * background, image, next button and root container) plus a MsgViewModel slot. The static inflate
 * and bind factories all pass that layout id to ViewDataBinding, which returns the concrete
 * subclass for it. That subclass fills the fields from its view array and implements setViewModel.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.msg.MsgViewModel;
import com.vmloft.develop.library.tools.widget.VMTopBar;

public abstract class ActivityGuideInfoBinding extends ViewDataBinding {
  /**
   * Final view references, set once by the constructor from the subclass's slot array.
   */
  @NonNull
  public final VMTopBar commonTopBar;

  @NonNull
  public final LinearLayout commonTopLL;

  @NonNull
  public final View commonTopSpace;

  @NonNull
  public final View guideBGView;

  @NonNull
  public final ImageView guideHuiShouText;

  @NonNull
  public final TextView infoNextBtn;

  /**
   * Root of the layout, taken from slot 0 of the subclass's array.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * Model typed as MsgViewModel, unlike the InfoViewModel used by the other guide bindings;
   * getViewModel reads it back.
   */
  @Bindable
  public MsgViewModel mViewModel;

  public ActivityGuideInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VMTopBar commonTopBar, LinearLayout commonTopLL, View commonTopSpace, View guideBGView,
      ImageView guideHuiShouText, TextView infoNextBtn, ConstraintLayout mainContent) {
    // The subclass passes 0 here, because nothing in this layout observes data.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTopBar = commonTopBar;
    this.commonTopLL = commonTopLL;
    this.commonTopSpace = commonTopSpace;
    this.guideBGView = guideBGView;
    this.guideHuiShouText = guideHuiShouText;
    this.infoNextBtn = infoNextBtn;
    this.mainContent = mainContent;
  }

  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideInfoBinding>inflateInternal(inflater, R.layout.activity_guide_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller chooses the parent and whether to attach; the layout id stays fixed.
    return ViewDataBinding.<ActivityGuideInfoBinding>inflateInternal(inflater, R.layout.activity_guide_info, root, attachToRoot, component);
  }

  public static ActivityGuideInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match this view to the right binding class before the cast.
    return (ActivityGuideInfoBinding)bind(component, view, R.layout.activity_guide_info);
  }
}
