/*
 * Binds one Help to a row. The title goes to one text view and the comment to a summary view,
 * which is hidden when the comment is empty. The setters set bits in mDirtyFlags under the lock
 * and request a rebind. executeBindings copies and clears the bits. On bit 0x1 or 0x2 it reads
 * title and comment, decides the summary's visibility, and then writes text and visibility.
 */
package com.sellatra.develop.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HelpItemDelegateBindingImpl extends HelpItemDelegateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container has an id but no bound expression, so it is found by id and placed in slot
        // 3.
        sViewsWithIds.put(com.sellatra.develop.app.R.id.itemContainerCL, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HelpItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 4 slots are mapped. Going by the casts below, slot 0 is the root LinearLayout, 1 the
        // title, 2 the summary and 3 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HelpItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only views that carried binding tags have them cleared here. The container was located
        // by id, so it is left alone.
        this.itemSummaryTV.setTag(null);
        this.itemTitleTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces every expression, including the visibility, to be worked out again on
                // the next pass.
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
            setData((com.sellatra.develop.app.request.bean.Help) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.sellatra.develop.app.request.bean.Help Data) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a setData that arrives during this pass sets
            // a bit that survives to the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataComment = null;
        int textUtilsIsEmptyDataCommentViewGONEViewVISIBLE = 0;
        boolean textUtilsIsEmptyDataComment = false;
        com.sellatra.develop.app.request.bean.Help data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Help leaves the title and comment null.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.comment
                    dataComment = data.getComment();
                }


                // read android.text.TextUtils.isEmpty(data.comment)
                textUtilsIsEmptyDataComment = android.text.TextUtils.isEmpty(dataComment);
            // These bits record the branch taken in the local copy only. With comment "" the flags
            // become 0x1 | 0x8 = 0x9, and with "Ok" they become 0x1 | 0x4 = 0x5.
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyDataComment) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read android.text.TextUtils.isEmpty(data.comment) ? View.GONE : View.VISIBLE
            textUtilsIsEmptyDataCommentViewGONEViewVISIBLE = ((textUtilsIsEmptyDataComment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set even when the view is hidden, so an old comment never lingers in it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSummaryTV, dataComment);
            this.itemSummaryTV.setVisibility(textUtilsIsEmptyDataCommentViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleTV, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): android.text.TextUtils.isEmpty(data.comment) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): android.text.TextUtils.isEmpty(data.comment) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
