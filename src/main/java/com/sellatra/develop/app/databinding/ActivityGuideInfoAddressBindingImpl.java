/*
 * Concrete binding for activity_guide_info_address. It collects the nine id-carrying views into a
 * ten-slot array, casts each entry to its field type for the parent constructor, and keeps one
 * dirty-flag long under a lock. After mapping, the constructor clears the root tag, attaches the
 * binding to the root and calls invalidateAll to request a rebind. executeBindings then only
 * resets the flags, and setViewModel only stores the reference.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class ActivityGuideInfoAddressBindingImpl extends ActivityGuideInfoAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the bindings array, with 0 kept for the root. For example
        // infoPickerCity is slot 9 and reaches the parent as bindings[9], the city picker
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoContainer, 1);
        sViewsWithIds.put(R.id.infoTitleTV, 2);
        sViewsWithIds.put(R.id.infoAddressLV, 3);
        sViewsWithIds.put(R.id.infoNextBtn, 4);
        sViewsWithIds.put(R.id.infoPickerMaskLL, 5);
        sViewsWithIds.put(R.id.infoPickerTitleTV, 6);
        sViewsWithIds.put(R.id.infoPickerOKTV, 7);
        sViewsWithIds.put(R.id.infoPickerProvince, 8);
        sViewsWithIds.put(R.id.infoPickerCity, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGuideInfoAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one slot for the root plus nine ids, and it must stay above the largest slot
        // listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGuideInfoAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The layout root at slot 0 is a ConstraintLayout distinct from infoContainer at slot 1.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag now that mapBindings has used it.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so later bind calls on it find it.
        setRootTag(root);
        // Ensures one pending pass exists right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; this single bit replaces the all-ones initial
                // value.
                mDirtyFlags = 0x2L;
        }
        // Defers executeBindings to a later rebind pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read matching the locked writes in invalidateAll and executeBindings.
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
        // 5 is the binding variable id of viewModel
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.info.InfoViewModel) variable);
        }
        else {
            // Returning false signals that the id is not a variable of this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellatra.develop.app.ui.info.InfoViewModel ViewModel) {
        // Stores the reference only; nothing is marked dirty and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset is the whole pass, so hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
