/*
 * Binds the activity_guide_info layout, which holds no binding expressions. The constructor maps
 * seven view slots and hands them to the parent, and executeBindings has nothing to push, so it
 * only clears mDirtyFlags. A model can be stored but never causes a refresh, because setViewModel
 * neither sets a flag nor schedules a pass.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGuideInfoBindingImpl extends ActivityGuideInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so this stays null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellatra.develop.app.R.id.guideBGView, 1);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.commonTopLL, 2);
        // These two ids come from another module's R class; mapBindings matches them the same way
        // as local ids.
        sViewsWithIds.put(com.lzj.sidebar.R.id.commonTopSpace, 3);
        sViewsWithIds.put(com.lzj.sidebar.R.id.commonTopBar, 4);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.guideHuiShouText, 5);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoNextBtn, 6);
    }

    public ActivityGuideInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six id'd views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGuideInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since no LiveData or observable is watched; slot 0, the root, becomes
        // mainContent.
        super(bindingComponent, root, 0
            , (com.vmloft.develop.library.tools.widget.VMTopBar) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag the layout puts on bound views, now that the root has been found.
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set here; executeBindings does not test it and just
                // clears it.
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
        // Variable id 5 is the only one accepted; any other returns false.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.main.msg.MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.main.msg.MsgViewModel ViewModel) {
        // The model is only stored: no view reads it, so no bit is set and no pass follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
