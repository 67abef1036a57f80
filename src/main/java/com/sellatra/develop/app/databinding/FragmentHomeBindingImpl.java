/*
 * Binds the home fragment layout to a HomeViewModel through AndroidX data binding. The constructor
 * maps the inflated view tree into a slot array, passes the typed views to FragmentHomeBinding,
 * and keeps the binding of the included common-loading layout as mboundView0. A bitmask of dirty
 * flags records what changed: setViewModel, LiveData callbacks arriving through onFieldChange, and
 * invalidateAll each set bits and request a rebind. executeBindings later takes and clears that
 * mask under the object lock, reads the view model's uiState LiveData, pushes its isLoading value
 * and a loading message into the included binding, and then runs that child's pending work.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatra.develop.app.R;
import com.sellatra.develop.app.ui.main.home.HomeViewModel;
import com.sellatra.develop.library.common.base.BViewModel;
import com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Describes the one included layout: slot 0, the root, contains widget_common_loading, and
     * that layout's binding lands in slot 1. The 16 is the total slot count, and it must match the
     * count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"widget_common_loading"},
            new int[] {1},
            new int[] {R.layout.widget_common_loading});
        // Maps resource IDs to slots 2 through 15 so mapBindings can place views that are found
        // only by ID. These slot numbers are the bindings[] indices the private constructor casts,
        // so the two lists must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.matchTopCL, 2);
        sViewsWithIds.put(R.id.matchQueryDateTV, 3);
        sViewsWithIds.put(R.id.matchQueryDateDownIV, 4);
        sViewsWithIds.put(R.id.matchFilterIV, 5);
        sViewsWithIds.put(R.id.matchFilterSettingIV, 6);
        sViewsWithIds.put(R.id.matchRV, 7);
        sViewsWithIds.put(R.id.bottomLv, 8);
        sViewsWithIds.put(R.id.ll_bottom_job, 9);
        sViewsWithIds.put(R.id.ivHomeWechat, 10);
        sViewsWithIds.put(R.id.ivHomeEmail, 11);
        sViewsWithIds.put(R.id.matchEmptyTV, 12);
        sViewsWithIds.put(R.id.ivHomeVip, 13);
        sViewsWithIds.put(R.id.ivHomeCustomer, 14);
        sViewsWithIds.put(R.id.ivHomeGuide, 15);
    }
    // views
    @Nullable
    private final WidgetCommonLoadingBinding mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 16-element array indexed by the slots declared
        // above, then the private constructor consumes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed LiveData, viewModel.uiState, under local
        // field id 0. Each cast must match the view type in its slot; for example, bindings[7] is
        // the RecyclerView registered as matchRV.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[15]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[9]
            );
        // Clears the plain tag on the root layout after mapBindings has read it.
        this.homeLayoutBg.setTag(null);
        this.mboundView0 = (WidgetCommonLoadingBinding) bindings[1];
        // Registers the included binding as a child so it follows this binding's rebind cycle.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Schedules a first pass with the full-invalidation bit, so the loading message is set
        // even before any view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which has no variable behind it. It forces the loading string to
                // be read, and because it lies inside the 0x7 mask it also forces isLoading to be
                // recomputed. This is an assignment rather than an OR, so it replaces any earlier
                // bits.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its own views refresh on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding's mask or the included child's state is
            // non-zero.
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
        // Only variable id 5 is accepted. Any other id returns false and leaves state unchanged,
        // and a value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 5: id of the viewModel variable
        if (5 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read uiState from the new view model and
            // move the LiveData observer to it. notifyPropertyChanged(5) tells listeners that the
            // viewModel property changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The child must share the lifecycle owner so its own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        // Listen for callbacks
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the uiState LiveData, is observed. Any other id returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((LiveData<BViewModel.UIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(LiveData<BViewModel.UIModel> ViewModelUiState, int fieldId) {
        // A LiveData emission arrives with fieldId 0. The method marks bit 0x1 and returns true so
        // the base class schedules a rebind.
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
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXLifecycleLiveDataGetValueIsLoading = false;
        String androidXLifecycleLiveDataGetValueGetCommonLoading = null;
        BViewModel.UIModel androidXLifecycleLiveDataGetValue = null;
        LiveData<BViewModel.UIModel> ViewModelUiState = null;
        HomeViewModel ViewModel = mViewModel;

        // Any of the three bits triggers this block: a uiState emission (0x1), a new view model
        // (0x2) or full invalidation (0x4). A null view model, null LiveData or null value leaves
        // isLoading false.
        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.uiState
                    ViewModelUiState = ViewModel.getUiState();
                }
                // Moves the observer on local field 0 to the current LiveData, or drops it when
                // that LiveData is null, so emissions from a replaced view model no longer mark
                // this binding dirty.
                updateLiveDataRegistration(0, ViewModelUiState);


                if (ViewModelUiState != null) {
                    // read ViewModel.uiState.getValue()
                    androidXLifecycleLiveDataGetValue = ViewModelUiState.getValue();
                }


                if (androidXLifecycleLiveDataGetValue != null) {
                    // read ViewModel.uiState.getValue().isLoading()
                    androidXLifecycleLiveDataGetValueIsLoading = androidXLifecycleLiveDataGetValue.isLoading();
                }
        }
        // The string depends on no variable, so it is read only on full invalidation. For example,
        // after setViewModel the mask is 0x2: setIsLoading runs but setMessage is skipped, and the
        // child keeps its earlier message.
        if ((dirtyFlags & 0x4L) != 0) {



                // read getRoot().getResources().getString(R.string.common_loading)
                androidXLifecycleLiveDataGetValueGetCommonLoading = getRoot().getResources().getString(R.string.common_loading);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setIsLoading(androidXLifecycleLiveDataGetValueIsLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setMessage(androidXLifecycleLiveDataGetValueGetCommonLoading);
        }
        // Runs the child's pending bindings now, so its views show the values just set within this
        // same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
