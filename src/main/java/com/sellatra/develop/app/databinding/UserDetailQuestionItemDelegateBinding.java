/*
 * Declares typed handles for the question item layout, covering two image views and two text
 * views, and holds the User.Question that the layout shows. Callers get an instance through
 * inflate, which builds a new tree from the layout, or through bind, which wraps an existing one.
 * Overloads without a component use the library default and delegate to the component-taking
 * overloads, which pass the layout id to ViewDataBinding. The concrete subclass implements
 * setData, and getData returns the stored question.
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
import com.sellatra.develop.app.request.bean.User;

public abstract class UserDetailQuestionItemDelegateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView questionAnswerIconIV;

  @NonNull
  public final TextView questionAnswerTV;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final ImageView questionNameIconIV;

  /**
   * The question most recently passed to setData, or null before any call. getData returns this
   * same reference.
   */
  @Bindable
  public User.Question mData;

  /**
   * Only stores the views the subclass has already located. The parameter order must match the
   * subclass's super call.
   */
  public UserDetailQuestionItemDelegateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView questionAnswerIconIV, TextView questionAnswerTV,
      TextView questionName, ImageView questionNameIconIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionAnswerIconIV = questionAnswerIconIV;
    this.questionAnswerTV = questionAnswerTV;
    this.questionName = questionName;
    this.questionNameIconIV = questionNameIconIV;
  }

  public abstract void setData(@Nullable User.Question data);

  @Nullable
  public User.Question getData() {
    return mData;
  }

  @NonNull
  public static UserDetailQuestionItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, a non-null root supplies only layout parameters and the new view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDetailQuestionItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent for layout parameters, equivalent to a null root with
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static UserDetailQuestionItemDelegateBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailQuestionItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to the question item layout for every inflate path.
    return ViewDataBinding.<UserDetailQuestionItemDelegateBinding>inflateInternal(inflater, R.layout.user_detail_question_item_delegate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserDetailQuestionItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDetailQuestionItemDelegateBinding>inflateInternal(inflater, R.layout.user_detail_question_item_delegate, null, false, component);
  }

  @Nullable
  @Deprecated
  public static UserDetailQuestionItemDelegateBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The cast holds only if the library maps this layout id to this binding class.
    return (UserDetailQuestionItemDelegateBinding)bind(component, root, R.layout.user_detail_question_item_delegate);
  }
}
