/*
 * Concrete about-us binding that finds the seven views of the layout in one pass over the tree and
 * hands them to the parent constructor. It tracks pending work in a single long of dirty flags.
 * The layout binds no expressions, so executeBindings only clears the flags. setViewModel stores
 * the reference for getViewModel without scheduling a rebind.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.BR;
import com.sellatra.develop.app.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoIv, 1);
        sViewsWithIds.put(R.id.sologanTv, 2);
        sViewsWithIds.put(R.id.websiteSv, 3);
        sViewsWithIds.put(R.id.emailSv, 4);
        sViewsWithIds.put(R.id.officialSv, 5);
        sViewsWithIds.put(R.id.microblogLV, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once into an array of 7 slots: the root at index 0 plus the six ids above.
        // For example, bindings[4] holds the emailSv view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sellatra.develop.app.ui.widget.SettingView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.sellatra.develop.app.ui.widget.SettingView) bindings[6]
            , (com.sellatra.develop.app.ui.widget.SettingView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.sellatra.develop.app.ui.widget.SettingView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then links this binding to root, so a later lookup of
        // the binding for that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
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
        // Returns true only for BR.viewModel (5); any other id leaves the binding unchanged and
        // returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.sellatra.develop.app.ui.info.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.info.InfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
