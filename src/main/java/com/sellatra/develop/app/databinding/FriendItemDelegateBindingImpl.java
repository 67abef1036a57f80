/*
 * Binds one Friend to an item row by putting its avatar, name and letter into an image view and
 * two text views. setData and invalidateAll only change bits in mDirtyFlags under the object lock
 * and then call requestRebind. Nothing touches the views until executeBindings runs. That pass
 * copies and clears the bits, reads the Friend's fields and pushes them into the views.
 * mDirtyFlags is the only state shared between the setters and the binding pass.
 */
package com.sellatra.develop.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FriendItemDelegateBindingImpl extends FriendItemDelegateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FriendItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects 4 views from the tagged layout. Going by the casts below, slot 0 is
        // the root, 1 the letter text, 2 the avatar and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FriendItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // These tags are what mapBindings used to find the views, so they are cleared once the
        // views have been captured.
        this.itemAvatarIV.setTag(null);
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
                // Bit 0x2 stands for the whole binding. executeBindings tests with the mask 0x3,
                // so this bit alone makes it refresh every view.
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
        // Id 1 is the only variable this layout declares. Any other id returns false so the caller
        // can tell the value was not taken.
        if (1 == variableId) {
            setData((com.sellatra.develop.app.request.bean.Friend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.sellatra.develop.app.request.bean.Friend Data) {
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
            mDirtyFlags = 0;
        }
        java.lang.String dataAvatar = null;
        java.lang.String dataName = null;
        com.sellatra.develop.app.request.bean.Friend data = mData;
        java.lang.String dataLetter = null;

        // Either bit is enough to enter this branch. After setData the flags are 0x1, and 0x1 &
        // 0x3 = 0x1, so the fields are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Friend leaves all three strings null. The text views then get null text
                // and loadAvatar receives a null avatar.
                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.name
                    dataName = data.getName();
                    // read data.letter
                    dataLetter = data.getLetter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sellatra.develop.library.common.image.IMGLoaderAdapter.loadAvatar(this.itemAvatarIV, dataAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleTV, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTopLetterTV, dataLetter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
