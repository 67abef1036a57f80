/*
 * Typed base for the help_item_delegate layout. It exposes a container view, a summary text view
 * and a title text view, plus one Help variable. The static inflate and bind entry points supply
 * the default DataBindingUtil component and pass this layout's id to the library. The library
 * returns the concrete binding, whose setData fills the views.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.request.bean.Help;

@SuppressWarnings("unchecked")
public abstract class HelpItemDelegateBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Last Help passed to setData, returned as-is by getData. It is null until something is set.
     */
    @Bindable
    public Help mData;

    /**
     * The subclass passes the views it found in its binding array. Each one is stored in a final
     * field below.
     */
    public HelpItemDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemContainerCL
        , android.widget.TextView itemSummaryTV
        , android.widget.TextView itemTitleTV
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainerCL = itemContainerCL;
        this.itemSummaryTV = itemSummaryTV;
        this.itemTitleTV = itemTitleTV;
    }
    /**
     * The container view is exposed so callers can reach it. The concrete binding writes no data
     * to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainerCL;
    @NonNull
    public final android.widget.TextView itemSummaryTV;
    @NonNull
    public final android.widget.TextView itemTitleTV;
    /**
     * The concrete class records the value and schedules a rebind. The summary and title are
     * updated on the following binding pass.
     */
    public abstract void setData(@Nullable com.sellatra.develop.app.request.bean.Help Data);
    @Nullable
    public com.sellatra.develop.app.request.bean.Help getData() {
        return mData;
    }
    @NonNull
    public static com.sellatra.develop.app.databinding.HelpItemDelegateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need only the inflater and parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.sellatra.develop.app.databinding.HelpItemDelegateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.sellatra.develop.app.databinding.HelpItemDelegateBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.sellatra.develop.app.databinding.HelpItemDelegateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root is used
        // only for layout parameters.
        return ViewDataBinding.<com.sellatra.develop.app.databinding.HelpItemDelegateBinding>inflateInternal(inflater, com.sellatra.develop.app.R.layout.help_item_delegate, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static com.sellatra.develop.app.databinding.HelpItemDelegateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so the root view has no layout parameters from a container.
        return ViewDataBinding.<com.sellatra.develop.app.databinding.HelpItemDelegateBinding>inflateInternal(inflater, com.sellatra.develop.app.R.layout.help_item_delegate, null, false, component);
    }
    @Deprecated
    public static com.sellatra.develop.app.databinding.HelpItemDelegateBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Attaches a binding to a view that was already inflated from help_item_delegate.
        return (com.sellatra.develop.app.databinding.HelpItemDelegateBinding)bind(component, view, com.sellatra.develop.app.R.layout.help_item_delegate);
    }
}
