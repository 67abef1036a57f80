/*
 * Binds the activity_guide_info_city layout, which has no binding expressions. Six slots are
 * mapped and passed to the parent, and executeBindings only clears mDirtyFlags. Storing an
 * InfoViewModel refreshes no view, since setViewModel sets no flag and schedules nothing.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGuideInfoCityBindingImpl extends ActivityGuideInfoCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Maps each id to its slot, so mapBindings can place the views that carry no expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoContainer, 1);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoTitleTV, 2);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoDescTV, 3);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoCityLV, 4);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoNextBtn, 5);
    }
    /**
     * Root ConstraintLayout from slot 0, kept here because the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGuideInfoCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the ids at 1 to 5, as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGuideInfoCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the slot map: infoCityLV is slot 4 but the first view argument.
        super(bindingComponent, root, 0
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout puts on bound views, once the root has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which only clears the bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set; executeBindings does not test it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted; others return false.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.info.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.info.InfoViewModel ViewModel) {
        // Only stored: no view reads the model, so no bit is set and no pass is scheduled.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
