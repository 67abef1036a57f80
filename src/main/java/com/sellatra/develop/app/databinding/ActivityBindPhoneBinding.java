/*
 * Binding type for the activity_bind_phone layout, with six view references: phone and code
 * EditTexts, a code ImageView, a ConstraintLayout container, a submit TextView and a VMTimerBtn.
 * Unlike the auth bindings, its model is a CodeViewModel. Instances are obtained only through the
 * static inflate and bind methods, which pass R.layout.activity_bind_phone to ViewDataBinding. The
 * overloads without a component forward with DataBindingUtil's default component. setViewModel is
 * abstract, leaving the concrete subclass to store the model in the shared public field.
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

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {

    // getters
    @Nullable
    public com.sellatra.develop.app.ui.info.CodeViewModel getViewModel() { return mViewModel; }
    // variable setters    
    public abstract void setViewModel(@Nullable com.sellatra.develop.app.ui.info.CodeViewModel ViewModel);
    // fields
    @Bindable
    public com.sellatra.develop.app.ui.info.CodeViewModel mViewModel;

    @NonNull
    public final android.widget.EditText signCodeET;
    @NonNull
    public final android.widget.ImageView signCodeIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout signContainer;
    @NonNull
    public final android.widget.EditText signPhoneET;
    @NonNull
    public final android.widget.TextView signSubmitBtn;
    @NonNull
    public final com.vmloft.develop.library.tools.widget.VMTimerBtn signTimerBtn;

    /**
     * Arguments must arrive in this exact order. signCodeET and signPhoneET are both EditText, so
     * a swap compiles but mixes up the phone and code inputs.
     */
    public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText signCodeET
        , android.widget.ImageView signCodeIcon
        , androidx.constraintlayout.widget.ConstraintLayout signContainer
        , android.widget.EditText signPhoneET
        , android.widget.TextView signSubmitBtn
        , com.vmloft.develop.library.tools.widget.VMTimerBtn signTimerBtn
    ) {
        // The local field count is forwarded to ViewDataBinding to size its observed-field
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.signCodeET = signCodeET;
        this.signCodeIcon = signCodeIcon;
        this.signContainer = signContainer;
        this.signPhoneET = signPhoneET;
        this.signSubmitBtn = signSubmitBtn;
        this.signTimerBtn = signTimerBtn;
    }

    //static binding and inflate
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater){return inflate(inflater, DataBindingUtil.getDefaultComponent());}
    @NonNull
    @Deprecated
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, null,
        false, bindingComponent);
    }


    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) 
        {
            // Forwards with the default component, so this overload and the deprecated one it
            // calls build the same binding.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        
    
    @NonNull
        @Deprecated
        public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // A non-null root supplies layout params. When attachToRoot is true, the inflated view
            // is also added to root.
            return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
        }


        @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view)
        {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        
    
    @Deprecated
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
                // Wraps an already inflated view. The cast holds only if that view was inflated
                // from activity_bind_phone.
                return (ActivityBindPhoneBinding)bind(bindingComponent, view, R.layout.activity_bind_phone);
            }

}
