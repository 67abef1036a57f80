/*
 * Concrete binding for the personal info screen. The static tables map layout ids to slots of a
 * 29-entry bindings array, and slot 2 holds a loading widget that is included inside the container
 * at slot 1. The constructor fills that array through mapBindings, hands the views to the parent
 * and marks everything dirty. Setting the view model, or a change in its uiState LiveData, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then copies uiState's isLoading into
 * the loading widget and, on a full invalidation, also sets its message.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is the total slot count: 0 is the root, 1 the container, 2 the include, and 3 to 28
        // the ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // The include sits inside the view at slot 1, is stored at index 2 and is inflated from
        // R.layout.widget_common_loading.
        sIncludes.setIncludes(1, 
            new String[] {"widget_common_loading"},
            new int[] {2},
            new int[] {com.sellatra.develop.app.R.layout.widget_common_loading});
        // Each id maps to its index in the bindings array. The private constructor casts those
        // same indices, so the two must agree: infoAvatarLV is 3 here and bindings[3] is passed as
        // the avatar argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoAvatarLV, 3);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoNicknameLV, 4);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoGenderLV, 5);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoBirthdayLV, 6);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoPhoneLV, 7);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoFillWechatLV, 8);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoAuthStatusLV, 9);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoAddressLV, 10);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoStateLV, 11);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoCityLV, 12);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoPayModeLV, 13);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoQuestionContainer1, 14);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoQuestionText, 15);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoQuestionTV1, 16);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoAnswerIv1, 17);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoQuestionET1, 18);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoQuestionContainer2, 19);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoQuestionTV2, 20);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoQuestionET2, 21);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoSaveBtn, 22);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoPickerMaskLL, 23);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoPickerAddressCL, 24);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoPickerTitleTV, 25);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoPickerOKTV, 26);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoPickerProvince, 27);
        sViewsWithIds.put(com.sellatra.develop.app.R.id.infoPickerCity, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included loading widget from slot 2. It is registered as contained, so its
     * invalidation, pending state and lifecycle owner follow this binding.
     */
    @Nullable
    private final com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding mboundView11;

    public ActivityPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the 29-element array using the two tables; the
        // private constructor then consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used at index 0 for the uiState LiveData. Arguments
        // follow the parent constructor's order, not index order: address is bindings[10], the
        // answer icon bindings[17], and state bindings[11] comes last.
        super(bindingComponent, root, 1
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[9]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[3]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[6]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[12]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[8]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[5]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[4]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[13]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (com.vmloft.develop.library.tools.widget.VMLineView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Root and container tags are cleared once the views have been placed into the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding) bindings[2];
        // Links the include so that this binding drives its bindings and lifecycle.
        setContainedBinding(this.mboundView11);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which covers bindings that depend on no variable, here the
                // loading message. It replaces any earlier bits, but the 0x7 test in
                // executeBindings still matches 0x4, so uiState is re-read as well.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so its own bindings rerun along with these.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has any dirty bit, or when the included loading binding
            // has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this binding accepts for the viewModel variable. Any other id returns false,
        // so the caller learns that the variable was not taken.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.info.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable  com.sellatra.develop.app.ui.info.InfoViewModel ViewModel) {
        // Always sets bit 0x2, notifies observers with id 5 and schedules a rebind, even when the
        // same model is set again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the include, so its observations follow the same lifecycle as this
        // binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the uiState LiveData registered in executeBindings. No other id is
        // registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> ViewModelUiState, int fieldId) {
        // Only a change reported as BR._all counts. It sets 0x1 and returns true so that a rebind
        // follows; any other field id is ignored.
        if (fieldId == com.sellatra.develop.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellatra.develop.app.ui.info.InfoViewModel viewModel = mViewModel;
        boolean ViewModelUiStateIsLoading = false;
        com.sellatra.develop.library.common.base.BViewModel.UIModel ViewModelUiState = null;
        androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> ViewModelUiState1 = null;

        // 0x7 covers all three flags, so any change re-reads the chain viewModel, then getUiState,
        // then getValue, then isLoading. A null at any step leaves isLoading false. For example,
        // with viewModel null, the LiveData is null, the registration at 0 is cleared and the
        // widget is told it is not loading.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.uiState
                    ViewModelUiState1 = viewModel.getUiState();
                }
                // Runs even with a null LiveData, so an observation of a previous model's uiState
                // is dropped when the model is replaced or cleared.
                updateLiveDataRegistration(0, ViewModelUiState1);


                if (ViewModelUiState1 != null) {
                    // read viewModel.uiState.getValue()
                    ViewModelUiState = ViewModelUiState1.getValue();
                }

                if (ViewModelUiState != null) {
                    // read viewModel.uiState.getValue().isLoading()
                    ViewModelUiStateIsLoading = ViewModelUiState.isLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView11.setIsLoading(ViewModelUiStateIsLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on 0x4, that is after invalidateAll, because the string comes from
            // resources and does not depend on the model.
            this.mboundView11.setMessage(getRoot().getResources().getString(com.sellatra.develop.app.R.string.common_loading));
        }
        // Runs the include's pending bindings now, so isLoading and the message appear in the same
        // pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
