/*
 * Concrete account binding that gathers nine views in one pass over the layout. It passes eight of
 * them to the parent constructor and keeps the root RelativeLayout itself. With no bound
 * expressions and no observed fields, executeBindings just clears the dirty flags and
 * onFieldChange always returns false.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.BR;
import com.sellatra.develop.app.R;

public class ActivityAccontBindingImpl extends ActivityAccontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 follow the order of these puts; slot 0 is the root, which gives the 9 slots
        // asked of mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountRefresh, 1);
        sViewsWithIds.put(R.id.bgAccount, 2);
        sViewsWithIds.put(R.id.amountTv, 3);
        sViewsWithIds.put(R.id.topUpTv, 4);
        sViewsWithIds.put(R.id.TicketTypeRecycle, 5);
        sViewsWithIds.put(R.id.commonTopLL, 6);
        // These two ids are read from the com.lzj.sidebar R class, not the app's R, so the lookup
        // uses that library's resource ids.
        sViewsWithIds.put(com.lzj.sidebar.R.id.commonTopSpace, 7);
        sViewsWithIds.put(com.lzj.sidebar.R.id.commonTopBar, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAccontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAccontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: TicketTypeRecycle comes
        // from bindings[5] and accountRefresh from bindings[1].
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.vmloft.develop.library.tools.widget.VMTopBar) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass through requestRebind.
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
            // True while any dirty bit is set: for example 0x2 after invalidateAll, and 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Passing a variable of any other type raises ClassCastException here.
            setViewModel((com.sellatra.develop.app.ui.wallet.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.wallet.WalletViewModel ViewModel) {
        // Only stores the reference; it does not set a dirty flag or request a rebind.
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
