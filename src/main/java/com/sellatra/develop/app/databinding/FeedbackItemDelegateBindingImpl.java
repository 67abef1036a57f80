/*
 * Keeps the add icon, delete icon and image view of the feedback item in step with the data
 * string. Null or empty data shows only the add icon; any other value shows the delete icon and
 * the image and hands the string to IMGLoaderAdapter.loadCover. mDirtyFlags holds the pending
 * work: bit 0x1 marks a new data value and 0x2 a full invalidation. setData and invalidateAll set
 * bits under the object's lock and request a rebind, and executeBindings takes and clears them
 * before it touches any view.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FeedbackItemDelegateBindingImpl extends FeedbackItemDelegateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.vmloft.develop.library.tools.widget.VMRatioLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FeedbackItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeedbackItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. Slot 1 becomes the add icon and slot 3 the delete icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.infoAvatarAddIV.setTag(null);
        this.infoAvatarDeleteIV.setTag(null);
        this.mboundView0 = (com.vmloft.develop.library.tools.widget.VMRatioLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass so the visibilities apply even if setData is never called. Null data
        // then counts as empty.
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

    /**
     * Returns false for any id other than the data variable. A value that is not a String throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "data" variable
        if (1 == variableId) {
            setData((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable String Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Takes the snapshot and clears the flags under the lock. A setData that arrives
            // during the view updates therefore sets a fresh bit and causes another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String data = mData;
        boolean dataIsEmpty1 = false;
        int dataIsEmptyViewGONEViewVISIBLE = 0;
        int dataIsEmptyViewVISIBLEViewGONE = 0;
        boolean dataIsEmpty = false;

        // Bit 0x1 and bit 0x2 both lead here. Example: data "a.jpg" makes dataIsEmpty false, so
        // the add icon gets GONE and the delete icon and image get VISIBLE; null or "" gives the
        // reverse.
        if ((dirtyFlags & 0x3L) != 0) {



                // read data.isEmpty()
                dataIsEmpty = android.text.TextUtils.isEmpty(data);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read !data.isEmpty()
                dataIsEmpty1 = !dataIsEmpty;
                // read data.isEmpty() ? View.GONE : View.VISIBLE
                dataIsEmptyViewGONEViewVISIBLE = ((dataIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.isEmpty() ? View.VISIBLE : View.GONE
                dataIsEmptyViewVISIBLEViewGONE = ((dataIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.infoAvatarAddIV.setVisibility(dataIsEmptyViewVISIBLEViewGONE);
            this.infoAvatarDeleteIV.setVisibility(dataIsEmptyViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(dataIsEmptyViewGONEViewVISIBLE);
            // Runs on every rebind, including when data is empty, with the non-empty flag as the
            // third argument.
            com.sellatra.develop.library.common.image.IMGLoaderAdapter.loadCover(this.mboundView2, data, dataIsEmpty1);
        }
    }
}
