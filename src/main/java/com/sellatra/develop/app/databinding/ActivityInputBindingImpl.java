/*
 * Binds the input activity's layout by filling a four-slot array, where slot 0 holds the root
 * RelativeLayout and three keyed entries fill slots 1 to 3, and passes the typed views to the
 * parent's fields. A view model can be given through setVariable or setViewModel, but no view
 * reads it. The cycle of invalidateAll, hasPendingBindings and executeBindings therefore only
 * marks and clears the dirty flag.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ActivityInputBindingImpl extends ActivityInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each key maps to a slot index in the array that mapBindings fills; slot 0 is kept for
        // the root, which is why the values start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296917, 1);
        sViewsWithIds.put(2131296916, 2);
        sViewsWithIds.put(2131296918, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, the root plus the three mapped entries, and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing here listens to LiveData or observables; slot 2 is
        // passed as the EditText and slots 1 and 3 as TextViews, in the parent constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this binding uses; any non-zero value makes
                // hasPendingBindings report work.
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
        // Only variable id 5 is accepted; any other id returns false, so the caller learns it was
        // not set here.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.common.CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellatra.develop.app.ui.common.CommonViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views, so a rebind only clears the flags and
            // hasPendingBindings then turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
