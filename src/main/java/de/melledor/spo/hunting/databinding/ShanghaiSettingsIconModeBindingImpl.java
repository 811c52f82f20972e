/*
 * Ties three switch rows to a view model's icon mode, showing the active mode as the only checked
 * and disabled switch and sending toggles back to the view model. The constructor takes the root
 * and three included switch bindings from mapBindings, attaches them, builds three numbered
 * listeners and invalidates everything. Observed changes and setViewModel only set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits under a lock,
 * updates what they cover and then runs each switch's own pass. onItemChecked maps a listener's
 * number to ALL, BATTERY or NONE.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiIconMode;
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsAndProfilesModel;
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener;

/**
 * Implementing the listener callback lets the three numbered listeners call back into
 * onItemChecked.
 */
public class ShanghaiSettingsIconModeBindingImpl extends ShanghaiSettingsIconModeBinding implements de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Four binding slots: the root at 0 and the three included switch rows at 1 to 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 includes the switch layout three times, and those includes fill slots
        // 1, 2 and 3.
        INCLUDES.setIncludes(0, new String[]{"shanghai_setting_switch", "shanghai_setting_switch", "shanghai_setting_switch"}, new int[]{1, 2, 3}, new int[]{R.layout.shanghai_setting_switch, R.layout.shanghai_setting_switch, R.layout.shanghai_setting_switch});
    }

    public ShanghaiSettingsIconModeBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, null));
    }

    private ShanghaiSettingsIconModeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 2 and 3 become firstSwitch, secondSwitch and thirdSwitch, in that order.
        super(bindingComponent, view, ((ConstraintLayout) bindings[0]), ((ShanghaiSettingSwitchBinding) bindings[1]), ((ShanghaiSettingSwitchBinding) bindings[2]), ((ShanghaiSettingSwitchBinding) bindings[3]));
        // mapBindings has already found the root by its tag, so the tag is cleared now.
        this.rootLayout.setTag(null);
        // included switches report their changes to this binding
        if (this.firstSwitch != null) {
            setContainedBinding(this.firstSwitch);
        }
        if (this.secondSwitch != null) {
            setContainedBinding(this.secondSwitch);
        }
        if (this.thirdSwitch != null) {
            setContainedBinding(this.thirdSwitch);
        }
        // This tag lets the binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        // The numbers match the cases in onItemChecked: 1 is ALL, 2 BATTERY and 3 NONE. Being
        // final, these listeners serve for the binding's whole life.
        noneListener = new OnCheckedChangeListener(this, 3);
        allListener = new OnCheckedChangeListener(this, 1);
        batteryListener = new OnCheckedChangeListener(this, 2);
        // Replaces the -1 start value of dirtyFlags with 0x20 and schedules the first pass, which
        // covers labels, listeners and checked states.
        invalidateAll();
    }

    /**
     * Works only from a snapshot of dirtyFlags, which is copied and zeroed under the lock. A
     * change that arrives during the pass sets fresh bits and causes another pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CPShanghaiSettingsViewModel viewModel = this.mViewModel;
        boolean allChecked = false;
        boolean allEnabled = false;
        boolean batteryChecked = false;
        boolean batteryEnabled = false;
        boolean noneChecked = false;
        boolean noneEnabled = false;
        // 0x31 joins 0x1 (the settings field changed), 0x10 (a new view model) and 0x20 (a full
        // refresh). Any one of them makes the pass read the icon mode again.
        boolean iconModeChanged = (dirtyFlags & 0x31) != 0;
        if (iconModeChanged) {
            ObservableField<ShanghaiSettingsAndProfilesModel> settingsAndProfiles;
            if (viewModel != null) {
                // read viewModel.settingsAndProfiles
                settingsAndProfiles = viewModel.getSettingsAndProfiles();
            } else {
                settingsAndProfiles = null;
            }
            // Observes the field under local id 0, so a later change reaches onFieldChange case 0
            // and sets 0x1, which lies inside the 0x31 mask.
            updateRegistration(0, settingsAndProfiles);
            ShanghaiSettingsAndProfilesModel settingsAndProfilesValue = null;
            ShanghaiSettingsModel settings = null;
            ShanghaiIconMode iconMode = null;
            // Any link from view model to field, value, settings and mode may be null, and a
            // missing link leaves iconMode null.
            if (settingsAndProfiles != null) {
                // read viewModel.settingsAndProfiles.get()
                settingsAndProfilesValue = settingsAndProfiles.get();
            }
            if (settingsAndProfilesValue != null) {
                // read viewModel.settingsAndProfiles.get().getSettings()
                settings = settingsAndProfilesValue.getSettings();
            }
            if (settings != null) {
                // read viewModel.settingsAndProfiles.get().getSettings().getIconMode()
                iconMode = settings.getIconMode();
            }
            // Only the current mode's switch is checked and disabled. For example, BATTERY gives
            // batteryChecked true and batteryEnabled false, while ALL and NONE come out unchecked
            // and enabled. A null iconMode leaves all three unchecked and enabled.
            allChecked = iconMode == ShanghaiIconMode.ALL;
            allEnabled = iconMode != ShanghaiIconMode.ALL;
            batteryEnabled = iconMode != ShanghaiIconMode.BATTERY;
            batteryChecked = iconMode == ShanghaiIconMode.BATTERY;
            noneChecked = iconMode == ShanghaiIconMode.NONE;
            noneEnabled = iconMode != ShanghaiIconMode.NONE;
        }
        // Set only on a full refresh: string resource labels and the pairing of first switch with
        // ALL, second with BATTERY and third with NONE.
        if ((dirtyFlags & 0x20) != 0) {
            this.firstSwitch.setLabel(getRoot().getResources().getString(2132018548));
            this.firstSwitch.setCheckedListener(this.allListener);
            this.secondSwitch.setLabel(getRoot().getResources().getString(2132018547));
            this.secondSwitch.setCheckedListener(this.batteryListener);
            this.thirdSwitch.setLabel(getRoot().getResources().getString(2132018546));
            this.thirdSwitch.setCheckedListener(this.noneListener);
        }
        // The values go into the switch bindings before the switches run their own passes below,
        // so those passes apply them.
        if (iconModeChanged) {
            this.firstSwitch.setChecked(allChecked);
            this.firstSwitch.setEnabled(allEnabled);
            this.secondSwitch.setChecked(batteryChecked);
            this.secondSwitch.setEnabled(batteryEnabled);
            this.thirdSwitch.setChecked(noneChecked);
            this.thirdSwitch.setEnabled(noneEnabled);
        }
        // Runs each switch's pending work now instead of leaving it to a separately scheduled
        // pass.
        executeBindingsOn(this.firstSwitch);
        executeBindingsOn(this.secondSwitch);
        executeBindingsOn(this.thirdSwitch);
    }

    /**
     * Maps an observed slot to its dirty bit. Only fieldId 0 counts, and true asks for a rebind.
     * The switch slots set 0x2, 0x4 and 0x8, which no branch of executeBindings tests. Those bits
     * only keep hasPendingBindings true until the next pass clears them.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // viewModel.settingsAndProfiles changed
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onFirstSwitchChanged(fieldId);
            }
            case 2: {
                return onSecondSwitchChanged(fieldId);
            }
            case 3: {
                return onThirdSwitchChanged(fieldId);
            }
        }
        return false;
    }

    public final boolean onSecondSwitchChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    public final boolean onThirdSwitchChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    public final boolean onFirstSwitchChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 153 is accepted, and it goes to setViewModel. Any other id returns false to
     * tell the caller this binding has no such variable.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((CPShanghaiSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x10, so the next pass reads the icon mode again but does not redo labels or listeners.
     * With a null model, all three switches end up unchecked and enabled.
     */
    @Override
    public final void setViewModel(@Nullable CPShanghaiSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    /**
     * Forwards both checking and unchecking to the view model with the mode that matches the
     * listener's number. If no view model is set, the event is dropped.
     */
    @Override
    public final void onItemChecked(int position, boolean isChecked) {
        CPShanghaiSettingsViewModel viewModelLocal = this.mViewModel;
        switch (position) {
            case 1: {
                if (viewModelLocal != null) {
                    viewModelLocal.setIconMode(ShanghaiIconMode.ALL, isChecked);
                }
                break;
            }
            case 2: {
                if (viewModelLocal != null) {
                    viewModelLocal.setIconMode(ShanghaiIconMode.BATTERY, isChecked);
                }
                break;
            }
            case 3: {
                if (viewModelLocal != null) {
                    viewModelLocal.setIconMode(ShanghaiIconMode.NONE, isChecked);
                }
                break;
            }
        }
    }

    /**
     * Returns true if this binding has any dirty bit or if any of the three switches has pending
     * work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstSwitch.hasPendingBindings()) {
            return true;
        }
        if (secondSwitch.hasPendingBindings()) {
            return true;
        }
        if (thirdSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x20 instead of adding to the existing bits. The full pass it starts covers the
     * whole 0x31 mask, then every switch is invalidated and a pass is scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20;
        }
        firstSwitch.invalidateAll();
        secondSwitch.invalidateAll();
        thirdSwitch.invalidateAll();
        super.requestRebind();
    }

    /**
     * Bits of pending work: 0x1 for the settings field, 0x2, 0x4 and 0x8 for the first, second and
     * third switch slots, 0x10 for a new view model and 0x20 for a full refresh. Every method here
     * reads and writes it under synchronized(this).
     */
    public long dirtyFlags = -1;
    /**
     * Created once in the constructor and attached to the switches only during a 0x20 pass.
     */
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener noneListener;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener allListener;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener batteryListener;
}
