/*
 * Concrete binding for activity_settings_info_edit: a static table gives each of four view ids a
 * slot, mapBindings fills a five-slot array with the root LinearLayout in slot 0, and the private
 * constructor casts the slots into the parent's fields. A synchronized dirty-flag long is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, and nothing else
 * is updated, because no view property reads a variable.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class ActivitySettingsInfoEditBindingImpl extends ActivitySettingsInfoEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTopLL, 1);
        sViewsWithIds.put(R.id.commonTopSpace, 2);
        sViewsWithIds.put(R.id.commonTopBar, 3);
        sViewsWithIds.put(R.id.infoInputET, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsInfoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsInfoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slots: commonTopBar, slot 3,
        // comes first and infoInputET, slot 4, comes last.
        super(bindingComponent, root, 0
            , (com.vmloft.develop.library.tools.widget.VMTopBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a pending flag and calls requestRebind, so a bind pass is scheduled right after
        // construction.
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
        // Any id other than 5 leaves variableSet false, which tells the caller this binding has no
        // such variable.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.settings.info.EditInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.settings.info.EditInfoViewModel ViewModel) {
        // Stores the reference without marking anything dirty; executeBindings reads no value from
        // it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
