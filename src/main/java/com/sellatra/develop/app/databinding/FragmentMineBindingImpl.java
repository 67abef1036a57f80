/*
 * Implements the mine binding. The constructor has mapBindings collect the root ConstraintLayout
 * into slot 0 and twenty-three views found by ID into slots 1 to 23, then passes them to
 * FragmentMineBinding in that class's parameter order. No expression here reads the view model, so
 * setViewModel only stores it, onFieldChange never reports a change and executeBindings only
 * clears the dirty mask. invalidateAll and hasPendingBindings still follow the usual flag pattern.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.msg.MsgViewModel;
import com.vmloft.develop.library.tools.widget.VMLineView;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. ID slots start at 1 because index 0 is kept for the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mineAvatarIV, 1);
        sViewsWithIds.put(R.id.mineNameTV, 2);
        sViewsWithIds.put(R.id.mineVipIv, 3);
        sViewsWithIds.put(R.id.mineAgeTV, 4);
        sViewsWithIds.put(R.id.mineSexIV, 5);
        sViewsWithIds.put(R.id.mineInfoTopCL, 6);
        sViewsWithIds.put(R.id.mineFunctionLv, 7);
        sViewsWithIds.put(R.id.mineFunctionVip, 8);
        sViewsWithIds.put(R.id.mineFunctionWallet, 9);
        sViewsWithIds.put(R.id.mineFunctionInvite, 10);
        sViewsWithIds.put(R.id.mineMenuContainerLL, 11);
        sViewsWithIds.put(R.id.mineUserInfoLV, 12);
        sViewsWithIds.put(R.id.mineAlbumLV, 13);
        sViewsWithIds.put(R.id.mineFilterLV, 14);
        sViewsWithIds.put(R.id.mineOfflineVideoLV, 15);
        sViewsWithIds.put(R.id.mineJourneyLV, 16);
        sViewsWithIds.put(R.id.mineDynamicLV, 17);
        sViewsWithIds.put(R.id.mineAppointmentRecordLV, 18);
        sViewsWithIds.put(R.id.fillInviteCodeLV, 19);
        sViewsWithIds.put(R.id.mineHelpLV, 20);
        sViewsWithIds.put(R.id.mineFeedbackLV, 21);
        sViewsWithIds.put(R.id.mineCustomerService, 22);
        sViewsWithIds.put(R.id.mineSettingsLV, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 24 slots: the root plus the 23 IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow the superclass's alphabetical parameter order, not slot order. For
        // example, the first argument, fillInviteCodeLV, is bindings[19], registered under
        // R.id.fillInviteCodeLV above, and the last, mineVipIv, is bindings[3].
        super(bindingComponent, root, 0
            , (VMLineView) bindings[19]
            , (TextView) bindings[4]
            , (VMLineView) bindings[13]
            , (VMLineView) bindings[18]
            , (ImageView) bindings[1]
            , (VMLineView) bindings[22]
            , (VMLineView) bindings[17]
            , (VMLineView) bindings[21]
            , (VMLineView) bindings[14]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (VMLineView) bindings[20]
            , (ConstraintLayout) bindings[6]
            , (VMLineView) bindings[16]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[2]
            , (VMLineView) bindings[15]
            , (VMLineView) bindings[23]
            , (ImageView) bindings[5]
            , (VMLineView) bindings[12]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root after mapBindings has read it, then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which has no variable behind it; it keeps hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked, since this layout has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 5 is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        // 5: id of the viewModel variable
        if (5 == variableId) {
            setViewModel((MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MsgViewModel ViewModel) {
        // Stores the reference only, with no dirty bit and no rebind, because no view depends on
        // it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass only zeroes the mask and leaves every view untouched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
