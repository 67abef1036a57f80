/*
 * Concrete binding for activity_free_ticket. It maps the layout's twelve id-carrying views into a
 * thirteen-slot array and passes them to the parent's fields. Pending work is tracked in a single
 * dirty-flag long. The constructor maps the views, clears the root tag, attaches the binding to
 * the root and calls invalidateAll, which schedules a rebind. executeBindings then only clears the
 * flags, since it writes to no view, and setViewModel and setVariable just store the model
 * reference.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lzj.sidebar.R;

public class ActivityFreeTicketBindingImpl extends ActivityFreeTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout,
        // so the ids use slots 1 to 12; centerTitleTv, for example, is slot 3 and reaches the
        // parent constructor as bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTopSpace, 1);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.topBarIconBtn, 2);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.centerTitleTv, 3);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.freeRecycle, 4);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.inviteTitleTv, 5);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.inviteTv, 6);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.fillWxTv, 7);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.certTv, 8);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.freeIconIv, 9);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.freeTitleTv, 10);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.tempVipCountTv, 11);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.getTempViewTv, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFreeTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, the root plus twelve ids, and it must exceed the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFreeTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[2]
            );
        // Slot 0 is the layout root, so this cast fails if the root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root now that mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs on the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use for their writes.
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
            setViewModel((com.sellatra.develop.app.ui.wallet.WalletViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellatra.develop.app.ui.wallet.WalletViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does, so hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
