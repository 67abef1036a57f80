/*
 * Binds one String value to a PhotoView by handing it to IMGLoaderAdapter.loadCover. setData
 * stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for
 * a full refresh. executeBindings reads and clears the bits under the object lock, then loads the
 * cover if either bit was set. The constructor ends by invalidating, so the first binding pass
 * loads the cover even before any data is set.
 */
package com.sellatra.develop.library.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.sellatra.develop.library.common.BR;
import com.sellatra.develop.library.common.image.IMGLoaderAdapter;

public class DisplayItemDelegateBindingImpl extends DisplayItemDelegateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means data changed and 0x2 means full refresh; starting at -1 (all bits set) makes
     * the binding count as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public DisplayItemDelegateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is mapped, and with no includes or id table slot 0 is the root view, which
        // the private constructor casts to PhotoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DisplayItemDelegateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
                , (PhotoView) bindings[0]);
        this.displayItemIV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are replaced; 0x2 alone is enough
            // because executeBindings tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller learns the variable is not part of this layout;
        // a non-String value throws ClassCastException here.
        if (BR.data == variableId) {
            setData((String)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable String Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending full refresh bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String data = mData;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so loadCover
        // runs even while data is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            IMGLoaderAdapter.loadCover(this.displayItemIV, data);
        }
    }
}
