/*
 * Binds a Media item to its cover image. setData stores the value, sets bit 0x1 in mDirtyFlags
 * under the instance lock and requests a rebind; executeBindings later reads videoAvatar and
 * passes it to the image loader. invalidateAll uses bit 0x2 to force the same write without new
 * data. The check box, mask, more icon and ratio layout are only looked up by id and get no values
 * here.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellatra.develop.app.R;

public class UserVideoItemDelegateBindingImpl extends UserVideoItemDelegateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 2 to 5; slot 0 is the root LinearLayout and slot 1 the bound
        // cover image.
        sViewsWithIds.put(R.id.mediaRL, 2);
        sViewsWithIds.put(R.id.mediaCoverMaskIV, 3);
        sViewsWithIds.put(R.id.mediaCB, 4);
        sViewsWithIds.put(R.id.mediaMoreIV, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserVideoItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total, filled by mapBindings from the layout's binding tags and from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserVideoItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.vmloft.develop.library.tools.widget.VMRatioLayout) bindings[2]
            );
        // Only the cover image and the root carry binding tags, so only those two are cleared.
        this.mediaCoverIV.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, which loads a null cover because no Media has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so the cover is reloaded even
                // without a data change.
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
        // Id 1 is the data variable; any other id returns false and changes nothing.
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
        // Taking and zeroing the flags under the lock means a setData during this pass triggers
        // another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataVideoAvatar = null;
        com.sellatra.develop.app.request.bean.Media data = mData;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null Media leaves the URL null, and that null is still handed to loadCover
                // below.
                if (data != null) {
                    // read data.videoAvatar
                    dataVideoAvatar = data.getVideoAvatar();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.sellatra.develop.library.common.image.IMGLoaderAdapter.loadCover(this.mediaCoverIV, dataVideoAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
