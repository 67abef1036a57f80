/*
 * Holds typed references to the seventeen views of the item_dynamic layout and the bindable
 * Dynamic item. It also provides static factories that inflate that layout or bind to an existing
 * view. The concrete subclass fills these references from the views it maps and implements
 * setItem. The factories here only choose the layout id and the default binding component before
 * handing off to ViewDataBinding.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.Dynamic;

public abstract class ItemDynamicBinding extends ViewDataBinding {

    /**
     * The bound item; the subclass's setItem assigns it and raises a property change under its
     * variable id.
     */
    @Bindable
    public Dynamic mItem;
    @NonNull
    public final TextView ageTV;
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final TextView costType;
    @NonNull
    public final TextView costTypeTv;
    @NonNull
    public final TextView nickTv;
    @NonNull
    public final TextView personCount;
    @NonNull
    public final TextView personCountTv;
    @NonNull
    public final ImageView sendMsgIv;
    @NonNull
    public final TextView setTopTv;
    @NonNull
    public final TextView targetPosition;
    @NonNull
    public final TextView targetPositionTv;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView topStatusTv;
    @NonNull
    public final TextView tripType;
    @NonNull
    public final TextView tripTypeTv;
    @NonNull
    public final LinearLayout userLv;

    /**
     * Receives the views in the order the subclass casts them from its binding array. The fields
     * are final, so the references stay fixed for the binding's lifetime.
     */
    public ItemDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ageTV,
            ImageView avatarIv, TextView costType, TextView costTypeTv, TextView nickTv, TextView personCount,
            TextView personCountTv, ImageView sendMsgIv, TextView setTopTv, TextView targetPosition,
            TextView targetPositionTv, TextView time, TextView timeTv, TextView topStatusTv, TextView tripType,
            TextView tripTypeTv, LinearLayout userLv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageTV = ageTV;
        this.avatarIv = avatarIv;
        this.costType = costType;
        this.costTypeTv = costTypeTv;
        this.nickTv = nickTv;
        this.personCount = personCount;
        this.personCountTv = personCountTv;
        this.sendMsgIv = sendMsgIv;
        this.setTopTv = setTopTv;
        this.targetPosition = targetPosition;
        this.targetPositionTv = targetPositionTv;
        this.time = time;
        this.timeTv = timeTv;
        this.topStatusTv = topStatusTv;
        this.tripType = tripType;
        this.tripTypeTv = tripTypeTv;
        this.userLv = userLv;
    }


    /**
     * Implementations store the item and schedule a rebind rather than updating the views at once.
     */
    public abstract void setItem(@Nullable Dynamic Item);

    public @Nullable Dynamic getItem() {
        return mItem;
    }

    /**
     * Expects a view inflated from item_dynamic, bound with the default component.
     */
    public static ItemDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the caller's parent and attach choice on unchanged, adding only the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDynamicBinding bind(@NonNull View view,@Nullable Object bindingComponent) {
        return (ItemDynamicBinding)bind(bindingComponent, view, R.layout.item_dynamic);
    }

    @Deprecated
    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemDynamicBinding)inflateInternal(inflater, R.layout.item_dynamic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the returned root is detached.
        return (ItemDynamicBinding)inflateInternal(inflater, R.layout.item_dynamic, null, false, bindingComponent);
    }

}
