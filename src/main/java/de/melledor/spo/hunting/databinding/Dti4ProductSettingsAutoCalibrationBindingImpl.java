/*
 * Binds the auto-calibration row of the product settings screen. The row is a LinearLayout that
 * includes one widget_setting_switch and is driven by two ObservableBoolean fields of
 * CPDti4ProductSettingsViewModel. Setting the view model, or a change in an observed field, ORs a
 * bit into dirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object lock and pushes only the affected values (visibility, checked state, title)
 * into the included switch binding. A click on the switch reaches onCallbackClick, which asks the
 * view model to update auto-calibration.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class Dti4ProductSettingsAutoCalibrationBindingImpl extends Dti4ProductSettingsAutoCalibrationBinding implements OnClickListener.Listener {

    /**
     * Describes the single include in the root layout, so mapBindings returns the inflated
     * widget_setting_switch binding at bindings[1].
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(2);
        includes = includedLayouts;
        String[] strArr = new String[1];
        strArr[0] = "widget_setting_switch";
        int[] iArr = new int[1];
        iArr[0] = 1;
        int[] iArr2 = new int[1];
        iArr2[0] = R.layout.widget_setting_switch;
        includedLayouts.setIncludes(0, strArr, iArr, iArr2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with just 0x10.
     * Bits: 0x1 enabled field (slot 0), 0x4 on field (slot 2), 0x8 view model, 0x10 full refresh.
     */
    public long dirtyFlags = -1L;
    /**
     * Click callback with id 1 that routes switch clicks to onCallbackClick; it is handed to the
     * switch only on a 0x10 pass.
     */
    @Nullable
    public final OnClickListener clickListener;

    /**
     * Maps the root's views into a two-slot array: slot 0 is the LinearLayout, slot 1 the included
     * switch binding.
     */
    public Dti4ProductSettingsAutoCalibrationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, null));
    }

    private Dti4ProductSettingsAutoCalibrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[0], (WidgetSettingSwitchBinding) bindings[1]);
        this.containerLayout.setTag(null);
        // Makes the switch a child binding so it follows this binding's lifecycle and rebinds with
        // it.
        if (this.switchBinding != null) {
            setContainedBinding(this.switchBinding);
        }
        // tags the root view with this binding
        root.setTag(2131427809, this);

        this.clickListener = new OnClickListener(this, 1);
        // Runs after clickListener is assigned, because the 0x10 pass it schedules passes that
        // listener to the switch.
        invalidateAll();
    }

    /**
     * Pending if any own dirty bit is set or the included switch still has pending work; the child
     * check runs outside the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (switchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 instead of ORing it, because every mask tested in executeBindings
            // contains 0x10, so this one bit forces every value to be recomputed.
            dirtyFlags = 16L;
        }
        switchBinding.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; only fieldId 0, a whole-value change,
     * marks the row dirty, and returning true asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onSwitchChanged(fieldId);
            case 2:
                return onAutoCalibrationOnChanged(fieldId);
        }
        return false;
    }

    public final boolean onSwitchChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAutoCalibrationOnChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: only the on field changed, so flags are 0x4. 0x4&0x19 is 0, so visibility is
     * skipped; 0x4&0x1c is not 0, so title and checked are recomputed and set; the 0x10 block is
     * skipped.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String switchTitle = null;
        CPDti4ProductSettingsViewModel model = this.mViewModel;
        ObservableBoolean viewModelAutoCalibrationEnabled = null;
        boolean viewModelAutoCalibrationEnabledVisibility = false;
        ObservableBoolean viewModelAutoCalibrationOn = null;
        boolean viewModelAutoCalibrationOnBoolean = false;
        int switchTitleRes;

        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        viewModelAutoCalibrationEnabled = model.getAutoCalibrationEnabled();
                    }
                    // Runs even when the observable is null, so slot 0 stops listening to a
                    // previous view model's field.
                    updateRegistration(0, viewModelAutoCalibrationEnabled);


                    if (viewModelAutoCalibrationEnabled != null) {
                        // Stays false when the model or the field is null, which hides the switch.
                        viewModelAutoCalibrationEnabledVisibility = viewModelAutoCalibrationEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        viewModelAutoCalibrationOn = model.getAutoCalibrationOn();
                    }
                    updateRegistration(2, viewModelAutoCalibrationOn);


                    if (viewModelAutoCalibrationOn != null) {
                        viewModelAutoCalibrationOnBoolean = viewModelAutoCalibrationOn.get();
                    }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelAutoCalibrationOnBoolean) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                    // The title resource follows the on state and is resolved again through the
                    // root view's resources each time this block runs.
                    if (viewModelAutoCalibrationOnBoolean) {
                        switchTitleRes = 2132018833;
                    } else {
                        switchTitleRes = 2132018832;
                    }

                switchTitle = getRoot().getResources().getString(switchTitleRes);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.switchBinding.setTitle(switchTitle);
            this.switchBinding.setChecked(viewModelAutoCalibrationOnBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.switchBinding.setVisible(viewModelAutoCalibrationEnabledVisibility);
        }
        // Enabled state and click listener never change, so they are set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.switchBinding.setEnabled(true);
            this.switchBinding.setOnClick(this.clickListener);
        }
        // Runs the switch's own pending bindings now so that the values set above apply in this
        // same pass.
        executeBindingsOn(this.switchBinding);
    }

    @Override
    public final void onCallbackClick(int callbackId) {
        CPDti4ProductSettingsViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.updateAutoCalibration();
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((CPDti4ProductSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPDti4ProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

}
