/*
 * Binds the auto-calibration switch row to a product-settings view model. The row's visibility
 * follows the observable from getAutoCalibrationAvailable. Its checked state and one of two fixed
 * titles follow the observable from getAutoCalibration, and a click calls updateAutoCalibration on
 * the view model. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind,
 * and executeBindings snapshots and clears them under the lock, recomputing only the outputs whose
 * masks match. The row's enabled state and click listener are constants, set only on a full
 * invalidation.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the one callback object can forward row clicks to
 * onCallbackClick.
 */
public class TokioProductSettingsAutoCalibrationBindingImpl extends TokioProductSettingsAutoCalibrationBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"widget_setting_switch"},
                new int[]{1}, new int[]{2131624664});
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): autoCalibrationSwitch
        flag 2 (0x4L): viewModel.autoCalibrationIsOn
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): constant bindings
        flag 5 (0x20L): viewModel.autoCalibrationIsOn is off
        flag 6 (0x40L): viewModel.autoCalibrationIsOn is on
    flag mapping end*/
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with source id 1, it forwards clicks to onCallbackClick on
     * this binding.
     */
    @Nullable
    public final OnClickListener callback;

    public TokioProductSettingsAutoCalibrationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    /**
     * Index 0 is the root LinearLayout and index 1 the included switch binding, which is
     * registered as contained. The callback is created before invalidateAll, so it exists when the
     * constants pass hands it to the row.
     */
    private TokioProductSettingsAutoCalibrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[0]
                , (de.melledor.spo.hunting.databinding.WidgetSettingSwitchBinding) bindings[1]
        );
        this.rootLayout.setTag(null);
        ViewDataBinding includedBinding = this.autoCalibrationSwitch;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // tag the root view with this binding
        root.setTag(2131427809, this);
        callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x10 alone is in every output mask of executeBindings. The next pass therefore
     * recomputes visibility, title and checked state, and re-applies the constant enabled flag and
     * click listener. The switch row is invalidated too before the pass is scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        autoCalibrationSwitch.invalidateAll();
        requestRebind();
    }

    /**
     * Pending means an own dirty bit is set or the switch row still has bindings to run.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (autoCalibrationSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 153 is accepted and passed to setViewModel; every other id stores nothing and
     * returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 lies in both 0x19 and 0x1c, so a new model makes the next pass re-read and
     * re-register both observables. Then id 153 is notified and the rebind scheduled.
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

    // marks the matching dirty flag when a registered observable or the included binding changes
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the observable from getAutoCalibrationAvailable and sets bit 0x1. Slot 2 is
        // the one from getAutoCalibration and sets 0x4 through onChangeViewModelEnabled, while
        // slot 1 sets 0x2 through onChangeAutoCalibrationSwitch. Each reacts only to fieldId 0.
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
                return onChangeAutoCalibrationSwitch(fieldId);
            case 2:
                return onChangeViewModelEnabled(fieldId);
        }
        return false;
    }

    public final boolean onChangeAutoCalibrationSwitch(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEnabled(int fieldId) {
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
        // Clearing the bits in the same locked block as the read keeps changes that arrive
        // mid-pass for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelVisibleGet = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelAutoCalibrationIsOnGetViewCompatSelfGetResourcesGetStringViewCompatSelfGetResourcesGetStringR2132018833AndroidxDatabindingViewDataBindingSafeUnboxViewModelAutoCalibrationIsOnGetViewCompatSelfGetResourcesGetStringViewCompatSelfGetResourcesGetStringR2132018832 = null;
        boolean viewModelAutoCalibrationIsOnGet = false;
        ObservableBoolean viewModelVisible = null;
        ObservableBoolean viewModelEnabled = null;
        CPTokioProductSettingsViewModel viewModel = mViewModel;

        // 0x1d joins the constants, view model and both observable bits. For example, dirty 0x4
        // alone (the calibration observable changed) enters here, fails 0x19 and runs only the
        // 0x1c branch.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getAutoCalibrationAvailable();
                }
                // Registers the visibility observable at slot 0, so its later changes set bit 0x1.
                // With a null view model the flag stays false, and setVisible receives false.
                updateRegistration(0, viewModelVisible);

                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.autoCalibrationIsOn
                    viewModelEnabled = viewModel.getAutoCalibration();
                }
                // Registers the calibration observable at slot 2, so its later changes set bit 0x4
                // and re-enter the 0x1c branch.
                updateRegistration(2, viewModelEnabled);

                if (viewModelEnabled != null) {
                    // read viewModel.autoCalibrationIsOn.get()
                    viewModelAutoCalibrationIsOnGet = viewModelEnabled.get();
                }
                // Records on the local copy only which label branch applies: 0x40 when on, 0x20
                // when off, as in the flag mapping. mDirtyFlags itself is not touched.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelAutoCalibrationIsOnGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // pick the label text for the current viewModel.autoCalibrationIsOn state
                androidxDatabindingViewDataBindingSafeUnboxViewModelAutoCalibrationIsOnGetViewCompatSelfGetResourcesGetStringViewCompatSelfGetResourcesGetStringR2132018833AndroidxDatabindingViewDataBindingSafeUnboxViewModelAutoCalibrationIsOnGetViewCompatSelfGetResourcesGetStringViewCompatSelfGetResourcesGetStringR2132018832 = ((viewModelAutoCalibrationIsOnGet) ? (getRoot().getResources().getString(2132018833)) : (getRoot().getResources().getString(2132018832)));
            }
        }
        // Title and checked state always change together because both come from the same boolean.
        // A null view model gives unchecked with the off-state title.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.autoCalibrationSwitch.setTitle(androidxDatabindingViewDataBindingSafeUnboxViewModelAutoCalibrationIsOnGetViewCompatSelfGetResourcesGetStringViewCompatSelfGetResourcesGetStringR2132018833AndroidxDatabindingViewDataBindingSafeUnboxViewModelAutoCalibrationIsOnGetViewCompatSelfGetResourcesGetStringViewCompatSelfGetResourcesGetStringR2132018832);
            this.autoCalibrationSwitch.setChecked(viewModelAutoCalibrationIsOnGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.autoCalibrationSwitch.setVisible(viewModelVisibleGet);
        }
        // Under bit 0x10 the row is always enabled and always gets the one callback, so clicks
        // reach onCallbackClick whatever the model holds.
        if ((dirtyFlags & 0x10L) != 0) {

            this.autoCalibrationSwitch.setEnabled(Boolean.TRUE);
            this.autoCalibrationSwitch.setOnClick(callback);
        }
        // Runs the switch row's own pending bindings after every setter above has been called on
        // it.
        executeBindingsOn(autoCalibrationSwitch);
    }

    /**
     * sourceId is not checked; the only callback built uses id 1. With no view model set, a click
     * does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.updateAutoCalibration();
        }
    }
}
