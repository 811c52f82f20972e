/*
 * Binds an included setting switch to the compass state of the product-settings view model.
 * compassEnabled drives the switch's title and checked state, compassPending drives its pending
 * indicator, and a click calls updateCompass. setViewModel and the observable callbacks mark bits
 * in mDirtyFlags and request a rebind. executeBindings consumes those bits under the lock,
 * re-reads only the matching observables, and writes the results into the switch binding. The
 * click listener and the forced enabled state are set only on the initial bind.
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

public class SingapurProductSettingsCompassBindingImpl extends SingapurProductSettingsCompassBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // bits: 0x1 included switch, 0x2 compassEnabled, 0x4 compassPending, 0x8 viewModel, 0x10 initial bind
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

    public SingapurProductSettingsCompassBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The returned array has 2 slots: 0 is the root LinearLayout and 1 is the included switch
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, (android.util.SparseIntArray) null));
    }

    private SingapurProductSettingsCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (android.widget.LinearLayout) bindings[0],
                (de.melledor.spo.hunting.databinding.WidgetSettingSwitchBinding) bindings[1]);
        this.container.setTag(null);
        ViewDataBinding includedBinding = this.settingSwitch;
        // Attaches the include as a contained binding, so its rebind requests go through this
        // binding.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // tags the root view with this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        // Called after mCallback is assigned, because the initial-bind branch of executeBindings
        // hands mCallback to the switch.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x10, which is part of masks 0x1e, 0x1a, 0x1c and 0x10, so the next
            // pass rebuilds every value; the include is invalidated too.
            mDirtyFlags = 0x10L;
        }
        settingSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 153 (the view model) is accepted; other ids return false.
        if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 sits in both 0x1a and 0x1c, so swapping the view model re-reads both compass
            // observables and moves their listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is compassEnabled (bit 0x2), slot 2 is compassPending (0x4), and slot 0 is the
        // include (0x1, used by no mask); only BR._all changes mark a bit.
        switch (localFieldId) {
            case 0: {
                de.melledor.spo.hunting.databinding.WidgetSettingSwitchBinding SettingSwitch = (de.melledor.spo.hunting.databinding.WidgetSettingSwitchBinding) object;
                if (fieldId == de.melledor.spo.hunting.BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                androidx.databinding.ObservableBoolean ViewModelCompassEnabled = (androidx.databinding.ObservableBoolean) object;
                return onChangeViewModelCompassEnabled(fieldId);
            }
            case 2: {
                androidx.databinding.ObservableBoolean ViewModelCompassPending = (androidx.databinding.ObservableBoolean) object;
                return onChangeViewModelCompassPending(fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is only in 0x1c, so a pending change touches just the pending indicator.
     */
    public final boolean onChangeViewModelCompassPending(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: dirtyFlags 0x2 matches 0x1a but not 0x1c (0x2 & 0x1c is 0), so only the title and
     * checked state are recomputed.
     */
    public final boolean onChangeViewModelCompassEnabled(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock, so concurrent changes are deferred to
        // the next pass, not dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCompassEnabledGet = false;
        androidx.databinding.ObservableBoolean ViewModelCompassPending = null;
        boolean viewModelCompassPendingGet = false;
        de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableBoolean ViewModelCompassEnabled = null;
        java.lang.String settingSwitchTitle = null;

        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.compassEnabled
                        ViewModelCompassEnabled = viewModel.getCompassEnabled();
                    }
                    // Points listener slot 1 at the current compassEnabled observable; a null view
                    // model unregisters it and leaves enabled false.
                    updateRegistration(1, ViewModelCompassEnabled);


                    if (ViewModelCompassEnabled != null) {
                        // read viewModel.compassEnabled.get()
                        viewModelCompassEnabledGet = ViewModelCompassEnabled.get();
                    }
                // marks which of the two labels is picked
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelCompassEnabledGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // Chooses between two string resources on the enabled value; false, which
                    // includes when no view model is bound, takes the second one.
                    settingSwitchTitle = ((viewModelCompassEnabledGet) ? (getRoot().getResources().getString(2132018833)) : (getRoot().getResources().getString(2132018832)));
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.compassPending
                        ViewModelCompassPending = viewModel.getCompassPending();
                    }
                    // Points listener slot 2 at the current compassPending observable; without a
                    // view model, pending stays false.
                    updateRegistration(2, ViewModelCompassPending);


                    if (ViewModelCompassPending != null) {
                        // read viewModel.compassPending.get()
                        viewModelCompassPendingGet = ViewModelCompassPending.get();
                    }
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            this.settingSwitch.setTitle(settingSwitchTitle);
            this.settingSwitch.setChecked(viewModelCompassEnabledGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.settingSwitch.setPending(viewModelCompassPendingGet);
        }
        // Only on the initial bind is the switch forced enabled and given mCallback, which needs
        // no rebinding because the click handler reads the view model at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.settingSwitch.setEnabled(java.lang.Boolean.TRUE);
            this.settingSwitch.setOnClick(mCallback);
        }
        // Executes the include's pending bindings now, so the title, checked and pending values
        // reach its views in this pass.
        executeBindingsOn(this.settingSwitch);
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {

        // sourceId is not checked because this binding registers a single listener (id 1); a click
        // with no view model bound has no effect.
        de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {

            viewModel.updateCompass();
        }
    }
}
