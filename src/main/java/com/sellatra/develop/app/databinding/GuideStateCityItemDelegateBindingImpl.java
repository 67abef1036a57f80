/*
 * Binds one StateCity to a two-text row: its name goes to the title and its first value to the
 * top-letter view. The setters mark bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later copies and clears those bits. If bit 0x1 or 0x2 was set, it reads
 * both fields and writes them to the views.
 */
package com.sellatra.develop.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GuideStateCityItemDelegateBindingImpl extends GuideStateCityItemDelegateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GuideStateCityItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 3 slots are mapped. Judging by the casts, slot 0 is the root, 1 the top-letter view and
        // 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GuideStateCityItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The lookup tags are cleared now that the views are held as fields.
        this.itemTitleTV.setTag(null);
        this.itemTopLetterTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit, so the next pass rewrites both text views whatever
                // data holds.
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
        if (1 == variableId) {
            // 1 is the data variable's id. For every other id nothing is stored and false is
            // returned.
            setData((com.sellatra.develop.app.request.bean.StateCity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.sellatra.develop.app.request.bean.StateCity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // notifyPropertyChanged tells listeners of property 1 that it changed. requestRebind then
        // schedules executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset inside the lock, so a setData racing with this pass
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataFirst = null;
        com.sellatra.develop.app.request.bean.StateCity data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, both views are given null text.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.first
                    dataFirst = data.getFirst();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleTV, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTopLetterTV, dataFirst);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
