/*
 * Binds the publish-invite layout: it resolves every view once, keeps three containers private,
 * and performs no data-driven view updates. A static table maps view ids to slots of the binding
 * array, and the constructor casts those slots into the base-class fields. A single long of dirty
 * flags tracks pending work. It starts with all bits set; invalidateAll narrows it to 0x2 and
 * schedules a rebind, and executeBindings only clears it.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPublishInviteBindingImpl extends ActivityPublishInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the array that mapBindings fills; the
        // constructor's casts depend on these indexes, so index 3 becomes targetPositionSv and
        // index 15 becomes datePicker.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297557, 3);
        sViewsWithIds.put(2131297264, 4);
        sViewsWithIds.put(2131297593, 5);
        sViewsWithIds.put(2131296596, 6);
        sViewsWithIds.put(2131297627, 7);
        sViewsWithIds.put(2131296749, 8);
        sViewsWithIds.put(2131296896, 9);
        sViewsWithIds.put(2131296540, 10);
        sViewsWithIds.put(2131296480, 11);
        sViewsWithIds.put(2131296541, 12);
        sViewsWithIds.put(2131296545, 13);
        sViewsWithIds.put(2131296539, 14);
        sViewsWithIds.put(2131296613, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityPublishInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPublishInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding observes nothing, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.sellatra.develop.app.ui.widget.SettingView) bindings[6]
            , (com.sellatra.develop.app.ui.widget.DatePicker) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.sellatra.develop.app.ui.widget.SettingView) bindings[4]
            , (com.sellatra.develop.app.ui.widget.SettingView) bindings[3]
            , (com.sellatra.develop.app.ui.widget.SettingView) bindings[5]
            , (com.sellatra.develop.app.ui.widget.SettingView) bindings[7]
            );
        // Slots 0 to 2 have no entry in the id table; each tag is cleared once the view has been
        // mapped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag stores this binding on the root so a later bind() of the same view can return
        // it; invalidateAll then marks the binding dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding sets; hasPendingBindings then reports true
                // until executeBindings resets the flags to 0.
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
        // 5 is the id of the viewModel variable; any other id leaves the binding unchanged and
        // returns false.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.main.forum.ForumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.main.forum.ForumViewModel ViewModel) {
        // Only stores the reference; no flag is raised and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads the model, so running the bindings just marks the binding as up to
            // date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
