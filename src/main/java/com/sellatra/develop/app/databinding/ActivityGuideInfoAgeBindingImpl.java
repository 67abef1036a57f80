/*
 * Concrete binding for activity_guide_info_age. It maps eight id-carrying views into a nine-slot
 * array, passes them to the parent in constructor order, and keeps a lock-guarded dirty-flag long.
 * The constructor then clears the root's layout tag, attaches the binding to the root and calls
 * invalidateAll, which schedules a rebind. executeBindings only clears the flags, and setViewModel
 * and setVariable only store the InfoViewModel.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class ActivityGuideInfoAgeBindingImpl extends ActivityGuideInfoAgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 for the id-carrying views, with 0 for the root; infoPickerAge, for example,
        // is slot 8 and reaches the parent as bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoContainer, 1);
        sViewsWithIds.put(R.id.infoTitleTV, 2);
        sViewsWithIds.put(R.id.infoAgeLV, 3);
        sViewsWithIds.put(R.id.infoNextBtn, 4);
        sViewsWithIds.put(R.id.infoPickerMaskLL, 5);
        sViewsWithIds.put(R.id.infoPickerTitleTV, 6);
        sViewsWithIds.put(R.id.infoPickerOKTV, 7);
        sViewsWithIds.put(R.id.infoPickerAge, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGuideInfoAgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the root plus eight ids and must exceed the highest slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGuideInfoAgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Watches no observable fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the ConstraintLayout root, separate from infoContainer in slot 1.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag mapBindings relied on.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view for later lookups.
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means pending; this one bit replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // Runs executeBindings later instead of immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers of mDirtyFlags.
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
            // Unknown ids are rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellatra.develop.app.ui.info.InfoViewModel ViewModel) {
        // Only keeps the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
