/*
 * Typed base for the guide_state_city_item_delegate layout. It holds a title view and a top-letter
 * view as public fields, plus one StateCity variable. The static inflate and bind methods add the
 * default component from DataBindingUtil and then call inflateInternal or bind with this layout's
 * id. That library call supplies the concrete instance. The subclass implements setData.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.request.bean.StateCity;

@SuppressWarnings("unchecked")
public abstract class GuideStateCityItemDelegateBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds the last value given to setData. getData returns it unchanged, and it may be null.
     */
    @Bindable
    public StateCity mData;

    /**
     * Receives views the subclass has already looked up. _localFieldCount is the number of
     * observable fields the binding watches.
     */
    public GuideStateCityItemDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemTitleTV
        , android.widget.TextView itemTopLetterTV
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTitleTV = itemTitleTV;
        this.itemTopLetterTV = itemTopLetterTV;
    }
    @NonNull
    public final android.widget.TextView itemTitleTV;
    @NonNull
    public final android.widget.TextView itemTopLetterTV;
    /**
     * Implementations store the value in mData and schedule a rebind instead of updating the views
     * straight away.
     */
    public abstract void setData(@Nullable com.sellatra.develop.app.request.bean.StateCity Data);
    @Nullable
    public com.sellatra.develop.app.request.bean.StateCity getData() {
        return mData;
    }
    @NonNull
    public static com.sellatra.develop.app.databinding.GuideStateCityItemDelegateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.sellatra.develop.app.databinding.GuideStateCityItemDelegateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view rather than inflating a new one. The view must come from this layout.
     */
    public static com.sellatra.develop.app.databinding.GuideStateCityItemDelegateBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.sellatra.develop.app.databinding.GuideStateCityItemDelegateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // As with LayoutInflater, when attachToRoot is false, root only supplies layout parameters
        // and the new view is not added to it.
        return ViewDataBinding.<com.sellatra.develop.app.databinding.GuideStateCityItemDelegateBinding>inflateInternal(inflater, com.sellatra.develop.app.R.layout.guide_state_city_item_delegate, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static com.sellatra.develop.app.databinding.GuideStateCityItemDelegateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null root with attachToRoot false gives a detached view that has no parent layout
        // parameters.
        return ViewDataBinding.<com.sellatra.develop.app.databinding.GuideStateCityItemDelegateBinding>inflateInternal(inflater, com.sellatra.develop.app.R.layout.guide_state_city_item_delegate, null, false, component);
    }
    @Deprecated
    public static com.sellatra.develop.app.databinding.GuideStateCityItemDelegateBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast narrows the library's general binding type to this class.
        return (com.sellatra.develop.app.databinding.GuideStateCityItemDelegateBinding)bind(component, view, com.sellatra.develop.app.R.layout.guide_state_city_item_delegate);
    }
}
