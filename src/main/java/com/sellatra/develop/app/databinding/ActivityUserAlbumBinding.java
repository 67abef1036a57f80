/*
 * Declares the views and view-model slot of the user album screen's binding: the delete and upload
 * bars, the delete label, the list and its pull-to-refresh container, plus a bindable
 * InfoViewModel. A subclass supplies setViewModel and the rebinding logic. Every static inflate
 * and bind entry point ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_user_album, using DataBindingUtil's default component when none is given.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityUserAlbumBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout mediaDeleteLL;

  @NonNull
  public final TextView mediaDeleteTV;

  @NonNull
  public final LinearLayout mediaUploadLL;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel runs in the subclass; getViewModel returns it unchanged.
   */
  @Bindable
  public InfoViewModel mViewModel;

  /**
   * The views are stored in the order the caller passes them; ActivityUserAlbumBindingImpl passes
   * 1 as _localFieldCount, for its uiState slot.
   */
  public ActivityUserAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mediaDeleteLL, TextView mediaDeleteTV, LinearLayout mediaUploadLL,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaDeleteLL = mediaDeleteLL;
    this.mediaDeleteTV = mediaDeleteTV;
    this.mediaUploadLL = mediaUploadLL;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always uses a null root and attachToRoot false, whatever component is given.
    return ViewDataBinding.<ActivityUserAlbumBinding>inflateInternal(inflater, R.layout.activity_user_album, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAlbumBinding>inflateInternal(inflater, R.layout.activity_user_album, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from activity_user_album; the default component is filled in.
   */
  public static ActivityUserAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (ActivityUserAlbumBinding)bind(component, view, R.layout.activity_user_album);
  }
}
