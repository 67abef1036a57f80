/*
 * Binds one User to a match row: the name text, an age label whose background and leading icon
 * follow the sex value, and the visibility of a VIP icon and a certification icon. A setter or
 * invalidateAll marks bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock, derives every display value from the current User, and
 * writes them to the views. The flag field is the state shared between the setters and the binding
 * pass, so each access to it is synchronized.
 */
package com.sellatra.develop.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.User;
import com.sellatra.develop.app.ui.widget.ZPileLayout;

public class HomeMatchItemDelegateBindingImpl extends HomeMatchItemDelegateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views reached by id alone get slots 5 to 10 of the array mapBindings fills; slots 0 to 4
        // hold the root and the views found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.matchAvatarRL, 5);
        sViewsWithIds.put(R.id.matchAvatarIV, 6);
        sViewsWithIds.put(R.id.vipStatusTv, 7);
        sViewsWithIds.put(R.id.matchDescTV, 8);
        sViewsWithIds.put(R.id.cityLayout, 9);
        sViewsWithIds.put(R.id.matchMenuIV, 10);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView vipIconIv;

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 means the User changed and 0x2 means rebind
     * everything.
     */
    private long mDirtyFlags = -1L;

    public HomeMatchItemDelegateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an 11-entry array that the private
        // constructor casts into typed view references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HomeMatchItemDelegateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ZPileLayout) bindings[9], (TextView) bindings[3], (ImageView) bindings[6], (RelativeLayout) bindings[5], (TextView) bindings[8], (ImageView) bindings[10], (TextView) bindings[1], (ImageView) bindings[4], (TextView) bindings[7]);
        // The tags that located the bound views are reset to null once the references are held in
        // fields.
        this.matchAgeTV.setTag(null);
        this.matchNameTV.setTag(null);
        this.mathCertIv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vipIconIv = (ImageView) bindings[2];
        this.vipIconIv.setTag(null);
        setRootTag(root);
        // Queues the first full pass so the views reflect the current, initially null, data.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits that trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User data = mData;
        Drawable dataInfoSexBackground = null;
        int certVisibility = 0;
        int vipVisibility;
        String dataInfoNickname;
        String dataInfoAgeText;
        Drawable dataInfoSexIcon;

        // Either bit 0x1 (new User) or 0x2 (full invalidation) recomputes all values, so any dirty
        // bit refreshes every view together.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean dataVip;
            User.Info dataInfo;
            if (data != null) {
                // read data.isVip
                dataVip = data.isVip();
                // read data.info
                dataInfo = data.getInfo();
            } else {
                dataInfo = null;
                // A null User is shown as non-VIP with empty info: the VIP icon and the cert icon
                // are gone, the age reads "0" and the name is null.
                dataVip = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataVip ? 0x20L : 0x10L;
            }
            // read data.isVip ? 0 : 8
            vipVisibility = dataVip ? 0 : 8;

            int dataInfoSex;
            int dataInfoAuthStatus;
            int dataInfoAge;
            if (dataInfo != null) {
                dataInfoSex = dataInfo.getSex();
                dataInfoAuthStatus = dataInfo.getAuthStatus();
                dataInfoAge = dataInfo.getAge();
                dataInfoNickname = dataInfo.getNickname();
            } else {
                dataInfoNickname = null;
                dataInfoSex = 0;
                dataInfoAuthStatus = 0;
                dataInfoAge = 0;
            }

            // read data.info.sex == 1
            boolean dataInfoSexMan = dataInfoSex == 1;
            // read data.info.authStatus == 1
            boolean dataInfoAuthed = dataInfoAuthStatus == 1;
            // read "" + data.info.age
            dataInfoAgeText = "" + dataInfoAge;

            if ((dirtyFlags & 0x3L) != 0) {
                if (dataInfoSexMan) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataInfoAuthed ? 0x8L : 0x4L;
            }

            dataInfoSexIcon = AppCompatResources.getDrawable(matchAgeTV.getContext(),
                    dataInfoSexMan ? R.drawable.ic_sex_man : R.drawable.ic_sex_woman);
            dataInfoSexBackground = AppCompatResources.getDrawable(matchAgeTV.getContext(),
                    dataInfoSexMan ? R.drawable.shape_match_sex_age_man_bg : R.drawable.shape_match_sex_age_woman_bg);

            // certVisibility stays 0 (visible) only when authStatus is exactly 1; otherwise it
            // becomes 8 (gone).
            if (!dataInfoAuthed) {
                certVisibility = 8;
            }
        } else {
            dataInfoNickname = null;
            dataInfoAgeText = null;
            dataInfoSexIcon = null;
            vipVisibility = 0;
        }

        // All six view writes run together and only when a dirty bit was set, so a pass with no
        // bits leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.matchAgeTV, dataInfoSexBackground);
            TextViewBindingAdapter.setDrawableStart(this.matchAgeTV, dataInfoSexIcon);
            TextViewBindingAdapter.setText(this.matchAgeTV, dataInfoAgeText);
            TextViewBindingAdapter.setText(this.matchNameTV, dataInfoNickname);
            this.mathCertIv.setVisibility(certVisibility);
            this.vipIconIv.setVisibility(vipVisibility);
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
        // Only variable id 1 is accepted and its value is cast to User; any other id returns false
        // to tell the caller this layout has no such variable.
        if (1 == variableId) {
            setData((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable User Data) {
        // Stores the User, marks bit 0x1, notifies observers of property 1 and schedules a rebind;
        // the views change later, in executeBindings.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit, which does no harm because
                // executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // No observable fields are tracked (the superclass gets 0 local fields), so a field change
        // never requests a rebind.
        return false;
    }
}
