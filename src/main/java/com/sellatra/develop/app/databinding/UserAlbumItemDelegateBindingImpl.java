/*
 * Binds one album item. setData stores a Media and requests a rebind, and executeBindings loads
 * its url into the cover image through loadCover. setData sets 0x1 in mDirtyFlags and
 * invalidateAll sets 0x2. Each pass takes and clears the flags under the instance lock, and either
 * bit reloads the cover.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellatra.develop.app.R;

public class UserAlbumItemDelegateBindingImpl extends UserAlbumItemDelegateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container, checkbox and more image are found by id into slots 2, 3 and 4, so their
        // tags are never cleared.
        sViewsWithIds.put(R.id.mediaRL, 2);
        sViewsWithIds.put(R.id.mediaCB, 3);
        sViewsWithIds.put(R.id.mediaMoreIV, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserAlbumItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 the cover found by its tag, and 2 to 4 the
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserAlbumItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass parameters: checkbox, cover, more image,
        // ratio layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.vmloft.develop.library.tools.widget.VMRatioLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the cover had binding tags to clear.
        this.mediaCoverIV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x2 alone still passes the 0x3 mask.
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
        // Only id 1 is accepted; any other id returns false, and a non-Media object for id 1
        // throws ClassCastException.
        if (1 == variableId) {
            setData((com.sellatra.develop.app.request.bean.Media) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sellatra.develop.app.request.bean.Media Data) {
        // There is no equality check, so setting the same Media again reloads the cover.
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
        // Snapshot and reset happen in one locked step, so a setData during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUrl = null;
        com.sellatra.develop.app.request.bean.Media data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Media, dataUrl stays null and loadCover receives null.
                if (data != null) {
                    // read data.url
                    dataUrl = data.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when the data bit or the invalidate-all bit was taken.
            com.sellatra.develop.library.common.image.IMGLoaderAdapter.loadCover(this.mediaCoverIV, dataUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
