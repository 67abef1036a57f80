/*
 * Binds a group member row. setData stores the member info and requests a rebind. executeBindings
 * then takes and clears the dirty flags under the instance lock, loads faceUrl into the avatar and
 * writes nickName into the title. The flag field holds two bits, 0x1 for a new data value and 0x2
 * for invalidateAll, and either bit causes a full redraw.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MemberItemDelegateBindingImpl extends MemberItemDelegateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all three slots are filled from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MemberItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the avatar and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MemberItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemAvatarIV.setTag(null);
        this.itemTitleTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending data bit is replaced; 0x2 still passes
                // the 0x3 mask, so nothing is skipped.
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
        // Only id 1 is accepted; any other id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setData((com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo Data) {
        // There is no equality check, so the same member set again still triggers a rebind.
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
        // Take and zero the flags in one locked step, so a setData during this pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNickName = null;
        // Read through the V2TIMGroupMemberInfo type, which the full info type must extend for
        // this assignment to compile; only nickName and faceUrl are used.
        com.tencent.imsdk.v2.V2TIMGroupMemberInfo data = mData;
        java.lang.String dataFaceUrl = null;

        // The mask 0x3 accepts either the data bit or the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null and are passed on as null.
                if (data != null) {
                    // read data.nickName
                    dataNickName = data.getNickName();
                    // read data.faceUrl
                    dataFaceUrl = data.getFaceUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null faceUrl is passed straight to loadAvatar.
            com.sellatra.develop.library.common.image.IMGLoaderAdapter.loadAvatar(this.itemAvatarIV, dataFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleTV, dataNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
