/*
 * Typed base for the home_match_item_delegate layout. It holds nine views as public final fields,
 * plus one User variable, and leaves setData to a concrete class. The static inflate and bind
 * methods add DataBindingUtil's default component and pass the layout id to inflateInternal or
 * bind. The library picks and returns the concrete binding for that layout.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.request.bean.User;

@SuppressWarnings("unchecked")
public abstract class HomeMatchItemDelegateBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Last User given to setData. getData returns this field, and it may be null.
     */
    @Bindable
    public User mData;

    /**
     * The views are passed in the order the parameters are declared and stored one for one.
     * _localFieldCount sizes the binding's table of watched observable fields.
     */
    public HomeMatchItemDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sellatra.develop.app.ui.widget.ZPileLayout cityLayout
        , android.widget.TextView matchAgeTV
        , android.widget.ImageView matchAvatarIV
        , android.widget.RelativeLayout matchAvatarRL
        , android.widget.TextView matchDescTV
        , android.widget.ImageView matchMenuIV
        , android.widget.TextView matchNameTV
        , android.widget.ImageView mathCertIv
        , android.widget.TextView vipStatusTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityLayout = cityLayout;
        this.matchAgeTV = matchAgeTV;
        this.matchAvatarIV = matchAvatarIV;
        this.matchAvatarRL = matchAvatarRL;
        this.matchDescTV = matchDescTV;
        this.matchMenuIV = matchMenuIV;
        this.matchNameTV = matchNameTV;
        this.mathCertIv = mathCertIv;
        this.vipStatusTv = vipStatusTv;
    }
    /**
     * Typed as the app's own ZPileLayout, so the view in this slot of the layout must be that
     * class for the binding to build.
     */
    @NonNull
    public final com.sellatra.develop.app.ui.widget.ZPileLayout cityLayout;
    @NonNull
    public final android.widget.TextView matchAgeTV;
    @NonNull
    public final android.widget.ImageView matchAvatarIV;
    @NonNull
    public final android.widget.RelativeLayout matchAvatarRL;
    @NonNull
    public final android.widget.TextView matchDescTV;
    @NonNull
    public final android.widget.ImageView matchMenuIV;
    @NonNull
    public final android.widget.TextView matchNameTV;
    /**
     * The field name is kept exactly as the layout's id produces it.
     */
    @NonNull
    public final android.widget.ImageView mathCertIv;
    @NonNull
    public final android.widget.TextView vipStatusTv;
    /**
     * Concrete bindings store the User and request a rebind. Callers should not write mData
     * directly and expect the views to change.
     */
    public abstract void setData(@Nullable com.sellatra.develop.app.request.bean.User Data);
    @Nullable
    public com.sellatra.develop.app.request.bean.User getData() {
        return mData;
    }
    @NonNull
    public static com.sellatra.develop.app.databinding.HomeMatchItemDelegateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.sellatra.develop.app.databinding.HomeMatchItemDelegateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.sellatra.develop.app.databinding.HomeMatchItemDelegateBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated home_match_item_delegate view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.sellatra.develop.app.databinding.HomeMatchItemDelegateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The parent and attach behaviour follow LayoutInflater: with attachToRoot false, root
        // only provides layout parameters.
        return ViewDataBinding.<com.sellatra.develop.app.databinding.HomeMatchItemDelegateBinding>inflateInternal(inflater, com.sellatra.develop.app.R.layout.home_match_item_delegate, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static com.sellatra.develop.app.databinding.HomeMatchItemDelegateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so the result is detached and has no container layout
        // parameters.
        return ViewDataBinding.<com.sellatra.develop.app.databinding.HomeMatchItemDelegateBinding>inflateInternal(inflater, com.sellatra.develop.app.R.layout.home_match_item_delegate, null, false, component);
    }
    @Deprecated
    public static com.sellatra.develop.app.databinding.HomeMatchItemDelegateBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast narrows the library's general binding result to this class.
        return (com.sellatra.develop.app.databinding.HomeMatchItemDelegateBinding)bind(component, view, com.sellatra.develop.app.R.layout.home_match_item_delegate);
    }
}
