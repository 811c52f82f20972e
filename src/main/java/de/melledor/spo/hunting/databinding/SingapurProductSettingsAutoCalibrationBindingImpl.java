/*
 * Binds an included on/off setting switch to the auto-calibration state of a product-settings view
 * model. The switch's title and checked state follow autoCalibrationEnabled, its pending indicator
 * follows autoCalibrationPending, and a click calls updateAutoCalibration. setViewModel and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object's lock, reads only the values whose bits are set,
 * and pushes them into the included switch binding. The click listener is attached once, on the
 * initial bind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class SingapurProductSettingsAutoCalibrationBindingImpl extends SingapurProductSettingsAutoCalibrationBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    /**
     * Declares one include at index 0, the root layout, whose widget_setting_switch layout fills
     * binding slot 1; the size 2 matches the two slots that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // bits: 0x1 included switch, 0x2 autoCalibrationPending, 0x4 autoCalibrationEnabled, 0x8 viewModel, 0x10 initial bind
    public long mDirtyFlags = -1L;
    // callbacks
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener mCallback;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"widget_setting_switch"},
                new int[]{1},
                new int[]{de.melledor.spo.hunting.R.layout.widget_setting_switch});
    }

    public SingapurProductSettingsAutoCalibrationBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated root and returns an array of 2: slot 0 holds the root
        // LinearLayout and slot 1 holds the included switch binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, (android.util.SparseIntArray) null));
    }

    private SingapurProductSettingsAutoCalibrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (android.widget.LinearLayout) bindings[0],
                (de.melledor.spo.hunting.databinding.WidgetSettingSwitchBinding) bindings[1]);
        this.layout.setTag(null);
        ViewDataBinding includedBinding = this.switchBinding;
        // Links the included switch binding to this one, so that its rebind requests are routed
        // through this binding.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // tags the root view with this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback is assigned, because the first executeBindings attaches
        // mCallback to the switch under the initial-bind bit.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than OR-ing it in. That bit lies in every mask that
     * executeBindings tests (0x1e, 0x1a, 0x1c and 0x10), so the next pass reads and applies
     * everything; the include is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        switchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (switchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 153, the view model, belongs to this layout; any other id returns false, so
     * the caller knows the value was not applied.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in both 0x1a and 0x1c, so a new view model, or null, makes the next pass re-read
     * both observables and re-register listeners on them.
     */
    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 1 for pending, 2 for enabled, and 0
     * for the include. Only a whole-object change (BR._all) marks a bit, and the returned true
     * tells the caller that a rebind is needed. Bit 0x1 from slot 0 is in none of the masks that
     * executeBindings tests.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                de.melledor.spo.hunting.databinding.WidgetSettingSwitchBinding SwitchBinding = (de.melledor.spo.hunting.databinding.WidgetSettingSwitchBinding) object;
                if (fieldId == de.melledor.spo.hunting.BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                androidx.databinding.ObservableBoolean ViewModelAutoCalibrationPending = (androidx.databinding.ObservableBoolean) object;
                return onChangeViewModelAutoCalibrationPending(fieldId);
            }
            case 2: {
                androidx.databinding.ObservableBoolean ViewModelAutoCalibrationEnabled = (androidx.databinding.ObservableBoolean) object;
                return onChangeViewModelAutoCalibrationEnabled(fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is only in mask 0x1a, so a pending change reapplies just the switch's pending state.
     */
    public final boolean onChangeViewModelAutoCalibrationPending(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: an enabled change alone leaves dirtyFlags at 0x4. Since 0x4 & 0x1a is 0 and 0x4 &
     * 0x1c is 0x4, only the title and checked state are recomputed and pushed.
     */
    public final boolean onChangeViewModelAutoCalibrationEnabled(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the field and clears it under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingSwitchTitle = null;
        androidx.databinding.ObservableBoolean ViewModelAutoCalibrationEnabled = null;
        boolean viewModelAutoCalibrationPendingGet = false;
        boolean viewModelAutoCalibrationEnabledGet = false;
        androidx.databinding.ObservableBoolean ViewModelAutoCalibrationPending = null;
        de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.autoCalibrationPending
                        ViewModelAutoCalibrationPending = viewModel.getAutoCalibrationPending();
                    }
                    // Moves listener slot 1 onto the current pending observable and drops the one
                    // from an earlier view model; with no view model it only unregisters, and
                    // pending stays false.
                    updateRegistration(1, ViewModelAutoCalibrationPending);


                    if (ViewModelAutoCalibrationPending != null) {
                        // read viewModel.autoCalibrationPending.get()
                        viewModelAutoCalibrationPendingGet = ViewModelAutoCalibrationPending.get();
                    }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoCalibrationEnabled
                        ViewModelAutoCalibrationEnabled = viewModel.getAutoCalibrationEnabled();
                    }
                    updateRegistration(2, ViewModelAutoCalibrationEnabled);


                    if (ViewModelAutoCalibrationEnabled != null) {
                        // read viewModel.autoCalibrationEnabled.get()
                        viewModelAutoCalibrationEnabledGet = ViewModelAutoCalibrationEnabled.get();
                    }
                // marks which of the two labels is picked
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelAutoCalibrationEnabledGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // Picks one of two string resources by the enabled value; false, which
                    // includes the case where no view model is set, selects the second resource.
                    settingSwitchTitle = ((viewModelAutoCalibrationEnabledGet) ? (getRoot().getResources().getString(2132018833)) : (getRoot().getResources().getString(2132018832)));
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            this.switchBinding.setTitle(settingSwitchTitle);
            this.switchBinding.setChecked(viewModelAutoCalibrationEnabledGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.switchBinding.setPending(viewModelAutoCalibrationPendingGet);
        }
        // Runs only on the initial bind: the switch is forced enabled and given the single
        // mCallback, which stays valid across view-model changes because the click handler looks
        // up the view model at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.switchBinding.setEnabled(java.lang.Boolean.TRUE);
            this.switchBinding.setOnClick(mCallback);
        }
        // Runs the included switch's own pending bindings now, so the values just set reach its
        // views in this same pass.
        executeBindingsOn(this.switchBinding);
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {

        // sourceId is ignored because only one listener (id 1) calls here; with no view model set,
        // a click does nothing.
        de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {

            viewModel.updateAutoCalibration();
        }
    }
}
