/*
 * Typed access to the eight named views of the activity_guide_info_question layout, plus a
 * nullable InfoViewModel slot. The layout splits into a question block and an answer block, each
 * with a ConstraintLayout and a separate top View. It also holds an answer EditText, a question
 * TextView, a memoryTv TextView and a next button. Instances come from the inflate or bind
 * factories, which defer to ViewDataBinding to create the concrete subclass and pass the views
 * into this constructor.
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

public abstract class ActivityGuideInfoQuestionBinding extends ViewDataBinding {
  public ActivityGuideInfoQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout infoAnswerContainer, View infoAnswerContainerTop,
      EditText infoAnswerET, TextView infoNextBtn, ConstraintLayout infoQuestionContainer,
      View infoQuestionContainerTop, TextView infoQuestionTV, TextView memoryTv) {
    // Registers the component, root and the number of observed local fields with the base class
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoAnswerContainer = infoAnswerContainer;
    this.infoAnswerContainerTop = infoAnswerContainerTop;
    this.infoAnswerET = infoAnswerET;
    this.infoNextBtn = infoNextBtn;
    this.infoQuestionContainer = infoQuestionContainer;
    this.infoQuestionContainerTop = infoQuestionContainerTop;
    this.infoQuestionTV = infoQuestionTV;
    this.memoryTv = memoryTv;
  }

  /**
   * Null until setViewModel is called; getViewModel returns this field as is.
   */
  @Bindable
  public InfoViewModel mViewModel;

  @NonNull
  public final ConstraintLayout infoAnswerContainer;

  /**
   * Declared as plain View, so only View methods are available on it without a cast;
   * infoQuestionContainerTop has the same type.
   */
  @NonNull
  public final View infoAnswerContainerTop;

  @NonNull
  public final EditText infoAnswerET;

  @NonNull
  public final TextView infoNextBtn;

  @NonNull
  public final ConstraintLayout infoQuestionContainer;

  @NonNull
  public final View infoQuestionContainerTop;

  @NonNull
  public final TextView infoQuestionTV;

  @NonNull
  public final TextView memoryTv;

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideInfoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the root and attachToRoot values go through to
    // LayoutInflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideInfoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, which both pass this layout id to
    // inflateInternal.
    return ViewDataBinding.<ActivityGuideInfoQuestionBinding>inflateInternal(inflater, R.layout.activity_guide_info_question, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGuideInfoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, so the caller must add the returned root
    // to a container itself.
    return ViewDataBinding.<ActivityGuideInfoQuestionBinding>inflateInternal(inflater, R.layout.activity_guide_info_question, null, false, component);
  }

  public static ActivityGuideInfoQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideInfoQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_guide_info_question for the cast
    // to this type to hold.
    return (ActivityGuideInfoQuestionBinding)bind(component, view, R.layout.activity_guide_info_question);
  }
}
