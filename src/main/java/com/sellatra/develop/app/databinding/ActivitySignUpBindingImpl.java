/*
 * Concrete sign-up binding that fills the parent's view fields and keeps only the included loading
 * widget in step with the view model. mapBindings walks the layout into a 31-slot array: index 0
 * is the root ConstraintLayout, 1 the included widget_common_loading binding, and 2 to 30 the
 * views with ids. Pending work is held as three bits in mDirtyFlags, guarded by
 * synchronized(this): 0x1 uiState value changed, 0x2 view model replaced, 0x4 full invalidation.
 * executeBindings takes and clears the bits, reads viewModel.uiState.value.loading, passes it and
 * the loading string to the included binding, then runs that binding's own pass. The other views
 * are exposed as fields only and get no values here.
 */
package com.sellatra.develop.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.sign.SignViewModel;
import com.sellatra.develop.library.common.base.BViewModel;
import com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding;
import com.vmloft.develop.library.tools.widget.VMTimerBtn;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    /**
     * Says that slot 0 (the root) contains one include of widget_common_loading whose binding is
     * stored at index 1; the 31 must equal the array size used in mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; these indices must match the casts in
     * the private constructor, or a view is cast to the wrong type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 = root + included binding + the 29 id'd views put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"widget_common_loading"},
            new int[] {1},
            new int[] {R.layout.widget_common_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signTabContainer, 2);
        sViewsWithIds.put(R.id.signPhoneTabTV, 3);
        sViewsWithIds.put(R.id.signPhoneTabIndicator, 4);
        sViewsWithIds.put(R.id.signEmailTabTV, 5);
        sViewsWithIds.put(R.id.signEmailTabIndicator, 6);
        sViewsWithIds.put(R.id.signContainer, 7);
        sViewsWithIds.put(R.id.signPhoneCL, 8);
        sViewsWithIds.put(R.id.signPhoneET, 9);
        sViewsWithIds.put(R.id.signCodeET, 10);
        sViewsWithIds.put(R.id.signCodeIcon, 11);
        sViewsWithIds.put(R.id.signTimerBtn, 12);
        sViewsWithIds.put(R.id.signInviteCodeET, 13);
        sViewsWithIds.put(R.id.signInviteCodeIcon, 14);
        sViewsWithIds.put(R.id.signEmailCL, 15);
        sViewsWithIds.put(R.id.signEmailET, 16);
        sViewsWithIds.put(R.id.signEmailPasswordET, 17);
        sViewsWithIds.put(R.id.signEmailPasswordIcon, 18);
        sViewsWithIds.put(R.id.signEmailPasswordTwoET, 19);
        sViewsWithIds.put(R.id.signEmailPasswordTwoIcon, 20);
        sViewsWithIds.put(R.id.signEmailCodeET, 21);
        sViewsWithIds.put(R.id.signEmailCodeIcon, 22);
        sViewsWithIds.put(R.id.signEmailTimerBtn, 23);
        sViewsWithIds.put(R.id.signEmailInviteCodeET, 24);
        sViewsWithIds.put(R.id.signEmailInviteCodeIcon, 25);
        sViewsWithIds.put(R.id.signPrivacyPolicyCB, 26);
        sViewsWithIds.put(R.id.signPrivacyPolicyTV, 27);
        sViewsWithIds.put(R.id.signSubmitBtn, 28);
        sViewsWithIds.put(R.id.signGoIn, 29);
        sViewsWithIds.put(R.id.signByWeChatLL, 30);
    }
    /**
     * The root ConstraintLayout at bindings[0]; it is kept here only so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView01;
    /**
     * The included loading widget at bindings[1]; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all pass through to it.
     */
    @Nullable
    private final WidgetCommonLoadingBinding mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds each view by walking root, using sIncludes and sViewsWithIds, and
        // fills the array that the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 is the uiState LiveData registered in
        // executeBindings. Each index here must match sViewsWithIds, e.g. bindings[30] is
        // signByWeChatLL.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[30]
            , (EditText) bindings[10]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[15]
            , (EditText) bindings[21]
            , (ImageView) bindings[22]
            , (EditText) bindings[16]
            , (EditText) bindings[24]
            , (ImageView) bindings[25]
            , (EditText) bindings[17]
            , (ImageView) bindings[18]
            , (EditText) bindings[19]
            , (ImageView) bindings[20]
            , (View) bindings[6]
            , (TextView) bindings[5]
            , (VMTimerBtn) bindings[23]
            , (TextView) bindings[29]
            , (EditText) bindings[13]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[8]
            , (EditText) bindings[9]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (CheckBox) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (ConstraintLayout) bindings[2]
            , (VMTimerBtn) bindings[12]
            );
        this.mboundView0 = (WidgetCommonLoadingBinding) bindings[1];
        // Registers the included binding as a child of this one, so the base class treats it as
        // part of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        // Clears the tag the root view carried for mapping, so it cannot be read again as layout
        // information.
        this.mboundView01.setTag(null);
        // Stores this binding on the root view, so a later bind(view) on the same root finds it.
        setRootTag(root);
        // Schedules the first pass, so the loading widget gets its initial values without any
        // setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in; this drops other pending bits, which loses
                // nothing because 0x4 lies inside the 0x7 mask that makes executeBindings
                // recompute every value.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so its own bindings also run again on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any of this binding's bits is set, or if the included binding has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so a caller can tell the variable is not declared in
        // this layout.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignViewModel ViewModel) {
        // The field is written before the flag is raised, so the next pass reads the new model;
        // bit 0x2 makes that pass re-register slot 0 to the new model's uiState.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks listening on this binding that property 5 changed.
        notifyPropertyChanged(5);
        // Only schedules executeBindings; the views change on the next pass, not inside this call.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both observe LiveData under one
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, the uiState LiveData; a change reported for any
        // other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((LiveData<BViewModel.UIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(LiveData<BViewModel.UIModel> ViewModelUiState, int fieldId) {
        // fieldId 0 means the whole value changed, as when the LiveData emits; that sets bit 0x1
        // and returns true so a rebind follows, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoading = false;
        LiveData<BViewModel.UIModel> ViewModelUiState = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoadingViewModelLoadingRootResourcesStringCommonLoading = null;
        BViewModel.UIModel ViewModelUiStateGetValue = null;
        boolean ViewModelLoading = false;

        // Any of the three bits leads to rereading the loading state. Example: uiState emits a
        // value with loading true, bit 0x1 is set, 0x1 & 0x7 is nonzero, isLoading() returns true
        // and setIsLoading(true) follows, while setMessage is skipped because 0x4 is clear.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    ViewModelUiState = viewModel.getUiState();
                }
                // Runs even when ViewModelUiState is null, which drops the earlier registration at
                // slot 0; setting a null view model therefore stops the old LiveData from
                // triggering rebinds.
                updateLiveDataRegistration(0, ViewModelUiState);


                // A null view model, a null LiveData or a null current value all leave loading
                // false, so the widget shows as not loading.
                if (ViewModelUiState != null) {
                    // read viewModel.uiState.value
                    ViewModelUiStateGetValue = ViewModelUiState.getValue();
                }


                // read viewModel.uiState.value.loading
                ViewModelLoading = (ViewModelUiStateGetValue) == null ? false : ViewModelUiStateGetValue.isLoading();
        }
        // Shares the 0x7 test with the block above; safeUnbox returns the same value here, because
        // ViewModelLoading is already a plain boolean.
        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.uiState.value.loading)
                androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoading = ViewDataBinding.safeUnbox(ViewModelLoading);
        }
        // The string is loaded only on a full invalidation, since it comes from resources and not
        // from the view model; replacing the model (0x2) keeps the message it already has.
        if ((dirtyFlags & 0x4L) != 0) {

                // read getRoot().getResources().getString(@string/common_loading)
                androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoadingViewModelLoadingRootResourcesStringCommonLoading = getRoot().getResources().getString(R.string.common_loading);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Only sets the child's variable; the child's views change when executeBindingsOn runs
            // below.
            this.mboundView0.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setMessage(androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateLoadingViewModelLoadingRootResourcesStringCommonLoading);
        }
        // Runs the child's pending pass at once, so the loading widget shows the new values in the
        // same pass; it is called even when no bit was set.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
