/*
 * Fills an announcement list item from an Announcement: title and summary text, summary visibility
 * and line limit, and the visibility of three detail views, all derived from the summary and
 * showType. setData, or setVariable with id 1, stores the item, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock, reads the item once, and when either bit is set writes every view in one pass.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class AnnouncementItemDelegateBindingImpl extends AnnouncementItemDelegateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only itemContainerCL is mapped by id here, into slot 6; the other six slots of the
        // seven-slot array hold the root and the views that take bound values.
        sViewsWithIds.put(R.id.itemContainerCL, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Plain view at slot 3 and image at slot 5, shown or hidden together with itemDetailTV.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public AnnouncementItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AnnouncementItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 4, 2 and 1 become container, detail, summary and title, matching the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemDetailTV.setTag(null);
        this.itemSummaryTV.setTag(null);
        this.itemTitleTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Requesting the first rebind here fills the views even before setData: with no item, both
        // texts are null, the summary is GONE with a two-line limit, and the detail views stay
        // VISIBLE because showType defaults to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item; any other id returns false and changes nothing.
        if (1 == variableId) {
            setData((com.sellatra.develop.app.request.bean.Announcement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.sellatra.develop.app.request.bean.Announcement Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so a rebind already under
            // way either sees the new item or leaves the bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 1 changed before the rebind is
        // requested.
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
            // Copying and clearing in one locked step means a setData racing with this rebind
            // keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellatra.develop.app.request.bean.Announcement data = mData;
        java.lang.CharSequence dataTitle = null;
        java.lang.String dataSummary = null;
        boolean dataIsTypeJavaLangCharSequenceEmpty = false;
        boolean dataShowTypeEquals2 = false;
        boolean dataShowTypeNotEquals1 = false;
        int dataShowType = 0;
        int dataIsTypeJavaLangCharSequenceEmptyViewGONEViewVISIBLE = 0;
        int dataShowTypeNotEquals1ViewVISIBLEViewGONE = 0;
        int dataShowTypeEquals2MaxLines = 0;

        // Either bit 0x1 (item changed) or 0x2 (full invalidation) makes every value below be
        // recomputed from scratch.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all values keep their defaults: null texts and showType 0.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.summary
                    dataSummary = data.getSummary();
                    // read data.showType
                    dataShowType = data.getShowType();
                }
                // read data.summary.isEmpty()
                dataIsTypeJavaLangCharSequenceEmpty = android.text.TextUtils.isEmpty(dataSummary);
                dataShowTypeEquals2 = dataShowType == 2;
                dataShowTypeNotEquals1 = dataShowType != 1;
                // These branches record which side of each condition was taken in the local copy
                // of the flags only; mDirtyFlags is not touched.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataIsTypeJavaLangCharSequenceEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataShowTypeEquals2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataShowTypeNotEquals1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read data.summary.isEmpty() ? View.GONE : View.VISIBLE
                dataIsTypeJavaLangCharSequenceEmptyViewGONEViewVISIBLE = ((dataIsTypeJavaLangCharSequenceEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // show type 2 lifts the summary line limit
                dataShowTypeEquals2MaxLines = ((dataShowTypeEquals2) ? (java.lang.Integer.MAX_VALUE) : (2));
                // show type 1 hides the detail views
                dataShowTypeNotEquals1ViewVISIBLEViewGONE = ((dataShowTypeNotEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: showType 2 with summary "a" gives itemSummaryTV unlimited lines and VISIBLE,
        // with detail views VISIBLE; showType 1 with an empty summary hides the summary and all
        // three detail views and keeps the two-line limit.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemDetailTV.setVisibility(dataShowTypeNotEquals1ViewVISIBLEViewGONE);
            this.itemSummaryTV.setMaxLines(dataShowTypeEquals2MaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSummaryTV, dataSummary);
            this.itemSummaryTV.setVisibility(dataIsTypeJavaLangCharSequenceEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleTV, dataTitle);
            this.mboundView3.setVisibility(dataShowTypeNotEquals1ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(dataShowTypeNotEquals1ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
