/*
 * Builds the conversation binding. It maps seventeen ids to slots 1 to 17 of an eighteen-slot view
 * array, keeps the root ConstraintLayout in slot 0, and passes the slots to the parent in its
 * parameter order. No expressions are bound: setViewModel only stores the model and
 * executeBindings only clears the dirty flags. The single rebind the constructor schedules
 * therefore leaves hasPendingBindings false.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class FragmentConversationBindingImpl extends FragmentConversationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two entries use named ids: conversationTopCL goes to slot 1 and spaceView to slot 10,
        // matching the ConstraintLayout and View casts below. The remaining numeric ids take slots
        // that line up with the other casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.conversationTopCL, 1);
        sViewsWithIds.put(2131296581, 2);
        sViewsWithIds.put(2131296573, 3);
        sViewsWithIds.put(2131296585, 4);
        sViewsWithIds.put(2131296579, 5);
        sViewsWithIds.put(2131296584, 6);
        sViewsWithIds.put(2131296578, 7);
        sViewsWithIds.put(2131296583, 8);
        sViewsWithIds.put(2131296577, 9);
        sViewsWithIds.put(R.id.spaceView, 10);
        sViewsWithIds.put(2131297223, 11);
        sViewsWithIds.put(2131297163, 12);
        sViewsWithIds.put(2131297164, 13);
        sViewsWithIds.put(2131296576, 14);
        sViewsWithIds.put(2131296572, 15);
        sViewsWithIds.put(2131296574, 16);
        sViewsWithIds.put(2131296575, 17);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus the seventeen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the slot numbers jump about. Any
        // change to a cast type or slot must be matched in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.vmloft.develop.library.tools.widget.VMRatioLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.youth.banner.Banner) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for any id other than the view model's. A value of another type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "viewModel" variable
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.main.msg.MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.main.msg.MsgViewModel ViewModel) {
        // Only stores the model. Nothing in executeBindings reads it, so no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the same lock that invalidateAll and hasPendingBindings hold
        // while they write or read them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
