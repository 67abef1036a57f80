/*
 * Binds one match row. setData stores a Match and invalidateAll marks a full redraw, and each of
 * them schedules a rebind. The executeBindings pass loads the avatar, writes the nickname, picks
 * the description string from offlineVideo, and switches the online and offline labels from
 * onlineStatus. Pending work is kept in mDirtyFlags. setData and invalidateAll set it under the
 * instance lock, and executeBindings takes and clears it under the same lock. Views are written
 * only when bit 0x1 or bit 0x2 is set.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellatra.develop.app.R;

public class MatchItemDelegateBindingImpl extends MatchItemDelegateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings is given null and walks only this layout's
        // own views.
        sIncludes = null;
        // itemNewStatusIV is found by its id and stored in slot 6 of the bindings array, not found
        // by a binding tag, so the constructor never clears its tag and no expression writes to
        // it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemNewStatusIV, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MatchItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root ConstraintLayout, 1 to 5 are the tagged views and 6 is
        // itemNewStatusIV; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MatchItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so onFieldChange has nothing to handle.
        // The argument order must match the superclass parameters: slot 1 is the avatar, 3 the
        // description, 6 the new-status image, 5 the offline label, 4 the online label and 2 the
        // title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the placeholder tags that mapBindings used to find these views.
        this.itemAvatarIV.setTag(null);
        this.itemDescTV.setTag(null);
        this.itemOfflineTV.setTag(null);
        this.itemOnlineTV.setTag(null);
        this.itemTitleTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Queues the first full pass; until that pass runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of ORing it, so any pending data bit is replaced; 0x2
                // still passes the 0x3 mask in executeBindings, so no view is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and true again after each
            // setData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false and leaves the
        // binding unchanged. A non-Match object passed for id 1 throws ClassCastException at the
        // cast.
        if (1 == variableId) {
            setData((com.sellatra.develop.app.request.bean.Match) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sellatra.develop.app.request.bean.Match Data) {
        // There is no equality check: setting the same Match again still marks it dirty and
        // rebinds. Null is accepted and renders the defaults.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step. A setData that runs during this pass
            // sets the flag again and schedules another pass, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The description text. offlineVideo equal to exactly 1 selects msg_match_enable_offline,
        // and any other value, such as 0 or 2, selects msg_match_unable_offline.
        java.lang.String androidXDatabindingAdaptersTextViewBindingAdapterSetTextItemDescTVItemDescTVResourcesGetStringItemDescTVAndroidStringMsgMatchOfflineVideoEnableItemDescTVAndroidStringMsgMatchOfflineVideoUnable = null;
        java.lang.String dataNickname = null;
        // Set to true when onlineStatus equals 1.
        boolean dataOnlineStatusInt0 = false;
        com.sellatra.develop.app.request.bean.Match data = mData;
        int dataOnlineStatus = 0;
        java.lang.String dataAvatar = null;
        boolean dataOfflineVideoInt1 = false;
        // Visibility of the offline label, the opposite of the online label: onlineStatus 1 gives
        // GONE and any other value gives VISIBLE.
        int dataOnlineStatusInt0DataOfflineVideoInt1 = 0;
        // Visibility of the online label: onlineStatus 1 gives VISIBLE, and 0 or 2, for example,
        // gives GONE.
        int dataOnlineStatusInt0ViewVISIBLEViewGONE = 0;
        int dataOfflineVideo = 0;

        // The mask 0x3 covers 0x1 (data set) and 0x2 (invalidate all); either bit recomputes every
        // value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Match the defaults stay: onlineStatus and offlineVideo remain 0, so
                // the online label is hidden, the offline label is shown and the unable string is
                // chosen, while avatar and nickname stay null.
                if (data != null) {
                    // read data.onlineStatus
                    dataOnlineStatus = data.getOnlineStatus();
                    // read data.nickname
                    dataNickname = data.getNickname();
                    // read data.offlineVideo
                    dataOfflineVideo = data.getOfflineVideo();
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                }


                // read data.onlineStatus == 1
                dataOnlineStatusInt0 = (dataOnlineStatus) == (1);
                // read data.offlineVideo == 1
                dataOfflineVideoInt1 = (dataOfflineVideo) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOnlineStatusInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOfflineVideoInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read (data.onlineStatus == 1) ? View.VISIBLE : View.GONE
            dataOnlineStatusInt0ViewVISIBLEViewGONE = ((dataOnlineStatusInt0) ? (View.VISIBLE) : (View.GONE));
            // read (data.onlineStatus == 1) ? View.GONE : View.VISIBLE
            dataOnlineStatusInt0DataOfflineVideoInt1 = ((dataOnlineStatusInt0) ? (View.GONE) : (View.VISIBLE));
            // read (data.offlineVideo == 1) ? R.string.msg_match_enable_offline : R.string.msg_match_unable_offline
            androidXDatabindingAdaptersTextViewBindingAdapterSetTextItemDescTVItemDescTVResourcesGetStringItemDescTVAndroidStringMsgMatchOfflineVideoEnableItemDescTVAndroidStringMsgMatchOfflineVideoUnable = ((dataOfflineVideoInt1) ? (itemDescTV.getResources().getString(R.string.msg_match_enable_offline)) : (itemDescTV.getResources().getString(R.string.msg_match_unable_offline)));
        }
        // Views are written only when one of the 0x3 bits was taken; a pass with neither bit set
        // leaves them unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null avatar url is passed straight to loadAvatar.
            com.sellatra.develop.library.common.image.IMGLoaderAdapter.loadAvatar(this.itemAvatarIV, dataAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescTV, androidXDatabindingAdaptersTextViewBindingAdapterSetTextItemDescTVItemDescTVResourcesGetStringItemDescTVAndroidStringMsgMatchOfflineVideoEnableItemDescTVAndroidStringMsgMatchOfflineVideoUnable);
            // The two labels always get opposite visibilities, so exactly one of them is shown.
            this.itemOfflineTV.setVisibility(dataOnlineStatusInt0DataOfflineVideoInt1);
            this.itemOnlineTV.setVisibility(dataOnlineStatusInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleTV, dataNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.onlineStatus == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.onlineStatus == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.offlineVideo == 1 ? R.string.msg_match_enable_offline : R.string.msg_match_unable_offline
        flag 5 (0x20L): data.offlineVideo == 1 ? R.string.msg_match_enable_offline : R.string.msg_match_unable_offline
        flag 6 (0x40L): data.onlineStatus == 1 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): data.onlineStatus == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
