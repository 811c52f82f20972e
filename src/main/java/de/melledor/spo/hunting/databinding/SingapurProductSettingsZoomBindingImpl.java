/*
 * Binds a product-settings view model and navigator to one included pickable settings row. The
 * row's selected state follows the observable boolean from getMaxZoomPending. Its subtitle is a
 * string resource whose id comes from the observable from getMaxZoomNameRes, its title is fixed,
 * and its click action calls showZoomPicker on the navigator. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock, recomputes only the outputs whose masks they hit, and finally lets the row
 * run its own pending bindings.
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

import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

import kotlin.jvm.functions.Function0;

public class SingapurProductSettingsZoomBindingImpl extends SingapurProductSettingsZoomBinding {

    /**
     * mapBindings uses this to place the included row's binding at bindings index 1 under the root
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
     * Cached click function for the row. executeBindings reuses one instance across passes and
     * only swaps its navigator field, so the object given to setOnClick keeps its identity while
     * the navigator changes.
     */
    public Function0Impl ergoRakMiddleViewModelNavigatorAdjustZoomLevelAndrPa1;
    /* flag mapping
        flag 0 (0x1L): pickableBinding
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel.maxZoomNameRes
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): navigator
        flag 5 (0x20L): constant bindings
    flag mapping end*/
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects two objects under root: index 0 is the root LinearLayout and index 1
     * the included row binding. The private constructor takes them from that array.
     */
    public SingapurProductSettingsZoomBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    /**
     * Casts the mapped objects into the base class fields and registers the included binding as
     * contained. It ends with invalidateAll, so the first pass binds every output.
     */
    private SingapurProductSettingsZoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (LinearLayout) bindings[0]
            , (de.melledor.spo.hunting.databinding.WidgetSettingPickableItemBinding) bindings[1]
            , bindingComponent
            );
        this.rootLayout.setTag(null);
        ViewDataBinding includedBinding = this.pickableBinding;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    /**
     * Replaces every pending bit, including the all-ones start value, with 0x20 alone. Because
     * 0x20 is in every mask tested in executeBindings, the next pass recomputes selected state,
     * subtitle, click action and title. The included row is invalidated too before the pass is
     * scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        pickableBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending when any own dirty bit is set or when the included row still has bindings to
     * run.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pickableBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes generic variable ids to the typed setters: 153 goes to setViewModel and 103 to
     * setNavigator. Any other id stores nothing and returns false. A value of the wrong type fails
     * at the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel) variable);
        }
        else if (103 == variableId) {
            setNavigator((de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of masks 0x2a and 0x2c, so the next pass re-reads both observables from the
     * new model and moves their observers onto them.
     */
    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is only in mask 0x30. For example, a navigator change alone (dirty 0x10) reruns
     * just the click-action branch and leaves selected state, subtitle and title as they were.
     */
    @Override
    public final void setNavigator(@Nullable de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    // marks the matching dirty flag when a registered observable or the included binding changes
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slot 1 holds the observable from
        // getMaxZoomPending and slot 2 the one from getMaxZoomNameRes, while slot 0 sets bit 0x1.
        // Each reacts only to fieldId 0, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelEnabled(fieldId);
            case 2 :
                return onChangeViewModelMaxZoomNameRes(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x2 and returns true; any other field id is ignored.
     */
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMaxZoomNameRes(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshotting and clearing in one locked block means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPSingapurProductSettingsViewModel viewModel = mViewModel;
        int viewModelEnabledGet = 0;
        ObservableBoolean viewModelEnabled = null;
        ObservableInt viewModelMaxZoomNameRes = null;
        ICPSingapurProductSettingsNavigator navigator = mNavigator;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelMaxZoomNameRes = null;
        Function0Impl navigatorAdjustZoomLevel = null;

        // 0x2e joins the constants, view model and both observable bits, so at least one of the
        // two view-model branches below may need to run.
        if ((dirtyFlags & 0x2eL) != 0) {

            // Mask 0x2a covers the constants, the view model or the slot-1 observable. With a null
            // view model the observable stays null and the flag stays 0, so the row ends up
            // unselected.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getMaxZoomPending();
                }
                // Moves the slot-1 observer onto the current observable, so later changes to it
                // come back through onFieldChange as bit 0x2.
                updateRegistration(1, viewModelEnabled);


                // The boolean is carried as 1 or 0 and turned back into a boolean at setSelected.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get() ? 1 : 0;
                }
            }
            // Mask 0x2c covers the constants, the view model or the slot-2 observable.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxZoomNameRes
                        viewModelMaxZoomNameRes = viewModel.getMaxZoomNameRes();
                    }
                updateRegistration(2, viewModelMaxZoomNameRes);

                int viewModelMaxZoomNameResGet = 0;
                if (viewModelMaxZoomNameRes != null) {
                    // read viewModel.maxZoomNameRes.get()
                    viewModelMaxZoomNameResGet = viewModelMaxZoomNameRes.get();
                }
                // The observable's int is used as a string resource id and resolved through the
                // root view's context; the text becomes the row's subtitle.
                androidxDatabindingViewDataBindingSafeUnboxViewModelMaxZoomNameRes = getRoot().getContext().getString(viewModelMaxZoomNameResGet);
            }
        }
        // Mask 0x30 covers the constants or the navigator. With a null navigator the local stays
        // null, and setOnClick then receives null.
        if ((dirtyFlags & 0x30L) != 0) {

                if (navigator != null) {
                    // read (navigator)::adjustZoomLevel
                    navigatorAdjustZoomLevel = ergoRakMiddleViewModelNavigatorAdjustZoomLevelAndrPa1;
                    if (navigatorAdjustZoomLevel == null) {
                        navigatorAdjustZoomLevel = new Function0Impl();
                        ergoRakMiddleViewModelNavigatorAdjustZoomLevelAndrPa1 = navigatorAdjustZoomLevel;
                    }
                    // Retargets the cached function at the current navigator on every pass that
                    // reaches here.
                    navigatorAdjustZoomLevel.navigator = navigator;
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.pickableBinding.setSelected(viewModelEnabledGet != 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.pickableBinding.setOnClick(navigatorAdjustZoomLevel);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.pickableBinding.setSubtitle(androidxDatabindingViewDataBindingSafeUnboxViewModelMaxZoomNameRes);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Fixed title, rewritten only when the whole binding is invalidated (bit 0x20).
            this.pickableBinding.setTitle(getRoot().getResources().getString(2132018831));
        }
        // Runs the row's pending bindings only after all the setters above, so the row shows the
        // new values in this same pass.
        executeBindingsOn(pickableBinding);
    }
    /**
     * Zero-argument Kotlin function used as the row's click action. invoke calls showZoomPicker on
     * the navigator field and returns null, so that field must be set before the row invokes it.
     */
    public static class Function0Impl implements Function0 {
        public de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator navigator;
        @Override
        public final java.lang.Object invoke() {
            navigator.showZoomPicker();
            return null;
        }
    }
}
