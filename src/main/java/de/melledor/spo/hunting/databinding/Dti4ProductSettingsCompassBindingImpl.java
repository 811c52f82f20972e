/*
 * Binds the compass row, a LinearLayout that includes one widget_setting_switch, to the compassOn
 * and compassEnabled fields of CPDti4ProductSettingsViewModel. Model or field changes set bits in
 * dirtyFlags and request a rebind. executeBindings clears those bits under lock and updates only
 * the switch title and checked state, its visibility, or its fixed enabled state and click
 * listener. A switch click calls updateCompass on the model.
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

public class Dti4ProductSettingsCompassBindingImpl extends Dti4ProductSettingsCompassBinding implements OnClickListener.Listener {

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
     * Bits: 0x2 compassOn (slot 1), 0x4 compassEnabled (slot 2), 0x8 model, 0x10 full refresh; the
     * initial all-ones value is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final OnClickListener clickListener;

    /**
     * Maps views into two slots, the container LinearLayout and the included switch binding.
     */
    public Dti4ProductSettingsCompassBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, null));
    }

    private Dti4ProductSettingsCompassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[0], (WidgetSettingSwitchBinding) bindings[1]);
        this.layout.setTag(null);
        if (this.switchBinding != null) {
            setContainedBinding(this.switchBinding);
        }
        // tags the root view with this binding
        root.setTag(2131427809, this);

        this.clickListener = new OnClickListener(this, 1);
        // Comes after clickListener is created, because the 0x10 pass it triggers hands that
        // listener to the switch.
        invalidateAll();
    }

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
            // A plain assignment of 0x10 is enough because every mask below includes 0x10.
            dirtyFlags = 16L;
        }
        switchBinding.invalidateAll();
        requestRebind();
    }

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
                return onCompassOnChanged(fieldId);
            case 2:
                return onCompassEnabledChanged(fieldId);
        }
        return false;
    }

    public final boolean onCompassOnChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCompassEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String switchTitle = null;
        CPDti4ProductSettingsViewModel model = this.mModel;
        ObservableBoolean modelCompassOn = null;
        ObservableBoolean modelCompassEnabled = null;
        boolean modelCompassEnabledVisibility = false;
        boolean modelCompassOnBoolean = false;
        int switchTitleRes;
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        modelCompassOn = model.getCompassOn();
                    }
                    // Registers even a null observable so slot 1 drops its listener on a previous
                    // model's field.
                    updateRegistration(1, modelCompassOn);


                    if (modelCompassOn != null) {
                        modelCompassOnBoolean = modelCompassOn.get();
                    }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(modelCompassOnBoolean) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                    // Title resource follows the on state and is looked up through the root's
                    // resources on each run of this block.
                    if (modelCompassOnBoolean) {
                        switchTitleRes = 2132018833;
                    } else {
                        switchTitleRes = 2132018832;
                    }

                switchTitle = getRoot().getResources().getString(switchTitleRes);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        modelCompassEnabled = model.getCompassEnabled();
                    }
                    // With no model this registers null and leaves visibility false, hiding the
                    // switch.
                    updateRegistration(2, modelCompassEnabled);


                    if (modelCompassEnabled != null) {
                        modelCompassEnabledVisibility = modelCompassEnabled.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.switchBinding.setTitle(switchTitle);
            this.switchBinding.setChecked(modelCompassOnBoolean);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.switchBinding.setVisible(modelCompassEnabledVisibility);
        }
        // Enabled and click listener are constants, set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.switchBinding.setEnabled(true);
            this.switchBinding.setOnClick(this.clickListener);
        }
        // Flushes the child switch's bindings in this same pass.
        executeBindingsOn(this.switchBinding);
    }

    @Override
    public final void onCallbackClick(int callbackId) {
        CPDti4ProductSettingsViewModel model = this.mModel;
        boolean modelJavaLangObjectNull;


        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.updateCompass();
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (153 == variableId) {
            setModel((CPDti4ProductSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(@Nullable CPDti4ProductSettingsViewModel ViewModel) {
        this.mModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

}
