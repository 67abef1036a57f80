/*
 * Concrete binding for activity_settings that finds its views once and hands them to the parent
 * constructor. A static table maps each view id to a slot in the array that mapBindings fills, and
 * the private constructor casts those slots into the parent's fields. A dirty-flag long, guarded
 * by synchronized(this), records whether a bind pass is pending: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, because no view property here reads a
 * variable.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the eleven named views take slots 1 to 11 and
        // mapBindings is asked for 12 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTopLL, 1);
        sViewsWithIds.put(R.id.commonTopSpace, 2);
        sViewsWithIds.put(R.id.commonTopBar, 3);
        sViewsWithIds.put(R.id.settingsNotifyLV, 4);
        sViewsWithIds.put(R.id.settingsPermissionLV, 5);
        sViewsWithIds.put(R.id.settingsClearCacheLV, 6);
        sViewsWithIds.put(R.id.settingsAgreementLV, 7);
        sViewsWithIds.put(R.id.settingsVersionLV, 8);
        sViewsWithIds.put(R.id.settingsAboutLV, 9);
        sViewsWithIds.put(R.id.settingsCancelAccountLV, 10);
        sViewsWithIds.put(R.id.settingsSignOutTV, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters come in a different order from the slots, so each argument names
        // its slot: commonTopBar is bindings[3] while settingsAboutLV is bindings[9].
        super(bindingComponent, root, 0
            , (com.vmloft.develop.library.tools.widget.VMTopBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[9]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[7]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[10]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[6]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[4]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view before setRootTag records
        // this binding against root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a nonzero flag, so hasPendingBindings reports true until the scheduled
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 5 is accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.sign.SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.sign.SignViewModel ViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observable is registered and no
        // change ever arrives here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass, since no view in this layout takes a
            // value from a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
