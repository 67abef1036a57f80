/*
 * Fills an appointment list item: three TextViews get a resource label followed by the arrival,
 * start date or end date, and two status containers are shown or hidden by tripStatus. setData, or
 * setVariable with id 1, stores the appointment, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, reads the
 * appointment once, and writes all five bound views when either bit is set. The partner views, the
 * check image and the container are only mapped for callers and never written here.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class AppointmentItemDelegateBindingImpl extends AppointmentItemDelegateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These four views have ids but no bound values, so they are mapped through this table
        // into slots 6 to 9 of the ten-slot array.
        sViewsWithIds.put(R.id.appointmentItemContainerCL, 6);
        sViewsWithIds.put(R.id.appointmentPartnerIV, 7);
        sViewsWithIds.put(R.id.appointmentPartnerTV, 8);
        sViewsWithIds.put(R.id.appointmentCB, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppointmentItemDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppointmentItemDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 are destination, start time and end time; slots 4 and 5 are the success
        // and failure containers, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.appointmentFailedEmojiCL.setTag(null);
        this.appointmentItemDestinationTV.setTag(null);
        this.appointmentItemEndTimeTV.setTag(null);
        this.appointmentItemStartTimeTV.setTag(null);
        this.appointmentSucceedEmojiCL.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind fills the views even before setData, using the defaults of a null
        // appointment.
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
        // Variable id 1 is the appointment; any other id returns false and changes nothing.
        if (1 == variableId) {
            setData((com.sellatra.develop.app.request.bean.Appointment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.sellatra.develop.app.request.bean.Appointment Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the lock that executeBindings uses, so a rebind already under way either
            // sees the new appointment or leaves the bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 1 changed before the rebind is
        // requested.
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
            // Copying and clearing in one locked step keeps a racing setData from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellatra.develop.app.request.bean.Appointment data = mData;
        int dataTripStatus = 0;
        java.lang.String dataArrival = null;
        java.lang.String dataTripEndDate = null;
        java.lang.String dataTripStartDate = null;
        java.lang.String dataArrivalText = null;
        java.lang.String dataTripEndDateText = null;
        java.lang.String dataTripStartDateText = null;
        boolean dataTripStatusEquals6 = false;
        boolean dataTripStatusEquals4 = false;
        int dataTripStatusEquals6ViewVISIBLEViewGONE = 0;
        int dataTripStatusEquals4ViewVISIBLEViewGONE = 0;

        // Either bit 0x1 (appointment changed) or 0x2 (full invalidation) makes every value below
        // be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null appointment the strings stay null and tripStatus stays 0.
                if (data != null) {
                    // read data.arrival
                    dataArrival = data.getArrival();
                    // read data.tripEndDate
                    dataTripEndDate = data.getTripEndDate();
                    // read data.tripStartDate
                    dataTripStartDate = data.getTripStartDate();
                    // read data.tripStatus
                    dataTripStatus = data.getTripStatus();
                }

                // label from resources followed by the trip value
                dataArrivalText = appointmentItemDestinationTV.getResources().getString(R.string.appointment_destination) + dataArrival;
                // String concatenation turns a null date into the text null after the label, so
                // the TextView never receives a null string.
                dataTripEndDateText = appointmentItemEndTimeTV.getResources().getString(R.string.appointment_end_time) + dataTripEndDate;
                dataTripStartDateText = appointmentItemStartTimeTV.getResources().getString(R.string.appointment_start_time) + dataTripStartDate;
                // The two status checks exclude each other: status 6 shows only the failure
                // container, 4 only the success one, and any other value, such as 0, hides both.
                dataTripStatusEquals6 = dataTripStatus == 6;
                dataTripStatusEquals4 = dataTripStatus == 4;

            // These branches record the chosen side in the local copy of the flags only;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTripStatusEquals6) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTripStatusEquals4) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                dataTripStatusEquals6ViewVISIBLEViewGONE = ((dataTripStatusEquals6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                dataTripStatusEquals4ViewVISIBLEViewGONE = ((dataTripStatusEquals4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: tripStatus 4 with tripStartDate "x" sets the start TextView to its label
        // followed by x, shows appointmentSucceedEmojiCL and hides appointmentFailedEmojiCL.
        if ((dirtyFlags & 0x3L) != 0) {

            this.appointmentFailedEmojiCL.setVisibility(dataTripStatusEquals6ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appointmentItemDestinationTV, dataArrivalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appointmentItemEndTimeTV, dataTripEndDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appointmentItemStartTimeTV, dataTripStartDateText);
            this.appointmentSucceedEmojiCL.setVisibility(dataTripStatusEquals4ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
