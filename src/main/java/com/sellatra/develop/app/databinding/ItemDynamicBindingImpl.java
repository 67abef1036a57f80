/*
 * Binds a Dynamic item to the age label of item_dynamic, which shows the age as text with a
 * background and leading icon chosen by the sex value. The other sixteen views are only located
 * and exposed as references for other code to fill. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under the lock
 * and applies the three label updates when any bit was set.
 */
package com.sellatra.develop.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.Dynamic;

public class ItemDynamicBindingImpl extends ItemDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices 2 to 17 are views reached by id alone. Index 0 is the root and index 1 the age
        // label, both located through binding tags, for 18 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userLv, 2);
        sViewsWithIds.put(R.id.topStatusTv, 3);
        sViewsWithIds.put(R.id.avatarIv, 4);
        sViewsWithIds.put(R.id.nickTv, 5);
        sViewsWithIds.put(R.id.sendMsgIv, 6);
        sViewsWithIds.put(R.id.setTopTv, 7);
        sViewsWithIds.put(R.id.targetPosition, 8);
        sViewsWithIds.put(R.id.targetPositionTv, 9);
        sViewsWithIds.put(R.id.personCount, 10);
        sViewsWithIds.put(R.id.personCountTv, 11);
        sViewsWithIds.put(R.id.costType, 12);
        sViewsWithIds.put(R.id.costTypeTv, 13);
        sViewsWithIds.put(R.id.tripType, 14);
        sViewsWithIds.put(R.id.tripTypeTv, 15);
        sViewsWithIds.put(R.id.time, 16);
        sViewsWithIds.put(R.id.timeTv, 17);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts fully set, so the binding is pending until the constructor's invalidateAll narrows it
     * to 0x2; bit 0x1 means the item changed.
     */
    private long mDirtyFlags = -1L;

    public ItemDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 goes to ageTV, the only view this binding writes; the others follow the
        // parameter order of the base constructor.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[4], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[11], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[3], (TextView) bindings[14], (TextView) bindings[15], (LinearLayout) bindings[2]);
        // The binding tags on the age label and root are reset once the references are held.
        this.ageTV.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the label reflects the initial null item.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock lets a setItem during this pass set bits for another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        Dynamic item = mItem;
        Drawable itemSexBackground = null;
        Drawable itemSexIcon;
        String itemAgeText;

        if ((dirtyFlags & 0x3L) != 0) {
            int itemSex;
            int itemAge;
            // A null item is treated as sex 0 and age 0, giving the label "0" with the woman
            // drawables.
            if (item != null) {
                // read item.sex
                itemSex = item.getSex();
                // read item.age
                itemAge = item.getAge();
            } else {
                itemAge = 0;
                itemSex = 0;
            }

            // read item.sex == 1
            boolean itemSexMan = itemSex == 1;
            // read "" + item.age
            itemAgeText = "" + itemAge;
            if ((dirtyFlags & 0x3L) != 0) {
                    if(itemSexMan) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

            // Both drawables are loaded from the age label's context on every pass that had dirty
            // bits.
            itemSexBackground = AppCompatResources.getDrawable(ageTV.getContext(),
                    itemSexMan ? R.drawable.shape_match_sex_age_man_bg : R.drawable.shape_match_sex_age_woman_bg);
            itemSexIcon = AppCompatResources.getDrawable(ageTV.getContext(),
                    itemSexMan ? R.drawable.ic_sex_man : R.drawable.ic_sex_woman);
        } else {
            itemAgeText = null;
            itemSexIcon = null;
        }
        // The background, icon and text are written together and only when bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.ageTV, itemSexBackground);
            TextViewBindingAdapter.setDrawableStart(this.ageTV, itemSexIcon);
            TextViewBindingAdapter.setText(this.ageTV, itemAgeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted and cast to Dynamic; any other id returns false.
        if (3 == variableId) {
            setItem((Dynamic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Dynamic Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit, which is harmless because
                // both bits refresh the label the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
