/*
 * Keeps four on/off switch rows in step with the color mode in a settings view model, and sends
 * the user's toggles back to that view model. The constructor gets the root and the four included
 * switch bindings, attaches the switches, creates one numbered listener per mode and marks
 * everything dirty. Observed changes and setViewModel only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes those bits and pushes labels, listeners and checked and
 * enabled states into the switches, then runs each switch's own pass. Toggles come back through
 * onItemChecked, which maps a listener's number to a mode.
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
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiColorMode;
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsAndProfilesModel;
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener;

/**
 * Implementing the listener callback lets each of the four numbered listeners route a toggle back
 * into onItemChecked.
 */
public class ShanghaiSettingsColorModeBindingImpl extends ShanghaiSettingsColorModeBinding implements de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Five binding slots: the root at 0 and the four included switch rows at 1 to 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 includes the same switch layout four times, and those includes fill
        // slots 1, 2, 3 and 4 of the array that mapBindings returns.
        INCLUDES.setIncludes(0, new String[]{"shanghai_setting_switch", "shanghai_setting_switch", "shanghai_setting_switch", "shanghai_setting_switch"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.shanghai_setting_switch, R.layout.shanghai_setting_switch, R.layout.shanghai_setting_switch, R.layout.shanghai_setting_switch});
    }

    public ShanghaiSettingsColorModeBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings uses INCLUDES to fill a five-element array from the inflated view tree, and
        // the private constructor casts its entries.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, null));
    }

    private ShanghaiSettingsColorModeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root and slots 1 to 4 hold the included switch bindings,
        // which are passed on in the order 2, 4, 3, 1.
        super(bindingComponent, view, ((ConstraintLayout) bindings[0]), ((ShanghaiSettingSwitchBinding) bindings[2]), ((ShanghaiSettingSwitchBinding) bindings[4]), ((ShanghaiSettingSwitchBinding) bindings[3]), ((ShanghaiSettingSwitchBinding) bindings[1]));
        this.root.setTag(null);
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
        if (this.fourthSwitch != null) {
            setContainedBinding(this.fourthSwitch);
        }
        // This tag lets the binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        // Each listener's number matches a case in onItemChecked: 1 is white hot, 2 black hot, 3
        // red hot and 4 rainbow. The fields are final, so these four objects serve for the whole
        // life of the binding.
        redHotListener = new OnCheckedChangeListener(this, 3);
        whiteHotListener = new OnCheckedChangeListener(this, 1);
        rainbowListener = new OnCheckedChangeListener(this, 4);
        blackHotListener = new OnCheckedChangeListener(this, 2);
        // Replaces the -1 start value of dirtyFlags with 0x40 and schedules the first pass, which
        // sets labels, listeners and checked states together.
        invalidateAll();
    }

    /**
     * Works only from a snapshot of dirtyFlags, so every branch below tests the bits that were
     * pending when this pass began.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CPShanghaiSettingsViewModel viewModel = this.mViewModel;
        boolean blackHotChecked = false;
        boolean blackHotEnabled = false;
        boolean rainbowChecked = false;
        boolean rainbowEnabled = false;
        boolean redHotChecked = false;
        boolean redHotEnabled = false;
        boolean whiteHotChecked = false;
        boolean whiteHotEnabled = false;
        // 0x62 joins 0x2 (the observed settings field changed), 0x20 (a new view model) and 0x40
        // (a full refresh). Any one of them makes the pass read the color mode again.
        boolean colorModeChanged = (dirtyFlags & 0x62) != 0;
        if (colorModeChanged) {
            ObservableField<ShanghaiSettingsAndProfilesModel> settingsAndProfiles;
            if (viewModel != null) {
                // read viewModel.settingsAndProfiles
                settingsAndProfiles = viewModel.getSettingsAndProfiles();
            } else {
                settingsAndProfiles = null;
            }
            // Observes the settings field under local id 1, so a later change to it comes back
            // through onFieldChange case 1 and sets bit 0x2.
            updateRegistration(1, settingsAndProfiles);
            ShanghaiSettingsAndProfilesModel settingsAndProfilesValue = null;
            ShanghaiSettingsModel settings = null;
            ShanghaiColorMode colorMode = null;
            // Any link in the chain from view model to field, value, settings and mode may be
            // null, and a missing link leaves colorMode null.
            if (settingsAndProfiles != null) {
                // read viewModel.settingsAndProfiles.get()
                settingsAndProfilesValue = settingsAndProfiles.get();
            }
            if (settingsAndProfilesValue != null) {
                // read viewModel.settingsAndProfiles.get().getSettings()
                settings = settingsAndProfilesValue.getSettings();
            }
            if (settings != null) {
                // read viewModel.settingsAndProfiles.get().getSettings().getColorMode()
                colorMode = settings.getColorMode();
            }
            // Only the switch for the current mode is checked and disabled, so it cannot be turned
            // off by hand, while the other three are unchecked and enabled. For example, RED_HOT
            // gives redHotChecked true and redHotEnabled false, and the reverse for the rest. A
            // null colorMode leaves all four unchecked and enabled.
            rainbowChecked = colorMode == ShanghaiColorMode.RAINBOW;
            whiteHotChecked = colorMode == ShanghaiColorMode.WHITE_HOT;
            blackHotEnabled = colorMode != ShanghaiColorMode.BLACK_HOT;
            redHotChecked = colorMode == ShanghaiColorMode.RED_HOT;
            rainbowEnabled = colorMode != ShanghaiColorMode.RAINBOW;
            redHotEnabled = colorMode != ShanghaiColorMode.RED_HOT;
            blackHotChecked = colorMode == ShanghaiColorMode.BLACK_HOT;
            whiteHotEnabled = colorMode != ShanghaiColorMode.WHITE_HOT;
        }
        // Labels and listeners depend on nothing that changes, so they are set only on a full
        // refresh. The numbers passed to getString are string resource ids.
        if ((dirtyFlags & 0x40) != 0) {
            this.firstSwitch.setLabel(getRoot().getResources().getString(2132018536));
            // The pairing is first switch black hot, second rainbow, third red hot and fourth
            // white hot, and the checked states below follow the same pairing.
            this.firstSwitch.setCheckedListener(this.blackHotListener);
            this.secondSwitch.setLabel(getRoot().getResources().getString(2132018537));
            this.secondSwitch.setCheckedListener(this.rainbowListener);
            this.thirdSwitch.setLabel(getRoot().getResources().getString(2132018538));
            this.thirdSwitch.setCheckedListener(this.redHotListener);
            this.fourthSwitch.setLabel(getRoot().getResources().getString(2132018539));
            this.fourthSwitch.setCheckedListener(this.whiteHotListener);
        }
        // The values go into the switch bindings before their own passes run below, so those
        // passes apply what was set here.
        if (colorModeChanged) {
            this.firstSwitch.setChecked(blackHotChecked);
            this.firstSwitch.setEnabled(blackHotEnabled);
            this.secondSwitch.setChecked(rainbowChecked);
            this.secondSwitch.setEnabled(rainbowEnabled);
            this.thirdSwitch.setChecked(redHotChecked);
            this.thirdSwitch.setEnabled(redHotEnabled);
            this.fourthSwitch.setChecked(whiteHotChecked);
            this.fourthSwitch.setEnabled(whiteHotEnabled);
        }
        // Runs each included switch's pending work now instead of leaving it to a separately
        // scheduled pass.
        executeBindingsOn(this.fourthSwitch);
        executeBindingsOn(this.firstSwitch);
        executeBindingsOn(this.thirdSwitch);
        executeBindingsOn(this.secondSwitch);
    }

    /**
     * Turns a change in an observed slot into its dirty bit. Returning true asks for a rebind, and
     * false means the change is ignored. Every branch counts only fieldId 0.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 sets bit 0x1. That bit is outside the 0x62 and 0x40 masks, so it does not
            // cause the color mode to be read again.
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
            }
            // Slot 1 is the settings field that executeBindings registers.
            case 1: {
                return onViewModelSettingsAndProfilesChanged(fieldId);
            }
            // The bits from the switch slots (0x4, 0x8 and 0x10) are tested by no branch of
            // executeBindings. They only keep hasPendingBindings true until the next pass clears
            // them.
            case 2: {
                return onSecondSwitchChanged(fieldId);
            }
            case 3: {
                return onThirdSwitchChanged(fieldId);
            }
            case 4: {
                return onFourthSwitchChanged(fieldId);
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

    public final boolean onFourthSwitchChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which is inside the 0x62 mask, so the next pass reads the color mode from the
     * field again.
     */
    public final boolean onViewModelSettingsAndProfilesChanged(int fieldId) {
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
     * Sets 0x20, so the next pass reads the color mode again but leaves the labels alone. A null
     * view model leaves every switch unchecked and enabled. notifyPropertyChanged informs
     * observers of this binding, and requestRebind schedules executeBindings.
     */
    @Override
    public final void setViewModel(@Nullable CPShanghaiSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    /**
     * Maps the listener's number to a color mode and forwards the new checked state, whether on or
     * off. If no view model is set, the toggle is dropped.
     */
    @Override
    public final void onItemChecked(int position, boolean isChecked) {
        CPShanghaiSettingsViewModel viewModelLocal = this.mViewModel;
        switch (position) {
            case 1: {
                if (viewModelLocal != null) {
                    viewModelLocal.setColorMode(ShanghaiColorMode.WHITE_HOT, isChecked);
                }
                break;
            }
            case 2: {
                if (viewModelLocal != null) {
                    viewModelLocal.setColorMode(ShanghaiColorMode.BLACK_HOT, isChecked);
                }
                break;
            }
            case 3: {
                if (viewModelLocal != null) {
                    viewModelLocal.setColorMode(ShanghaiColorMode.RED_HOT, isChecked);
                }
                break;
            }
            case 4: {
                if (viewModelLocal != null) {
                    viewModelLocal.setColorMode(ShanghaiColorMode.RAINBOW, isChecked);
                }
                break;
            }
        }
    }

    /**
     * Returns true if this binding has any dirty bit or if any of the four switches has its own
     * pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (fourthSwitch.hasPendingBindings()) {
            return true;
        }
        if (firstSwitch.hasPendingBindings()) {
            return true;
        }
        if (thirdSwitch.hasPendingBindings()) {
            return true;
        }
        if (secondSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x40 instead of adding to the existing bits, which drops them. That loses nothing,
     * because a 0x40 pass redoes labels, listeners and the color mode (0x62 includes 0x40).
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40;
        }
        fourthSwitch.invalidateAll();
        firstSwitch.invalidateAll();
        thirdSwitch.invalidateAll();
        secondSwitch.invalidateAll();
        super.requestRebind();
    }

    /**
     * Bits of pending work: 0x1 for slot 0, 0x2 for the settings field, 0x4, 0x8 and 0x10 for the
     * switch slots, 0x20 for a new view model and 0x40 for a full refresh. Every method here reads
     * and writes it under synchronized(this).
     */
    public long dirtyFlags = -1;
    /**
     * These listeners are created once in the constructor and attached to the switches only during
     * a 0x40 pass.
     */
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener redHotListener;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener whiteHotListener;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener rainbowListener;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener blackHotListener;
}
