/*
 * Declares the view reference and the SelectType variable for the item_bottom_select layout. It
 * offers static factories that either inflate that layout or attach to an already inflated view.
 * All factories route to ViewDataBinding with the default binding component, and a concrete
 * subclass supplies setItem and the view updates.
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

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.SelectType;

public abstract class ItemBottomSelectBinding extends ViewDataBinding {

    @Bindable
    public SelectType mItem;
    @NonNull
    public final TextView timeConfirmTv;

    /**
     * Stores the view the subclass located; _localFieldCount is the number of observable fields
     * the subclass tracks.
     */
    public ItemBottomSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView timeConfirmTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeConfirmTv = timeConfirmTv;
    }


    public abstract void setItem(@Nullable SelectType Item);

    public @Nullable SelectType getItem() {
        return mItem;
    }

    /**
     * Wraps an existing view that was inflated from item_bottom_select, using the default
     * component.
     */
    public static ItemBottomSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBottomSelectBinding bind(@NonNull View view,@Nullable Object bindingComponent) {
        return (ItemBottomSelectBinding)bind(bindingComponent, view, R.layout.item_bottom_select);
    }

    @Deprecated
    @NonNull
    public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemBottomSelectBinding)inflateInternal(inflater, R.layout.item_bottom_select, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the returned root is not attached and gets no layout params from
     * a container.
     */
    @NonNull
    public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemBottomSelectBinding)inflateInternal(inflater, R.layout.item_bottom_select, null, false, bindingComponent);
    }

}
