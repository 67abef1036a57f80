/*
 * Binds the activity_invite layout by locating 23 views into a slot array and handing 21 of them,
 * typed, to the parent's fields. No view depends on the InfoViewModel, so setViewModel only stores
 * it and nothing is observed. executeBindings clears the dirty flag that invalidateAll sets, and
 * hasPendingBindings reports whether that flag is still set.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

@SuppressWarnings("unchecked")
public class ActivityInviteBindingImpl extends ActivityInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Named views take slots 2 to 22; slots 0 and 1 are absent from this map because
        // mapBindings finds those two by their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTopLL, 2);
        // Two of the ids come from a library's R class rather than this module's; mapBindings
        // treats them the same way.
        sViewsWithIds.put(com.lzj.sidebar.R.id.commonTopSpace, 3);
        sViewsWithIds.put(com.lzj.sidebar.R.id.commonTopBar, 4);
        sViewsWithIds.put(R.id.inviteContainerCL, 5);
        sViewsWithIds.put(R.id.inviteCoverRL, 6);
        sViewsWithIds.put(R.id.inviteCoverIV, 7);
        sViewsWithIds.put(R.id.inviteCodeTV, 8);
        sViewsWithIds.put(R.id.inviteLogoIV, 9);
        sViewsWithIds.put(R.id.qrCodeIv, 10);
        sViewsWithIds.put(R.id.shareLv, 11);
        sViewsWithIds.put(R.id.wechatLv, 12);
        sViewsWithIds.put(R.id.wxMomentLv, 13);
        sViewsWithIds.put(R.id.qqLv, 14);
        sViewsWithIds.put(R.id.qqZoneLv, 15);
        sViewsWithIds.put(R.id.saveImageLv, 16);
        sViewsWithIds.put(R.id.inviteTab, 17);
        sViewsWithIds.put(R.id.inviteRecordRv, 18);
        sViewsWithIds.put(R.id.inviteRecordLine, 19);
        sViewsWithIds.put(R.id.awardRecordRv, 20);
        sViewsWithIds.put(R.id.awardRecordLine, 21);
        sViewsWithIds.put(R.id.inviteRecordRecycle, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, the two tagged views plus the 21 named ones, and no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the slots follow the parent's parameter order, which is why
        // indices jump, for example slot 21 first for awardRecordLine and slot 22 later for
        // inviteRecordRecycle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.vmloft.develop.library.tools.widget.VMTopBar) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.vmloft.develop.library.tools.widget.VMRatioLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags mapBindings used keeps them from being read as binding tags again.
        this.mboundView0.setTag(null);
        // Slot 1 has no public field, only this private reference.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit in use; any non-zero value counts as pending.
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
        // Only variable id 5 is handled; other ids return false.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.info.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellatra.develop.app.ui.info.InfoViewModel ViewModel) {
        // Stores the reference without marking anything dirty, since no binding expression reads
        // it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields that could change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
