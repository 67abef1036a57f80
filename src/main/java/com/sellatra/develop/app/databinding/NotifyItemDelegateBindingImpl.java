/*
 * Binds one notification row. setData stores a Notify and requests a rebind. executeBindings
 * writes content into the title and createDate into the summary, and shows a plain marker view
 * only while viewStatus is 0. setData sets 0x1 in mDirtyFlags and invalidateAll sets 0x2. Each
 * pass takes and clears the flags under the instance lock, and either bit redraws all three views.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellatra.develop.app.R;

public class NotifyItemDelegateBindingImpl extends NotifyItemDelegateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container is found by id and stored in slot 4, so its tag is never cleared and no
        // expression writes to it.
        sViewsWithIds.put(R.id.itemContainerCL, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public NotifyItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the title, 2 the marker view, 3 the summary and 4 the
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotifyItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass parameters: container, summary, title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.itemSummaryTV.setTag(null);
        this.itemTitleTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x2 alone still passes the 0x3 mask, so every view is
                // redrawn.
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
        // Only id 1 is accepted; any other id returns false, and a non-Notify object for id 1
        // throws ClassCastException.
        if (1 == variableId) {
            setData((com.sellatra.develop.app.request.bean.Notify) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sellatra.develop.app.request.bean.Notify Data) {
        // There is no equality check, so setting the same Notify again still rebinds.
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
        // Snapshot and reset happen in one locked step, so a setData during the pass schedules a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCreateDate = null;
        java.lang.String dataContent = null;
        // True when viewStatus is exactly 0.
        boolean dataViewStatusInt0 = false;
        // Marker visibility: viewStatus 0 gives VISIBLE, and 1 or any other value gives GONE.
        int dataViewStatusInt0ViewVISIBLEViewGONE = 0;
        int dataViewStatus = 0;
        com.sellatra.develop.app.request.bean.Notify data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Notify, viewStatus stays 0, so the marker view is made VISIBLE while
                // title and summary get null text.
                if (data != null) {
                    // read data.viewStatus
                    dataViewStatus = data.getViewStatus();
                    // read data.createDate
                    dataCreateDate = data.getCreateDate();
                    // read data.content
                    dataContent = data.getContent();
                }


                // read data.viewStatus == 0
                dataViewStatusInt0 = (dataViewStatus) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataViewStatusInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read data.viewStatus == 0 ? View.VISIBLE : View.GONE
            dataViewStatusInt0ViewVISIBLEViewGONE = ((dataViewStatusInt0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The summary shows createDate and the title shows content, both passed on as they
            // are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSummaryTV, dataCreateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleTV, dataContent);
            this.mboundView2.setVisibility(dataViewStatusInt0ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.viewStatus == 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.viewStatus == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
