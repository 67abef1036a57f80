/*
 * Concrete binding for the publish screen, with no included layouts. Layout ids map to slots 1 to
 * 6 of a 7-entry array, and the root RelativeLayout sits at slot 0. No value is pushed from the
 * view model into any view. As a result, setViewModel only stores the model and executeBindings
 * only clears flags, so the views are reachable for screen code to drive directly.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPublishBindingImpl extends ActivityPublishBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellatra.develop.app.R.id.commonTopLL, 1);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.commonTopSpace, 2);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.commonTopBar, 3);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.publishCategorySpinner, 4);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.publishContentET, 5);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.publishCategoryTV, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because nothing is registered for change tracking; this is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.vmloft.develop.library.tools.widget.VMTopBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            );
        // Root tag is cleared once the view has been placed into the array.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, for bindings with no variable. It keeps hasPendingBindings true
                // until executeBindings clears it.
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
        // 5 is the viewModel id. Any other id returns false, so the caller learns that the
        // variable was not taken.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.publish.PublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable  com.sellatra.develop.app.ui.publish.PublishViewModel ViewModel) {
        // Only stores the field: there is no dirty bit, no notification and no rebind, unlike the
        // personal info binding.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
