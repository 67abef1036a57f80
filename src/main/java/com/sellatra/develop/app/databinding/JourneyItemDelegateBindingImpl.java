/*
 * Binds a Journey to a list row: title, trip dates, destination, cancel reason, up to two action
 * buttons, and a partner name and avatar. setData stores the Journey, sets dirty bit 0x1 and
 * queues a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock. When either bit is set, it reads the Journey fields once and derives visibilities and
 * branch bits from them. It then fetches only the values the chosen branches need and writes nine
 * views.
 */
package com.sellatra.develop.app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.request.bean.Journey;
import com.sellatra.develop.library.common.image.IMGLoaderAdapter;

import java.util.List;

public class JourneyItemDelegateBindingImpl extends JourneyItemDelegateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container has an id entry, at slot 10. The other nine views fill slots 1
        // through 9 without one, and their tags are reset after mapping.
        sViewsWithIds.put(R.id.journeyItemContainerCL, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public JourneyItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus slots 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private JourneyItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed, in parameter order: cancel 5, confirm 6, container 10, destination 2, end
        // date 4, positive 7, start date 3, title 1, partner image 8, partner text 9.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.journeyItemCancelTV.setTag(null);
        this.journeyItemConfirmTV.setTag(null);
        this.journeyItemDestinationTV.setTag(null);
        this.journeyItemEndDateTV.setTag(null);
        this.journeyItemPositiveTV.setTag(null);
        this.journeyItemStartDateTV.setTag(null);
        this.journeyItemTitleTV.setTag(null);
        this.journeyPartnerIV.setTag(null);
        this.journeyPartnerTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-set initial flags with 0x2, so the first pass runs the full block
        // even before any data is set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is data, the same id that setData passes to notifyPropertyChanged; any other id
        // returns false.
        if (1 == variableId) {
            setData((com.sellatra.develop.app.request.bean.Journey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sellatra.develop.app.request.bean.Journey Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks a data change. executeBindings treats it and bit 0x2 alike through the
            // 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 1 changed before the rebind is queued.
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
        // Flags are copied and reset under the lock. A setData that arrives during the pass
        // therefore sets a new bit and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Journey data = mData;
        boolean dataApplyUserFromInviter = false;
        String stringJourneyDestinationDataArrival = null;
        String stringJourneyEndTimeDataTripEndDate = null;
        String stringJourneyStartTimeDataTripStartDate = null;
        String dataTitle = null;
        List<Journey.ControlBtn> dataBtnList = null;
        String dataCancelReason = null;
        int dataCancelReasonVisibility = 0;
        boolean dataBtnListSizeMoreThanOne = false;
        boolean dataBtnListSizeMoreThanZero = false;
        int journeyItemPositiveTVVisibility = 0;
        int journeyItemConfirmTVVisibility = 0;

        // A data change (0x1) or a full invalidate (0x2) enters this block. With null data every
        // field keeps its default, so applyUserFrom is 0 and the row takes the non-inviter branch.
        if ((dirtyFlags & 0x3L) != 0) {
            int dataApplyUserFrom = 0;
            String dataArrival = null;
            String dataTripEndDate = null;
            String dataTripStartDate = null;

                if (data != null) {
                    // read data.applyUserFrom
                    dataApplyUserFrom = data.getApplyUserFrom();
                    // read data.arrival
                    dataArrival = data.getArrival();
                    // read data.tripEndDate
                    dataTripEndDate = data.getTripEndDate();
                    // read data.tripStartDate
                    dataTripStartDate = data.getTripStartDate();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.btnList
                    dataBtnList = data.getBtnList();
                    // read data.cancelReason
                    dataCancelReason = data.getCancelReason();
                }

                // read data.applyUserFrom == 1
                dataApplyUserFromInviter = dataApplyUserFrom == 1;
                // Java string concatenation turns a null value into the text null. With a null
                // Journey, each label is followed by null.
                stringJourneyDestinationDataArrival = this.journeyItemDestinationTV.getResources().getString(R.string.journey_destination) + dataArrival;
                stringJourneyEndTimeDataTripEndDate = this.journeyItemEndDateTV.getResources().getString(R.string.journey_end_time) + dataTripEndDate;
                stringJourneyStartTimeDataTripStartDate = this.journeyItemStartDateTV.getResources().getString(R.string.journey_start_time) + dataTripStartDate;
                // read TextUtils.isEmpty(data.cancelReason)
                boolean dataCancelReasonEmpty = TextUtils.isEmpty(dataCancelReason);
                if((dirtyFlags & 0x3L) != 0) {
                    // Inviter rows get 0x800 (partner avatar) and 0x2000 (inviter label); other
                    // rows get 0x400 (own avatar) and 0x1000 (sponsor label). Only the chosen pair
                    // is fetched below.
                    if(dataApplyUserFromInviter) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataCancelReasonEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read data.btnList != null ? data.btnList.size() : 0
                int dataBtnListSize = dataBtnList != null ? dataBtnList.size() : 0;
                // A null list counts as size 0, so both button checks below are false.
                dataCancelReasonVisibility = dataCancelReasonEmpty ? View.GONE : View.VISIBLE;
                dataBtnListSizeMoreThanOne = dataBtnListSize > 1;
                dataBtnListSizeMoreThanZero = dataBtnListSize > 0;
                if((dirtyFlags & 0x3L) != 0) {
                    // Size over 1 sets 0x8, which allows btnList.get(1) below; size over 0 at the
                    // next check sets 0x80 for get(0). get(1) is therefore reached only with at
                    // least two items, and get(0) with at least one.
                    if(dataBtnListSizeMoreThanOne) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataBtnListSizeMoreThanZero) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Example: with one button, positive is visible with the first name and confirm is
                // gone; with two or more both show; with none both are gone.
                journeyItemPositiveTVVisibility = dataBtnListSizeMoreThanZero ? View.VISIBLE : View.GONE;
                journeyItemConfirmTVVisibility = dataBtnListSizeMoreThanOne ? View.VISIBLE : View.GONE;
        }

        String dataAvatar = null;
        // The null check matters: with null data the non-inviter branch still sets 0x400.
        if (((dirtyFlags & 0x400L) != 0) && (data != null)) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
        }
        String dataBtnListGet1BtnName = null;
        if ((dirtyFlags & 0x8L) != 0) {
                // read data.btnList.get(1)
                Journey.ControlBtn dataBtnListGet1 = dataBtnList != null ? dataBtnList.get(1) : null;
                if (dataBtnListGet1 != null) {
                        dataBtnListGet1BtnName = dataBtnListGet1.getBtnName();
                }
        }
        String dataPartnerAvatar = null;
        if (((dirtyFlags & 0x800L) != 0) && (data != null)) {
                    // read data.partnerAvatar
                    dataPartnerAvatar = data.getPartnerAvatar();
        }
        String dataBtnListGet0BtnName = null;
        if ((dirtyFlags & 0x80L) != 0) {
                // read data.btnList.get(0)
                Journey.ControlBtn dataBtnListGet0 = dataBtnList != null ? dataBtnList.get(0) : null;
                if (dataBtnListGet0 != null) {
                        dataBtnListGet0BtnName = dataBtnListGet0.getBtnName();
                }
        }
        String stringJourneyPartnerInviterDataPartnerNickname = null;
        if ((dirtyFlags & 0x2000L) != 0) {
                String dataPartnerNickname = data != null ? data.getPartnerNickname() : null;
                stringJourneyPartnerInviterDataPartnerNickname = this.journeyPartnerTV.getResources().getString(R.string.journey_partner_inviter) + dataPartnerNickname;
        }
        String stringJourneyPartnerSponsorDataNickname = null;
        if ((dirtyFlags & 0x1000L) != 0) {
                // In this branch data may be null, because applyUserFrom defaulted to 0. The
                // nickname is then null, and the sponsor label is followed by the text null.
                String dataNickname = data != null ? data.getNickname() : null;
                stringJourneyPartnerSponsorDataNickname = this.journeyPartnerTV.getResources().getString(R.string.journey_partner_sponsor) + dataNickname;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A hidden button still receives text: the app_name string stands in when its button
            // is absent.
            String journeyItemConfirmTVText = dataBtnListSizeMoreThanOne ? dataBtnListGet1BtnName : this.journeyItemConfirmTV.getResources().getString(R.string.app_name);
            String journeyItemPositiveTVText = dataBtnListSizeMoreThanZero ? dataBtnListGet0BtnName : this.journeyItemPositiveTV.getResources().getString(R.string.app_name);
            // an invited user sees the partner, otherwise the journey's own user
            String journeyPartnerTVText = dataApplyUserFromInviter ? stringJourneyPartnerInviterDataPartnerNickname : stringJourneyPartnerSponsorDataNickname;
            // The image follows the same choice as the label. The value for the branch not taken
            // stays null because its bit was never set.
            String journeyPartnerIVAvatar = dataApplyUserFromInviter ? dataPartnerAvatar : dataAvatar;

            // Each pass that enters through 0x3 rewrites all nine views; the container at slot 10
            // is never written here.
            TextViewBindingAdapter.setText(this.journeyItemCancelTV, dataCancelReason);
            this.journeyItemCancelTV.setVisibility(dataCancelReasonVisibility);
            TextViewBindingAdapter.setText(this.journeyItemConfirmTV, journeyItemConfirmTVText);
            this.journeyItemConfirmTV.setVisibility(journeyItemConfirmTVVisibility);
            TextViewBindingAdapter.setText(this.journeyItemDestinationTV, stringJourneyDestinationDataArrival);
            TextViewBindingAdapter.setText(this.journeyItemEndDateTV, stringJourneyEndTimeDataTripEndDate);
            TextViewBindingAdapter.setText(this.journeyItemPositiveTV, journeyItemPositiveTVText);
            this.journeyItemPositiveTV.setVisibility(journeyItemPositiveTVVisibility);
            TextViewBindingAdapter.setText(this.journeyItemStartDateTV, stringJourneyStartTimeDataTripStartDate);
            TextViewBindingAdapter.setText(this.journeyItemTitleTV, dataTitle);
            IMGLoaderAdapter.loadAvatar(this.journeyPartnerIV, journeyPartnerIVAvatar);
            TextViewBindingAdapter.setText(this.journeyPartnerTV, journeyPartnerTVText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
