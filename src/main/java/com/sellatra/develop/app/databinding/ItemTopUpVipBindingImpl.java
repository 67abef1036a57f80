/*
 * Binds the VIP top-up item layout. The constructor finds the root and seven id'd views in one
 * pass, hands them to the base class and schedules a first binding. A Price can be set as the item
 * variable, but executeBindings only clears the dirty flags and writes nothing, so the views show
 * only what the layout and other code give them.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellatra.develop.app.R;

public class ItemTopUpVipBindingImpl extends ItemTopUpVipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so
        // these seven ids fill slots 1 through 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgVipTopUpRv, 1);
        sViewsWithIds.put(R.id.vipTimeTv, 2);
        sViewsWithIds.put(R.id.vipPriceDescTv, 3);
        sViewsWithIds.put(R.id.vipSkuRv, 4);
        sViewsWithIds.put(R.id.rmbText, 5);
        sViewsWithIds.put(R.id.vipPriceTv, 6);
        sViewsWithIds.put(R.id.recommendIv, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemTopUpVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the slot array and must exceed the highest slot, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTopUpVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order: the first
        // view argument is slot 1 and the second is slot 7.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Flags start with every bit set, and the constructor's invalidateAll narrows them to
            // 0x2, so this stays true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted and routed to setItem; any other id returns false, which tells the
        // caller the variable was not taken.
        if (3 == variableId) {
            setItem((com.sellatra.develop.app.request.bean.Price) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.sellatra.develop.app.request.bean.Price Item) {
        // No dirty bit is set and no rebind is requested, so setting a new item leads to no view
        // update here.
        this.mItem = Item;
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
