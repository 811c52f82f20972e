/*
 * Keeps a settings switch row in step with the view model's hot-tracking observables and sends
 * taps on it to the view model. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, rereads the
 * observables and re-registers for their changes. It then pushes the title, checked state, visible
 * flag and click listener into the included switch binding. A tap ends in onCallbackClick, which
 * calls updateHotTracking; a later change to hotTrackingEnabled returns through onFieldChange as a
 * new dirty bit.
 */
package de.melledor.spo.hunting.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class SingapurProductSettingsHotTrackingBindingImpl extends SingapurProductSettingsHotTrackingBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: root layout index 0 holds widget_setting_switch in
     * binding slot 1, with layout id 2131624664. mapBindings uses this to fill that slot with a
     * WidgetSettingSwitchBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"widget_setting_switch"},
            new int[] {1},
            new int[] {2131624664});
    }
    // variables
    @Nullable
    public final OnClickListener mCallback26;

    /**
     * mapBindings walks root and returns a two-slot array: slot 0 is the LinearLayout and slot 1
     * is the included switch binding. The private constructor unpacks both.
     */
    public SingapurProductSettingsHotTrackingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private SingapurProductSettingsHotTrackingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (WidgetSettingSwitchBinding) bindings[1]
            );
        // Clears the tag the container carried for mapping once the view has been found.
        this.container.setTag(null);
        // Links the included switch as a child binding so hasPendingBindings and executeBindingsOn
        // reach it; this is skipped if the slot came back null.
        ViewDataBinding containedBinding = this.switchItem;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the init bit alone and schedules the first
        // bind, so the enabled state and click listener are applied even before a view model is
        // set.
        invalidateAll();
    }

    /**
     * Resets the flags to 0x10 only. Since 0x10 lies in the 0x1a, 0x1c and 0x10 masks of
     * executeBindings, every property is rebound. The included switch is invalidated as well, and
     * requestRebind schedules the pass instead of running it at once.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        switchItem.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work while any local dirty bit is set or the included switch still has pending
     * bindings of its own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (switchItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Entry point for code that only knows binding ids. It returns false for any other id, so the
     * caller can tell the variable does not belong to this layout.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 153 is the binding id of the view model variable
        if (153 == variableId) {
            setViewModel((CPSingapurProductSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and ORs in 0x8. Example: on clean flags this gives 0x8. In executeBindings,
     * 0x8 & 0x1a and 0x8 & 0x1c are non-zero, so title, checked and visible rebind. 0x8 & 0x10 is
     * zero, so the listener is not reapplied, since onCallbackClick reads mViewModel at tap time
     * anyway.
     */
    @Override
    public final void setViewModel(@Nullable CPSingapurProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Dispatches by local slot: 1 and 2 are the observables registered in executeBindings, and 0
     * is the included switch. Only fieldId 0, a change of the whole object, sets a bit and returns
     * true.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Bit 0x1 is in none of the masks executeBindings tests, so this only leaves the
            // binding pending.
            case 0 : {
                WidgetSettingSwitchBinding changedSwitchItem = (WidgetSettingSwitchBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableBoolean changedHotTrackingEnabled = (ObservableBoolean) object;
                return onChangeViewModelHotTrackingEnabled(fieldId);
            }
            case 2 : {
                ObservableBoolean changedHotTrackingPending = (ObservableBoolean) object;
                return onChangeViewModelHotTrackingPending(fieldId);
            }
        }
        return false;
    }
    /**
     * Bit 0x2 lies in the 0x1a mask, so the next pass recomputes the title and checked state.
     */
    public final boolean onChangeViewModelHotTrackingEnabled(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 lies only in the 0x1c mask, so just the visible flag is recomputed.
     */
    public final boolean onChangeViewModelHotTrackingPending(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so a change made during the pass sets fresh
     * bits for another pass instead of being lost. The locals start as false or null, so a missing
     * model binds the false title, an unchecked switch and visible false.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHotTrackingEnabledGet = false;
        ObservableBoolean viewModelHotTrackingPending = null;
        Resources viewModelHotTrackingEnabledTrueViewModelHotTrackingEnabledFalseR01 = null;
        ObservableBoolean viewModelHotTrackingEnabled = null;
        String viewModelHotTrackingEnabledTrueViewModelHotTrackingEnabledFalse = null;
        boolean viewModelHotTrackingPendingGet = false;
        CPSingapurProductSettingsViewModel viewModel = this.mViewModel;

        // 0x1a = hotTrackingEnabled (0x2) | viewModel (0x8) | init (0x10); any of these means the
        // enabled observable may have changed or been replaced.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hotTrackingEnabled
                    viewModelHotTrackingEnabled = viewModel.getHotTrackingEnabled();
                }
                // Points listener slot 1 at the current observable, or at none without a model, so
                // its later set() calls reach onFieldChange case 1.
                updateRegistration(1, viewModelHotTrackingEnabled);


                if (viewModelHotTrackingEnabled != null) {
                    // read viewModel.hotTrackingEnabled.get()
                    viewModelHotTrackingEnabledGet = viewModelHotTrackingEnabled.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelHotTrackingEnabledGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Chooses the title by the enabled value. True uses string id 2132018833; false or
                // a missing observable uses 2132018832.
                int titleId;
                if (viewModelHotTrackingEnabledGet) {
                    viewModelHotTrackingEnabledTrueViewModelHotTrackingEnabledFalseR01 = getRoot().getResources();
                    titleId = 2132018833;
                } else {
                    viewModelHotTrackingEnabledTrueViewModelHotTrackingEnabledFalseR01 = getRoot().getResources();
                    titleId = 2132018832;
                }
            viewModelHotTrackingEnabledTrueViewModelHotTrackingEnabledFalse = viewModelHotTrackingEnabledTrueViewModelHotTrackingEnabledFalseR01.getString(titleId);
        }
        // 0x1c = hotTrackingPending (0x4) | viewModel (0x8) | init (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hotTrackingPending
                    viewModelHotTrackingPending = viewModel.getHotTrackingPending();
                }
                // Slot 2 now follows hotTrackingPending and feeds onFieldChange case 2.
                updateRegistration(2, viewModelHotTrackingPending);


                if (viewModelHotTrackingPending != null) {
                    // read viewModel.hotTrackingPending.get()
                    viewModelHotTrackingPendingGet = viewModelHotTrackingPending.get();
                }
        }
        // Views are written only after all reads, and each write uses the same mask as its read,
        // so a property is pushed only when its inputs were dirty.
        if ((dirtyFlags & 0x1aL) != 0) {

            switchItem.setTitle(viewModelHotTrackingEnabledTrueViewModelHotTrackingEnabledFalse);
            this.switchItem.setChecked(viewModelHotTrackingEnabledGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.switchItem.setVisible(viewModelHotTrackingPendingGet);
        }
        // Only invalidateAll sets 0x10, so the enabled state and click callback are written once
        // per full invalidation, not on every model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.switchItem.setEnabled(Boolean.TRUE);
            this.switchItem.setOnClick(mCallback26);
        }
        // Runs the included switch's pending bindings in this same pass, so the values just set on
        // it take effect now instead of waiting for its own rebind.
        executeBindingsOn(this.switchItem);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceView) {
        // localize variables for thread safety
        CPSingapurProductSettingsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The null check and the call use the same local, even if setViewModel runs meanwhile. A
        // tap before any model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Only asks the model to update. The bound checked state follows hotTrackingEnabled,
            // so it changes only when that observable does.
            viewModel.updateHotTracking();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): switchItem
        flag 1 (0x2L): viewModel.hotTrackingEnabled
        flag 2 (0x4L): viewModel.hotTrackingPending
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.hotTrackingEnabled.get() == false
        flag 6 (0x40L): viewModel.hotTrackingEnabled.get() == true
    flag mapping end*/
}
