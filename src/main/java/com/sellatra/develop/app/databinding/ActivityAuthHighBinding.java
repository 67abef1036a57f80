/*
 * Binding type for the activity_auth_high layout, holding seventeen view references: name and ID
 * card EditTexts with their label TextViews, an ID card title, and front and rear sets that each
 * hold a VMRatioLayout, a ConstraintLayout and three ImageViews, plus a submit TextView and a top
 * View. Instances come from the static inflate and bind methods, which pass
 * R.layout.activity_auth_high to ViewDataBinding. The overloads without a component forward with
 * DataBindingUtil's default component. The public InfoViewModel field is shared with the subclass,
 * which implements setViewModel to fill it.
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

public abstract class ActivityAuthHighBinding extends ViewDataBinding {

    // getters
    @Nullable
    public com.sellatra.develop.app.ui.info.InfoViewModel getViewModel() { return mViewModel; }
    // variable setters    
    public abstract void setViewModel(@Nullable com.sellatra.develop.app.ui.info.InfoViewModel ViewModel);
    // fields
    @Bindable
    public com.sellatra.develop.app.ui.info.InfoViewModel mViewModel;

    @NonNull
    public final android.widget.EditText authIDCardET;
    @NonNull
    public final android.widget.ImageView authIDCardFrontAddIV;
    @NonNull
    public final com.vmloft.develop.library.tools.widget.VMRatioLayout authIDCardFrontAddRL;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout authIDCardFrontCL;
    @NonNull
    public final android.widget.ImageView authIDCardFrontDeleteIV;
    @NonNull
    public final android.widget.ImageView authIDCardFrontIV;
    @NonNull
    public final android.widget.ImageView authIDCardRearAddIV;
    @NonNull
    public final com.vmloft.develop.library.tools.widget.VMRatioLayout authIDCardRearAddRL;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout authIDCardRearCL;
    @NonNull
    public final android.widget.ImageView authIDCardRearDeleteIV;
    @NonNull
    public final android.widget.ImageView authIDCardRearIV;
    @NonNull
    public final android.widget.TextView authIDCardTV;
    @NonNull
    public final android.widget.TextView authIDCardTitleTV;
    @NonNull
    public final android.widget.EditText authNameET;
    @NonNull
    public final android.widget.TextView authNameTV;
    @NonNull
    public final android.widget.TextView authSubmitTV;
    @NonNull
    public final android.view.View feedbackTopView;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the layout.
     * The subclass must match this order exactly, because many arguments share a type. For
     * instance, authIDCardFrontDeleteIV and authIDCardFrontIV are both ImageView, so swapping them
     * compiles but mixes up the two fields.
     */
    public ActivityAuthHighBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText authIDCardET
        , android.widget.ImageView authIDCardFrontAddIV
        , com.vmloft.develop.library.tools.widget.VMRatioLayout authIDCardFrontAddRL
        , androidx.constraintlayout.widget.ConstraintLayout authIDCardFrontCL
        , android.widget.ImageView authIDCardFrontDeleteIV
        , android.widget.ImageView authIDCardFrontIV
        , android.widget.ImageView authIDCardRearAddIV
        , com.vmloft.develop.library.tools.widget.VMRatioLayout authIDCardRearAddRL
        , androidx.constraintlayout.widget.ConstraintLayout authIDCardRearCL
        , android.widget.ImageView authIDCardRearDeleteIV
        , android.widget.ImageView authIDCardRearIV
        , android.widget.TextView authIDCardTV
        , android.widget.TextView authIDCardTitleTV
        , android.widget.EditText authNameET
        , android.widget.TextView authNameTV
        , android.widget.TextView authSubmitTV
        , android.view.View feedbackTopView
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observed-field tracking
        // from it. The subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.authIDCardET = authIDCardET;
        this.authIDCardFrontAddIV = authIDCardFrontAddIV;
        this.authIDCardFrontAddRL = authIDCardFrontAddRL;
        this.authIDCardFrontCL = authIDCardFrontCL;
        this.authIDCardFrontDeleteIV = authIDCardFrontDeleteIV;
        this.authIDCardFrontIV = authIDCardFrontIV;
        this.authIDCardRearAddIV = authIDCardRearAddIV;
        this.authIDCardRearAddRL = authIDCardRearAddRL;
        this.authIDCardRearCL = authIDCardRearCL;
        this.authIDCardRearDeleteIV = authIDCardRearDeleteIV;
        this.authIDCardRearIV = authIDCardRearIV;
        this.authIDCardTV = authIDCardTV;
        this.authIDCardTitleTV = authIDCardTitleTV;
        this.authNameET = authNameET;
        this.authNameTV = authNameTV;
        this.authSubmitTV = authSubmitTV;
        this.feedbackTopView = feedbackTopView;
    }

    //static binding and inflate
    @NonNull
    public static ActivityAuthHighBinding inflate(@NonNull LayoutInflater inflater){return inflate(inflater, DataBindingUtil.getDefaultComponent());}
    @NonNull
    @Deprecated
    public static ActivityAuthHighBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attach false, the layout is inflated detached and the caller must
        // place the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_high, null,
        false, bindingComponent);
    }


    @NonNull
    public static ActivityAuthHighBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) 
        {
            // Forwards to the deprecated four-argument overload with the default component, so
            // both paths inflate the same layout id.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        
    
    @NonNull
        @Deprecated
        public static ActivityAuthHighBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // A non-null root supplies layout params. When attachToRoot is true, the inflated
            // layout is also added to root.
            return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_high, root, attachToRoot, bindingComponent);
        }


        @NonNull
    public static ActivityAuthHighBinding bind(@NonNull View view)
        {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        
    
    @Deprecated
    public static ActivityAuthHighBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
                // Wraps an already inflated view. The cast holds only if the view was inflated
                // from activity_auth_high.
                return (ActivityAuthHighBinding)bind(bindingComponent, view, R.layout.activity_auth_high);
            }

}
