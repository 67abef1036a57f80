/*
 * Declares the binding type for the activity_auth layout: final references to seven laid-out views
 * plus an InfoViewModel field, with static inflate and bind methods as the way callers get an
 * instance. The single-argument inflate, the three-argument inflate and bind(View) forward to
 * their deprecated overloads with DataBindingUtil's default component. Those overloads pass
 * R.layout.activity_auth to ViewDataBinding, which builds the concrete subclass for that layout.
 * setViewModel is left abstract so that subclass decides how a new model is stored.
 */
package com.sellatra.develop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public abstract class ActivityAuthBinding extends ViewDataBinding {

    // getters
    @Nullable
    public com.sellatra.develop.app.ui.info.InfoViewModel getViewModel() { return mViewModel; }
    // variable setters    
    public abstract void setViewModel(@Nullable com.sellatra.develop.app.ui.info.InfoViewModel ViewModel);
    // fields
    @Bindable
    public com.sellatra.develop.app.ui.info.InfoViewModel mViewModel;

    @NonNull
    public final android.widget.TextView authHighTV;
    @NonNull
    public final android.widget.EditText authIDCardET;
    @NonNull
    public final android.widget.TextView authIDCardTV;
    @NonNull
    public final android.widget.EditText authNameET;
    @NonNull
    public final android.widget.TextView authNameTV;
    @NonNull
    public final android.widget.TextView authSubmitTV;
    @NonNull
    public final android.view.View feedbackTopView;

    /**
     * The subclass must pass the views in exactly this parameter order. Several share the TextView
     * type, so a swapped argument still compiles but wires the wrong view to a field.
     */
    public ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView authHighTV
        , android.widget.EditText authIDCardET
        , android.widget.TextView authIDCardTV
        , android.widget.EditText authNameET
        , android.widget.TextView authNameTV
        , android.widget.TextView authSubmitTV
        , android.view.View feedbackTopView
    ) {
        // The local field count goes to ViewDataBinding, which uses it to size its tracking of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.authHighTV = authHighTV;
        this.authIDCardET = authIDCardET;
        this.authIDCardTV = authIDCardTV;
        this.authNameET = authNameET;
        this.authNameTV = authNameTV;
        this.authSubmitTV = authSubmitTV;
        this.feedbackTopView = feedbackTopView;
    }

    //static binding and inflate
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater){return inflate(inflater, DataBindingUtil.getDefaultComponent());}
    @NonNull
    @Deprecated
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach set to false inflates the layout detached, so the caller must
        // add the root view to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth, null,
        false, bindingComponent);
    }


    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) 
        {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        
    
    @NonNull
        @Deprecated
        public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // With a non-null root, root supplies the layout params. When attachToRoot is true,
            // the inflated layout is also added to root.
            return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, bindingComponent);
        }


        @NonNull
    public static ActivityAuthBinding bind(@NonNull View view)
        {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        
    
    @Deprecated
    public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
                // Wraps a view that is already inflated. The cast holds only if that view came
                // from activity_auth.
                return (ActivityAuthBinding)bind(bindingComponent, view, R.layout.activity_auth);
            }

}
