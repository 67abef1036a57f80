/*
 * Binds the chat screen layout: a root ConstraintLayout, an included loading widget and the
 * ChatLayout. The included widget's isLoading follows the MsgViewModel's uiState LiveData.
 * setViewModel, onFieldChange and invalidateAll each set a bit in the lock-guarded mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, reads the loading state, and
 * sets the loading message only on a full refresh. Finally it forces the included binding to apply
 * its values.
 */
package com.sellatra.develop.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes one layout, whose binding is placed in slot 1 of a 3-entry
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"widget_common_loading"},
            new int[] {1},
            new int[] {R.layout.widget_common_loading});
        // The ChatLayout id maps to slot 2, the last of the three slots that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chatLayout, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    // included loading layout
    @Nullable
    private final com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved; id 0 holds the uiState LiveData while it is observed.
        super(bindingComponent, root, 1
            , (com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout) bindings[2]
            );
        this.mboundView0 = (com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBinding) bindings[1];
        // Links the included loading binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // The constructor leaves the flags at 0x4 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh. Only this bit makes executeBindings read the
                // loading string and set it as the message.
                mDirtyFlags = 0x4L;
        }
        // The included binding tracks its own flags, so it is invalidated separately here.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading layout counts as pending for this binding as well.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted; other ids return false.
        if (5 == variableId) {
            setViewModel((com.sellatra.develop.app.ui.main.msg.MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellatra.develop.app.ui.main.msg.MsgViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a model swap. With flags at 0x2, the 0x7 mask matches and uiState is
            // re-read, but the 0x4 check fails, so the message is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Sends the same owner to the included binding so its LiveData-driven values update too.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> ViewModelUiState, int fieldId) {
        // A fieldId of 0 signals that the LiveData's whole value changed. It sets bit 0x1 and
        // returns true, and any other id is ignored.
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that lands mid-bind sets
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellatra.develop.app.ui.main.msg.MsgViewModel ViewModel = mViewModel;
        com.sellatra.develop.library.common.base.BViewModel.UIModel viewModelUiStateGetValue = null;
        androidx.lifecycle.LiveData<com.sellatra.develop.library.common.base.BViewModel.UIModel> ViewModelUiState = null;
        java.lang.String viewRootResourcesGetStringViewRString1 = null;
        boolean viewModelUiStateGetValueIsLoading = false;
        android.content.res.Resources viewRootResources1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.uiState
                    ViewModelUiState = ViewModel.getUiState();
                }
                // Points the local field 0 observer at the current LiveData and drops the previous
                // one; the LiveData is null when there is no view model.
                updateLiveDataRegistration(0, ViewModelUiState);


                if (ViewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGetValue = ViewModelUiState.getValue();
                }


                // If the view model, its LiveData or the LiveData's value is null, isLoading stays
                // false.
                if (viewModelUiStateGetValue != null) {
                    // read viewModel.uiState.getValue().isLoading()
                    viewModelUiStateGetValueIsLoading = viewModelUiStateGetValue.isLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setIsLoading(viewModelUiStateGetValueIsLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            viewRootResources1 = getRoot().getResources();
            viewRootResourcesGetStringViewRString1 = viewRootResources1.getString(R.string.common_loading);
            // The message comes from the root view's resources, so it follows the configuration in
            // effect at the time of the full refresh.
            this.mboundView0.setMessage(viewRootResourcesGetStringViewRString1);
        }
        // Applies the included binding's pending values at once instead of waiting for its own
        // scheduled rebind.
        executeBindingsOn(mboundView0);
    }

}
