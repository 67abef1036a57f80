/*
 * Concrete binding for the user detail layout. It resolves the layout's views into an array of 22
 * slots, passes them to the parent constructor, and tracks a dirty-flag word that decides whether
 * a rebind is pending. Construction ends with invalidateAll, which sets the flags and asks the
 * runtime to rebind; the runtime later calls executeBindings, which here only clears the flags.
 * setVariable is the generic entry that routes variable id 5 to setViewModel. No observed field
 * ever triggers a rebind, because onFieldChange always returns false.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is the root
        // container and slots 1 to 21 follow these entries. For example, R.id.ivHomeWechat goes to
        // slot 19, and bindings[19] is the TextView stored in ivHomeWechat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297344, 1);
        sViewsWithIds.put(2131297343, 2);
        sViewsWithIds.put(2131297657, 3);
        sViewsWithIds.put(2131297658, 4);
        sViewsWithIds.put(2131297656, 5);
        sViewsWithIds.put(2131296571, 6);
        sViewsWithIds.put(2131297659, 7);
        sViewsWithIds.put(2131297665, 8);
        sViewsWithIds.put(2131296570, 9);
        sViewsWithIds.put(2131297074, 10);
        sViewsWithIds.put(2131297078, 11);
        sViewsWithIds.put(2131297082, 12);
        sViewsWithIds.put(2131296569, 13);
        sViewsWithIds.put(2131297004, 14);
        sViewsWithIds.put(2131297005, 15);
        sViewsWithIds.put(2131297006, 16);
        sViewsWithIds.put(2131296549, 17);
        sViewsWithIds.put(2131297747, 18);
        sViewsWithIds.put(R.id.ivHomeWechat, 19);
        sViewsWithIds.put(2131296501, 20);
        sViewsWithIds.put(2131296568, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one root slot plus the 21 mapped ids; sIncludes is null, so no included layouts
        // are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; each cast must match
        // the slot's view type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[20]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[21]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[19]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the slot-0 container before setRootTag links this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run when the body reaches here, so the all-ones starting
        // value of mDirtyFlags is replaced by 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing here reads individual bits, so any non-zero value simply marks bindings
                // as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so it
            // sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding has no such variable; a
        // value of the wrong type for id 5 fails the cast.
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
        // Only stores the reference; it neither marks flags dirty nor requests a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
