/*
 * Declares the forum layout's binding: four view references a subclass fills once through the
 * constructor, a bindable ForumViewModel slot, and static entry points that inflate or attach
 * R.layout.fragment_forum. The overloads without a component supply DataBindingUtil's default one
 * and defer to the overloads that take one, which call inflateInternal or ViewDataBinding.bind
 * with this layout id. What setViewModel does is left to the subclass; getViewModel only returns
 * the stored value.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.forum.ForumViewModel;
import com.youth.banner.Banner;

/**
 * Binding for the forum tab: the banner, the filter button and the refreshable post list.
 */
public abstract class FragmentForumBinding extends ViewDataBinding {
  /**
   * These view references are final and set once in the constructor, so they stay the same for the
   * binding's life.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView filterForumTv;

  @NonNull
  public final RecyclerView forumRecycle;

  @NonNull
  public final SmartRefreshLayout forumRefresh;

  /**
   * Null until setViewModel stores a value; getViewModel returns the latest one.
   */
  @Bindable
  protected ForumViewModel mViewModel;

  /**
   * Views are matched by position in the order banner, filterForumTv, forumRecycle, forumRefresh;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentForumBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, TextView filterForumTv, RecyclerView forumRecycle, SmartRefreshLayout forumRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.filterForumTv = filterForumTv;
    this.forumRecycle = forumRecycle;
    this.forumRefresh = forumRefresh;
  }

  public abstract void setViewModel(@Nullable ForumViewModel viewModel);

  @Nullable
  public ForumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload, so
    // both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_forum, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only shapes its
    // layout parameters.
    return ViewDataBinding.<FragmentForumBinding>inflateInternal(inflater, R.layout.fragment_forum, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component step, but ending in the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_forum, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the new view is left detached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentForumBinding>inflateInternal(inflater, R.layout.fragment_forum, null, false, component);
  }

  public static FragmentForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentForumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_forum.
    return (FragmentForumBinding)bind(component, view, R.layout.fragment_forum);
  }
}
