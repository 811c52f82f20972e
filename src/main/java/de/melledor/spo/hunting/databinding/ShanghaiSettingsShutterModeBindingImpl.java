package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiShutterMode;
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsAndProfilesModel;
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener;

/**
 * Binds the shutter-mode screen. The first switch stands for AUTOMATIC and the second for MANUAL,
 * and each one reports its check changes back to the view model.
 */
public class ShanghaiSettingsShutterModeBindingImpl extends ShanghaiSettingsShutterModeBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts with every bit set, but the invalidateAll() call at the end of the constructor
     * replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnCheckedChangeListener mCallback4;
    @Nullable
    public final OnCheckedChangeListener mCallback5;

    static {
        // Slot 0 includes two switch layouts at binding indexes 1 and 2. This is why mapBindings
        // below is given 3 entries: indexes 0 to 2 must all fit.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, new String[]{"shanghai_setting_switch", "shanghai_setting_switch"}, new int[]{1, 2},
            new int[]{2131624582, 2131624582});
    }

    public ShanghaiSettingsShutterModeBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, null));
    }

    private ShanghaiSettingsShutterModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ShanghaiSettingSwitchBinding) bindings[1]
            , (ShanghaiSettingSwitchBinding) bindings[2]
        );
        layout.setTag(null);
        ViewDataBinding firstSwitchBinding = firstSwitch;
        if (firstSwitchBinding != null) {
            setContainedBinding(firstSwitchBinding);
        }
        ViewDataBinding secondSwitchBinding = secondSwitch;
        if (secondSwitchBinding != null) {
            setContainedBinding(secondSwitchBinding);
        }
        root.setTag(2131427809, this);
        // listeners
        mCallback4 = new OnCheckedChangeListener(this, 1);
        // These source ids are what onItemChecked switches on: 1 sets AUTOMATIC and 2 sets MANUAL.
        mCallback5 = new OnCheckedChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A change raised while the bindings run
        // then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPShanghaiSettingsViewModel viewModel = mViewModel;
        boolean isAutomatic = false;
        boolean isManual = false;
        boolean automaticEnabled = false;
        boolean manualEnabled = false;
        // bits 0x2 and 0x8: the settings field or the view model changed
        long viewModelDirtyFlags = dirtyFlags & 0x1aL;

        // The 0x1a mask also takes 0x10, so the full pass after invalidateAll recomputes the
        // switch states as well.
        if (viewModelDirtyFlags != 0L) {
            ObservableField settingsAndProfiles;
            if (viewModel != null) {
                settingsAndProfiles = viewModel.getSettingsAndProfiles();
            } else {
                settingsAndProfiles = null;
            }
            // Keeps slot 1 watching the settings field of the current view model, so a later
            // change to that field sets 0x2.
            updateRegistration(1, settingsAndProfiles);
            ShanghaiSettingsAndProfilesModel settingsAndProfilesData;
            if (settingsAndProfiles != null) {
                settingsAndProfilesData = (ShanghaiSettingsAndProfilesModel) settingsAndProfiles.get();
            } else {
                settingsAndProfilesData = null;
            }
            ShanghaiSettingsModel settingsAndProfilesSettings;
            if (settingsAndProfilesData != null) {
                settingsAndProfilesSettings = settingsAndProfilesData.getSettings();
            } else {
                settingsAndProfilesSettings = null;
            }
            // A null anywhere along the chain leaves the mode null. Both switches then end up
            // unchecked and enabled.
            ShanghaiShutterMode settingsShutterMode = null;
            if (settingsAndProfilesSettings != null) {
                settingsShutterMode = settingsAndProfilesSettings.getShutterMode();
            }

            ShanghaiShutterMode shutterModeManual = ShanghaiShutterMode.MANUAL;
            // A switch is disabled while its own mode is active, so the active mode cannot be
            // unchecked directly.
            manualEnabled = settingsShutterMode != shutterModeManual;
            ShanghaiShutterMode shutterModeAuto = ShanghaiShutterMode.AUTOMATIC;
            isAutomatic = settingsShutterMode == shutterModeAuto;
            automaticEnabled = settingsShutterMode != shutterModeAuto;
            isManual = settingsShutterMode == shutterModeManual;
        }

        // Labels and listeners never depend on the view model, so they are set only on the full
        // pass after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.firstSwitch.setLabel(getRoot().getResources().getString(2132018557));
            this.firstSwitch.setCheckedListener(mCallback4);
            this.secondSwitch.setLabel(getRoot().getResources().getString(2132018559));
            this.secondSwitch.setCheckedListener(mCallback5);
        }
        if (viewModelDirtyFlags != 0L) {
            this.firstSwitch.setChecked(isAutomatic);
            this.firstSwitch.setEnabled(automaticEnabled);
            this.secondSwitch.setChecked(isManual);
            this.secondSwitch.setEnabled(manualEnabled);
        }
        // The included switches run on every pass, so their own pending changes apply even when no
        // bit here is set.
        executeBindingsOn(firstSwitch);
        executeBindingsOn(secondSwitch);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeViewModelSettingsAndProfiles(fieldId);
            case 2:
                return onChangeSecondSwitch(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any other variable id returns false and leaves the binding untouched.
        if (153 == variableId) {
            setViewModel((CPShanghaiSettingsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPShanghaiSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 falls within the 0x1a mask, so the next pass re-reads the settings from the new
            // view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    public final boolean onChangeSecondSwitch(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelSettingsAndProfiles(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemChecked(int sourceId, boolean checked) {
        switch (sourceId) {
            case 1: {
                CPShanghaiSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setShutterMode(ShanghaiShutterMode.AUTOMATIC, checked);
                }
                break;
            }
            case 2: {
                CPShanghaiSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setShutterMode(ShanghaiShutterMode.MANUAL, checked);
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (firstSwitch.hasPendingBindings()) {
            return true;
        }
        if (secondSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR. Earlier bits can be dropped because 0x10
            // alone forces both sections of executeBindings to run.
            mDirtyFlags = 0x10L;
        }
        firstSwitch.invalidateAll();
        secondSwitch.invalidateAll();
        requestRebind();
    }

}
