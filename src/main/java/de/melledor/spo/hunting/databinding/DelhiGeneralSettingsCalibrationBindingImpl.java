/*
 * Shows the calibration mode held in the view model's observed settings field as two included
 * switches, and sends switch changes back. executeBindings reads the mode from
 * viewModel.getSettings().get().getNucCalibration(), checks and disables the switch matching it,
 * and leaves the other unchecked and enabled; labels and listeners are set only on a full
 * invalidate. Flipping a switch reaches onItemChecked with sender 1 or 2. The automatic switch
 * then goes to viewModel.setCalibrationMode and the manual one to
 * navigator.onManualCalibrationChanged. The navigator is read at callback time, so setting it
 * needs no redraw.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiGeneralSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener;

public class DelhiGeneralSettingsCalibrationBindingImpl extends DelhiGeneralSettingsCalibrationBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots; both switches use the same included layout, placed at slots 1 and 2 inside
        // root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"delhi_setting_switch", "delhi_setting_switch"}, new int[] {1, 2}, new int[] {2131624020, 2131624020});
    }
    /**
     * Listener given to the automatic switch; it calls onItemChecked with sender 1.
     */
    @Nullable
    public final OnCheckedChangeListener mCallback3;
    /**
     * Listener given to the manual switch; it calls onItemChecked with sender 2.
     */
    @Nullable
    public final OnCheckedChangeListener mCallback4;

    public DelhiGeneralSettingsCalibrationBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, null));
    }
    private DelhiGeneralSettingsCalibrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (DelhiSettingSwitchBinding) bindings[1]
            , (DelhiSettingSwitchBinding) bindings[2]
            );
        this.container.setTag(null);
        setContainedBinding(this.automaticSwitch);
        setContainedBinding(this.manualSwitch);
        setRootTag(root);
        // Created before invalidateAll so the first full pass has listeners to attach.
        mCallback3 = new OnCheckedChangeListener(this, 1);
        mCallback4 = new OnCheckedChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone matches masks 0x29 and 0x20 in executeBindings, so a full pass
                // refreshes state, labels and listeners.
                mDirtyFlags = 0x20L;
        }
        // The included switches keep their own flags, so each is invalidated as well.
        automaticSwitch.invalidateAll();
        manualSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (automaticSwitch.hasPendingBindings()) {
            return true;
        }
        if (manualSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException.
        if (103 == variableId) {
            setNavigator((ICPDelhiGeneralSettingsNavigator) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPDelhiGeneralSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setNavigator(@Nullable ICPDelhiGeneralSettingsNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            // Bit 0x10 is in no mask tested by executeBindings, because onItemChecked reads
            // mNavigator only when a switch fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPDelhiGeneralSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of mask 0x29, so a new view model re-reads the mode and re-registers
            // its settings field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the settings ObservableField registered in executeBindings; slots 1 and 2 are
        // the two switches.
        switch (localFieldId) {
            case 0 : {
                // viewModel.settings changed as a whole
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeAutomaticSwitch(fieldId);
            case 2 :
                return onChangeManualSwitch(fieldId);
        }
        return false;
    }
    public final boolean onChangeAutomaticSwitch(int fieldId) {
        // Only a whole-object change (field id 0) marks bit 0x2, and hasPendingBindings then
        // reports work until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeManualSwitch(int fieldId) {
        // Same rule for the manual switch, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a setter during this pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPDelhiGeneralSettingsViewModel viewModel = this.mViewModel;
        boolean automaticChecked = false;
        boolean manualChecked = false;
        boolean automaticEnabled = false;
        boolean manualEnabled = false;
        // Mask 0x29 covers the settings field (0x1), the view model (0x8) and invalidate-all
        // (0x20).
        if ((dirtyFlags & 0x29L) != 0) {
                DelhiCalibrationMode nucCalibration = null;
                ObservableField viewModelSettings = null;
                DelhiGeneralSettingsModel modelSettings = null;
                if (viewModel != null) {
                    viewModelSettings = viewModel.getSettings();
                }
                // Points slot 0 at the current settings field on every such pass, so a replaced
                // view model or field gets observed and a null one is dropped.
                updateRegistration(0, viewModelSettings);
                if (viewModelSettings != null) {
                    modelSettings = (DelhiGeneralSettingsModel) viewModelSettings.get();
                }
                if (modelSettings != null) {
                    nucCalibration = modelSettings.getNucCalibration();
                }
                // Example: mode AUTOMATIC gives the automatic switch checked and disabled and the
                // manual switch unchecked and enabled; a null view model, settings or mode leaves
                // both unchecked and enabled.
                automaticChecked = nucCalibration == DelhiCalibrationMode.AUTOMATIC;
                manualChecked = nucCalibration == DelhiCalibrationMode.MANUAL;
                // a switch can only be used while its mode is not the active one
                automaticEnabled = nucCalibration != DelhiCalibrationMode.AUTOMATIC;
                manualEnabled = nucCalibration != DelhiCalibrationMode.MANUAL;
        }
        // Labels and listeners depend on no variable, so they are set only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {
            this.automaticSwitch.setLabel(getRoot().getResources().getString(2132018094));
            this.automaticSwitch.setCheckedChangeListener(this.mCallback3);
            this.manualSwitch.setLabel(getRoot().getResources().getString(2132018095));
            this.manualSwitch.setCheckedChangeListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.automaticSwitch.setChecked(automaticChecked);
            this.automaticSwitch.setEnabled(automaticEnabled);
            this.manualSwitch.setChecked(manualChecked);
            this.manualSwitch.setEnabled(manualEnabled);
        }
        // Flushes the switches' own pending bindings, including the values just set on them.
        executeBindingsOn(this.automaticSwitch);
        executeBindingsOn(this.manualSwitch);
    }

    @Override
    public final void onItemChecked(int sender, boolean checked) {
        // sender is the id given to each OnCheckedChangeListener in the constructor; any other
        // value is ignored.
        switch(sender) {
            case 1: {
                CPDelhiGeneralSettingsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null view model makes the change a no-op.
                if (viewModelJavaLangObjectNull) {
                    viewModel.setCalibrationMode(DelhiCalibrationMode.AUTOMATIC, checked);
                }
                break;
            }
            case 2: {
                ICPDelhiGeneralSettingsNavigator navigator = mNavigator;
                boolean navigatorJavaLangObjectNull = false;
                navigatorJavaLangObjectNull = (navigator) != (null);
                // The manual switch reports to the navigator rather than the view model; a null
                // navigator drops the change.
                if (navigatorJavaLangObjectNull) {
                    navigator.onManualCalibrationChanged(checked);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.settings
        flag 1 (0x2L): automaticSwitch
        flag 2 (0x4L): manualSwitch
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): navigator
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
