/*
 * Fills the avatar display binding from an inflated hierarchy. The static id table tells
 * mapBindings which slot of a six-entry array each view goes to, and the private constructor casts
 * those slots into the base class fields. No expression in this layout uses the view model, so
 * setViewModel only stores it and executeBindings only clears the dirty flag. The constructor runs
 * mapBindings first, then setRootTag, then invalidateAll, which schedules the first, empty,
 * binding pass.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.lzj.sidebar.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.vmloft.develop.library.tools.widget.VMTopBar;

public class ActivityDisplayAvatarBindingImpl extends ActivityDisplayAvatarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to array slot; slot 0 is the root RelativeLayout, so the tagged views take
        // slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.displaySingleIV, 1);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.commonTopLL, 2);
        sViewsWithIds.put(R.id.commonTopSpace, 3);
        sViewsWithIds.put(R.id.commonTopBar, 4);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.adsContainer, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityDisplayAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityDisplayAvatarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields, since nothing here observes a LiveData or observable.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (VMTopBar) bindings[4]
            , (LinearLayout) bindings[2]
            , (View) bindings[3]
            , (PhotoView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings resets it
                // to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (5 == variableId) {
            setViewModel((InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InfoViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because no binding expression reads the model.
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
