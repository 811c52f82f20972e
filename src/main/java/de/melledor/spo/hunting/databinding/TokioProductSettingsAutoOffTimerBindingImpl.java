/*
 * Binds the auto-off timer pickable row to a product-settings view model and navigator. The row's
 * selected state follows the observable from getAutoOffAvailable, and its subtitle is the string
 * resource whose id the observable from getAutoOffTimer holds. Its title is fixed, and a click
 * calls showAutoOffTimerPicker on the navigator. Setters and observable callbacks only OR bits
 * into mDirtyFlags and schedule a rebind. executeBindings snapshots and clears those bits under
 * the lock, recomputes the outputs whose masks they hit, then runs the row's own pending bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.ICPTokioProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;

import kotlin.jvm.functions.Function0;

public class TokioProductSettingsAutoOffTimerBindingImpl extends TokioProductSettingsAutoOffTimerBinding {

    /**
     * mapBindings uses this to put the included row's binding at bindings index 1 under the root
     * at index 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"widget_setting_pickable_item"},
                new int[]{1}, new int[]{2131624662});
    }

    /**
     * One click function is cached and reused across passes, with only its navigator field
     * swapped. The object given to setOnClick therefore keeps its identity when the navigator
     * changes.
     */
    public Function0Impl ergoRakMiddleViewModelNavigatorShowAutoOffTimerPickerAndrPa1;
    /* flag mapping
        flag 0 (0x1L): autoOffTimerItem
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel.autoOffTimerNameRes
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): navigator
        flag 5 (0x20L): constant bindings
    flag mapping end*/
    public long mDirtyFlags = -1L;

    /**
     * mapBindings gathers the two bound objects under root for the private constructor.
     */
    public TokioProductSettingsAutoOffTimerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    /**
     * Casts index 0 to the root LinearLayout and index 1 to the included row binding, registers
     * that binding as contained, and ends with invalidateAll so the first pass binds every output.
     */
    private TokioProductSettingsAutoOffTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
                , (LinearLayout) bindings[0]
                , (de.melledor.spo.hunting.databinding.WidgetSettingPickableItemBinding) bindings[1]
                , bindingComponent
        );
        this.rootLayout.setTag(null);
        ViewDataBinding includedBinding = this.autoOffTimerItem;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    /**
     * Overwrites all pending bits, including the all-ones start value, with 0x20. Since 0x20 is in
     * every mask executeBindings tests, the next pass recomputes selected state, subtitle, click
     * action and title. The row is invalidated too before the pass is scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        autoOffTimerItem.invalidateAll();
        requestRebind();
    }

    /**
     * Pending means an own dirty bit is set or the included row still has bindings to run.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (autoOffTimerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 153 goes to setViewModel and 103 to setNavigator. Any other id stores nothing and returns
     * false, and a value of the wrong type fails at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel) variable);
        } else if (103 == variableId) {
            setNavigator((de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.ICPTokioProductSettingsNavigator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in masks 0x2a and 0x2c. The next pass therefore re-reads both observables from
     * the new model and moves their observers onto them.
     */
    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is only in mask 0x30, so a navigator change alone reruns just the click-action
     * branch.
     */
    @Override
    public final void setNavigator(@Nullable de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.ICPTokioProductSettingsNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    // marks the matching dirty flag when a registered observable or the included binding changes
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the observable from getAutoOffAvailable (bit 0x2) and slot 2 the one from
        // getAutoOffTimer (bit 0x4), while slot 0 sets bit 0x1. Each reacts only to fieldId 0, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelEnabled(fieldId);
            case 2:
                return onChangeViewModelAutoOffTimerNameRes(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x2; other field ids return false.
     */
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x4; other field ids return false.
     */
    public final boolean onChangeViewModelAutoOffTimerNameRes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Reading and clearing in one locked block keeps changes that arrive during this pass for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPTokioProductSettingsViewModel viewModel = mViewModel;
        int viewModelEnabledGet = 0;
        ObservableBoolean viewModelEnabled = null;
        ObservableInt viewModelAutoOffTimerNameRes = null;
        ICPTokioProductSettingsNavigator navigator = mNavigator;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelAutoOffTimerNameRes = null;
        Function0Impl navigatorShowAutoOffTimerPicker = null;

        // 0x2e joins the constants, view model and both observable bits, so one or both view-model
        // branches may run.
        if ((dirtyFlags & 0x2eL) != 0) {

            // Mask 0x2a covers the constants, the view model or the slot-1 observable. A null view
            // model leaves the flag 0, so the row ends up unselected.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getAutoOffAvailable();
                }
                // Moves the slot-1 observer onto the current observable, so its later changes
                // return through onFieldChange as bit 0x2.
                updateRegistration(1, viewModelEnabled);


                // Carried as 1 or 0 and turned back into a boolean at setSelected.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get() ? 1 : 0;
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.autoOffTimerNameRes
                    viewModelAutoOffTimerNameRes = viewModel.getAutoOffTimer();
                }
                updateRegistration(2, viewModelAutoOffTimerNameRes);

                int viewModelAutoOffTimerNameResGet = 0;
                if (viewModelAutoOffTimerNameRes != null) {
                    // read viewModel.autoOffTimerNameRes.get()
                    viewModelAutoOffTimerNameResGet = viewModelAutoOffTimerNameRes.get();
                }
                // The int from the observable is used as a string resource id, resolved through
                // the root view's context.
                androidxDatabindingViewDataBindingSafeUnboxViewModelAutoOffTimerNameRes = getRoot().getContext().getString(viewModelAutoOffTimerNameResGet);
            }
        }
        // Mask 0x30 covers the constants or the navigator. With a null navigator the local stays
        // null and setOnClick receives null.
        if ((dirtyFlags & 0x30L) != 0) {

            if (navigator != null) {
                // read (navigator)::showAutoOffTimerPicker
                navigatorShowAutoOffTimerPicker = ergoRakMiddleViewModelNavigatorShowAutoOffTimerPickerAndrPa1;
                if (navigatorShowAutoOffTimerPicker == null) {
                    navigatorShowAutoOffTimerPicker = new Function0Impl();
                    ergoRakMiddleViewModelNavigatorShowAutoOffTimerPickerAndrPa1 = navigatorShowAutoOffTimerPicker;
                }
                // Retargets the cached function at the current navigator on each pass that reaches
                // here.
                navigatorShowAutoOffTimerPicker.navigator = navigator;
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.autoOffTimerItem.setSelected(viewModelEnabledGet != 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.autoOffTimerItem.setOnClick(navigatorShowAutoOffTimerPicker);
        }
        // For example, dirty 0x4 from onChangeViewModelAutoOffTimerNameRes gives a nonzero 0x4 &
        // 0x2c but zero against 0x2a and 0x30, so only the subtitle is reset.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.autoOffTimerItem.setSubtitle(androidxDatabindingViewDataBindingSafeUnboxViewModelAutoOffTimerNameRes);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Fixed title, set only under bit 0x20.
            this.autoOffTimerItem.setTitle(getRoot().getResources().getString(2132018840));
        }
        // Runs the row's pending bindings after all its setters above, so it shows the new values
        // in this same pass.
        executeBindingsOn(autoOffTimerItem);
    }

    /**
     * Zero-argument Kotlin function used as the row's click action. invoke calls
     * showAutoOffTimerPicker on the navigator field and returns null, so that field must be set
     * before the row invokes it.
     */
    public static class Function0Impl implements Function0 {
        public de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.ICPTokioProductSettingsNavigator navigator;

        @Override
        public final java.lang.Object invoke() {
            navigator.showAutoOffTimerPicker();
            return null;
        }
    }
}
