/*
 * Concrete binding for activity_auth_high. mapBindings walks the root and fills an 18-slot array,
 * with slot 0 as the root ConstraintLayout and slots 1 to 17 as the ids in sViewsWithIds. The
 * private constructor hands those slots to the parent in its alphabetical parameter order, clears
 * the root tag, tags the root with this binding and requests a rebind. The dirty flags in
 * mDirtyFlags are guarded by this object's lock. executeBindings only resets them, and the view
 * model is stored but never applied to any view.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class ActivityAuthHighBindingImpl extends ActivityAuthHighBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here and the indexes read in the private constructor must agree. For
        // example, authIDCardFrontIV sits at 10 and authIDCardFrontDeleteIV at 11, so the
        // constructor passes bindings[11] before bindings[10] to match the parent's order, where
        // DeleteIV comes first.
        sViewsWithIds.put(R.id.feedbackTopView, 1);
        sViewsWithIds.put(R.id.authNameTV, 2);
        sViewsWithIds.put(R.id.authNameET, 3);
        sViewsWithIds.put(R.id.authIDCardTV, 4);
        sViewsWithIds.put(R.id.authIDCardET, 5);
        sViewsWithIds.put(R.id.authIDCardTitleTV, 6);
        sViewsWithIds.put(R.id.authIDCardFrontAddRL, 7);
        sViewsWithIds.put(R.id.authIDCardFrontAddIV, 8);
        sViewsWithIds.put(R.id.authIDCardFrontCL, 9);
        sViewsWithIds.put(R.id.authIDCardFrontIV, 10);
        sViewsWithIds.put(R.id.authIDCardFrontDeleteIV, 11);
        sViewsWithIds.put(R.id.authIDCardRearAddRL, 12);
        sViewsWithIds.put(R.id.authIDCardRearAddIV, 13);
        sViewsWithIds.put(R.id.authIDCardRearCL, 14);
        sViewsWithIds.put(R.id.authIDCardRearIV, 15);
        sViewsWithIds.put(R.id.authIDCardRearDeleteIV, 16);
        sViewsWithIds.put(R.id.authSubmitTV, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // all bindings start out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAuthHighBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 17 mapped ids at 1 to 17, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAuthHighBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.vmloft.develop.library.tools.widget.VMRatioLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.vmloft.develop.library.tools.widget.VMRatioLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so a later lookup
        // from the root finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is set, since requestRebind may lead to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit. Either value is nonzero,
                // so hasPendingBindings returns true until executeBindings runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Other ids return false and leave mViewModel as it was.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.info.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.info.InfoViewModel ViewModel) {
        // Stores the model only. No flag is set and no rebind is requested, so the views do not
        // change.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got 0 local fields, so no observable is registered and the result is
        // always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the only effect, which ends any pending state
            // reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
