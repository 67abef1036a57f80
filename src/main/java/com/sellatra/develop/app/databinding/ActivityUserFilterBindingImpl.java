/*
 * Concrete binding for the user filter layout. It collects the root plus eight id-tagged views
 * into nine slots and hands them to the parent constructor in the parent's argument order. It
 * keeps a dirty-flag word under the object's lock. Construction calls invalidateAll to mark
 * bindings pending and request a rebind, and executeBindings later clears the flags without
 * writing any view. The view model enters through setViewModel, or through setVariable with id 5.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.sellatra.develop.app.ui.info.InfoViewModel;
import com.sellatra.develop.app.ui.widget.SettingView;

public class ActivityUserFilterBindingImpl extends ActivityUserFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are their slots in the bindings array; slot 0 is reserved
        // for the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296368, 1);
        sViewsWithIds.put(2131297066, 2);
        sViewsWithIds.put(2131296722, 3);
        sViewsWithIds.put(2131296357, 4);
        sViewsWithIds.put(2131296358, 5);
        sViewsWithIds.put(2131296599, 6);
        sViewsWithIds.put(2131296527, 7);
        sViewsWithIds.put(2131296737, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityUserFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id map, not the parameter order: allTv is slot 1 yet is passed
        // as the third view argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (RangeSeekBar) bindings[5]
            , (TextView) bindings[1]
            , (SettingView) bindings[7]
            , (SettingView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags end construction at 0x2 instead of all
        // ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending for hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        // Asks the runtime to schedule executeBindings rather than running it at once.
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
        // Only id 5 is recognised; for any other id the value is ignored and false is returned.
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
        // Stores the reference only, without dirtying flags or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
