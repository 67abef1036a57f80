/*
 * Declares the binding for the loading widget layout: one VMLoadingView reference plus two
 * bindable values, isLoading and message, whose setters a subclass must supply. The static inflate
 * and bind factories all resolve the layout R.layout.widget_common_loading through
 * ViewDataBinding, and the overloads without a component pass DataBindingUtil's default component.
 */
package com.sellatra.develop.library.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.library.common.R;
import com.vmloft.develop.library.tools.widget.loading.VMLoadingView;

public abstract class WidgetCommonLoadingBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the mapped layout views and never reassigned.
     */
    @NonNull
    public final VMLoadingView commonLoadingView;

    /**
     * Writing these public fields directly skips the setters, so no dirty bit is set, no change is
     * announced and the views are not rebound.
     */
    @Bindable
    public boolean mIsLoading;
    @Bindable
    public String mMessage;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    public WidgetCommonLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , VMLoadingView commonLoadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonLoadingView = commonLoadingView;
    }

    public abstract void setIsLoading(boolean IsLoading);

    public boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setMessage(@Nullable String Message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @NonNull
    public static WidgetCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast relies on the binding created for widget_common_loading being a
        // WidgetCommonLoadingBinding.
        return (WidgetCommonLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_common_loading, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, the inflated view comes back detached and gets
        // no layout params from a parent.
        return (WidgetCommonLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_common_loading, null, false, bindingComponent);
    }

    public static WidgetCommonLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetCommonLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view that is already inflated from this layout instead of inflating a new
        // one.
        return (WidgetCommonLoadingBinding)bind(bindingComponent, view, R.layout.widget_common_loading);
    }
}
