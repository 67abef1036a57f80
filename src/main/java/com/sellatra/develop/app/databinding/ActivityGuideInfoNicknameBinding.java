/*
 * Gives typed access to the views of the activity_guide_info_nickname layout and holds the
 * InfoViewModel variable for that layout. The static inflate overloads build a new view tree from
 * the layout id, and bind wraps a view tree that already exists. Both paths go through
 * ViewDataBinding, which creates the concrete subclass and fills the four final view fields
 * through the constructor. Callers then use the view fields directly and hand over the view model
 * through setViewModel, which each subclass implements.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;

public abstract class ActivityGuideInfoNicknameBinding extends ViewDataBinding {
  public ActivityGuideInfoNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoContainer, TextView infoNextBtn, EditText infoNicknameET,
      TextView infoTitleTV) {
    // The local field count passed up tells the base class how many observables it should track;
    // the concrete subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoContainer = infoContainer;
    this.infoNextBtn = infoNextBtn;
    this.infoNicknameET = infoNicknameET;
    this.infoTitleTV = infoTitleTV;
  }

  /**
   * Holds whatever setViewModel last stored, so getViewModel returns null until a view model is
   * set.
   */
  @Bindable
  public InfoViewModel mViewModel;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView infoNextBtn;

  @NonNull
  public final EditText infoNicknameET;

  @NonNull
  public final TextView infoTitleTV;

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideInfoNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; with attachToRoot false, the root only
    // supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideInfoNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideInfoNicknameBinding>inflateInternal(inflater, R.layout.activity_guide_info_nickname, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideInfoNicknameBinding>inflateInternal(inflater, R.layout.activity_guide_info_nickname, null, false, component);
  }

  public static ActivityGuideInfoNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideInfoNicknameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view tree inflated from activity_guide_info_nickname, because the
    // base bind is told to expect that layout id.
    return (ActivityGuideInfoNicknameBinding)bind(component, view, R.layout.activity_guide_info_nickname);
  }
}
