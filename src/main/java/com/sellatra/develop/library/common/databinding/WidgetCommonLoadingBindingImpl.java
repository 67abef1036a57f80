/*
 * Drives the loading widget layout: isLoading switches the root RelativeLayout between VISIBLE and
 * GONE, and message becomes the text of the TextView. Each setter stores its value, sets its own
 * dirty bit (message 0x1, isLoading 0x2), announces the change and requests a rebind;
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the object lock, then
 * updates only the views whose bit, or the full refresh bit, is set.
 */
package com.sellatra.develop.library.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sellatra.develop.library.common.BR;
import com.sellatra.develop.library.common.R;
import com.vmloft.develop.library.tools.widget.loading.VMLoadingView;

public class WidgetCommonLoadingBindingImpl extends WidgetCommonLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts the loading view in slot 2 of the mapped array; slots 0 and 1 hold the tagged root
        // layout and TextView that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonLoadingView, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Starts with all bits set so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public WidgetCommonLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout, TextView and the loading view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WidgetCommonLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (VMLoadingView) bindings[2]
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks 0x6 and 0x5, so a full refresh updates the visibility
            // and the text.
            mDirtyFlags = 0x4L;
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
        if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else if (BR.isLoading == variableId) {
            // The Boolean is unboxed for setIsLoading, so passing null throws
            // NullPointerException.
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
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
        java.lang.String message = mMessage;
        boolean isLoading = mIsLoading;
        int isLoadingViewVISIBLEViewGONE = 0;

        // Example: setIsLoading(true) alone leaves dirtyFlags at 0x2; 0x2 & 0x6 is nonzero, so
        // 0x10 is added as the true-branch marker and the value becomes View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            isLoadingViewVISIBLEViewGONE = isLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility goes to the root layout, not to commonLoadingView, so false hides the
            // whole widget, message included.
            this.mboundView0.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        // Example: setMessage alone gives 0x1; 0x1 & 0x6 = 0 leaves visibility untouched, while
        // 0x1 & 0x5 = 0x1 sets the text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, message);
        }
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): isLoading
    flag mapping end*/

}
