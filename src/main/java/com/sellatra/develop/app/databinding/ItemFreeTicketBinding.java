/*
 * Declares references to the three views of item_free_ticket (two text views and an icon) and the
 * bindable FreeTicket item. It offers static factories that inflate that layout or bind an
 * existing view through ViewDataBinding with the default binding component. Subclasses must
 * implement setItem.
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
import com.sellatra.develop.app.request.bean.FreeTicket;

public abstract class ItemFreeTicketBinding extends ViewDataBinding {

    @Bindable
    public FreeTicket mItem;
    @NonNull
    public final TextView freeContentTv;
    @NonNull
    public final ImageView freeIconIv;
    @NonNull
    public final TextView freeTitleTv;

    /**
     * Subclasses must pass the views in this fixed order: content text, icon, title text. The
     * final fields keep those references for the binding's lifetime.
     */
    public ItemFreeTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView freeContentTv, ImageView freeIconIv, TextView freeTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freeContentTv = freeContentTv;
        this.freeIconIv = freeIconIv;
        this.freeTitleTv = freeTitleTv;
    }


    public abstract void setItem(@Nullable FreeTicket Item);

    public @Nullable FreeTicket getItem() {
        return mItem;
    }

    /**
     * Expects a view inflated from item_free_ticket, bound with the default component.
     */
    public static ItemFreeTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFreeTicketBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFreeTicketBinding bind(@NonNull View view,@Nullable Object bindingComponent) {
        return (ItemFreeTicketBinding)bind(bindingComponent, view, R.layout.item_free_ticket);
    }

    @Deprecated
    @NonNull
    public static ItemFreeTicketBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed, while the parent and attach choice come from the caller
        // unchanged.
        return (ItemFreeTicketBinding)inflateInternal(inflater, R.layout.item_free_ticket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFreeTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFreeTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attaching, so the returned root stands alone.
        return (ItemFreeTicketBinding)inflateInternal(inflater, R.layout.item_free_ticket, null, false, bindingComponent);
    }

}
