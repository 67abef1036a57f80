/*
 * Fills the verification video binding. The static table gives each view with an id a slot in a
 * seven-entry array, which mapBindings fills from the inflated root and the private constructor
 * casts into the base fields. No binding expression reads the view model, so setViewModel just
 * stores it, onFieldChange ignores every change and executeBindings only resets the dirty flag.
 * Construction sets the root tag and then calls invalidateAll to schedule the first pass.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.vmloft.develop.library.tools.widget.VMTopBar;

public class ActivityDisplayVerifyVideoBindingImpl extends ActivityDisplayVerifyVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root RelativeLayout, so the six views with ids occupy slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 1);
        sViewsWithIds.put(R.id.videoCoverIV, 2);
        sViewsWithIds.put(R.id.commonTopLL, 3);
        sViewsWithIds.put(com.lzj.sidebar.R.id.commonTopSpace, 4);
        sViewsWithIds.put(com.lzj.sidebar.R.id.commonTopBar, 5);
        sViewsWithIds.put(R.id.adsContainer, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityDisplayVerifyVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityDisplayVerifyVideoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slots are passed out of
        // numeric order; zero observable fields are reserved.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (VMTopBar) bindings[5]
            , (LinearLayout) bindings[3]
            , (View) bindings[4]
            , (ImageView) bindings[2]
            , (StandardGSYVideoPlayer) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit; once executeBindings clears it, hasPendingBindings returns false.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only one handled; other ids report false.
        if (5 == variableId) {
            setViewModel((InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
