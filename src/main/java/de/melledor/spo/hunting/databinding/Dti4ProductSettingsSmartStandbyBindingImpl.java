/*
 * Binds one included switch to the product-settings view model. Its title and checked state follow
 * smartStandbyOn, its visibility follows standbyEnabled, and a tap calls updateSmartStandby.
 * Changes are recorded as bits in mDirtyFlags by setModel and onFieldChange. executeBindings takes
 * a snapshot of the bits, re-reads only the observables they name, and writes the results into the
 * switch. The constructor ends with invalidateAll, so the first pass sets everything, including
 * the click handler.
 */
package de.melledor.spo.hunting.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class Dti4ProductSettingsSmartStandbyBindingImpl extends Dti4ProductSettingsSmartStandbyBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    static {
        // One widget_setting_switch include under the root fills binding slot 1 of a two-slot
        // array.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[] {"widget_setting_switch"},
                new int[] {1},
                new int[] {2131624664});
    }
    /**
     * Created with callback id 1, which is the only callback here, so onCallbackClick ignores the
     * id.
     */
    @Nullable
    public final OnClickListener mCallback0;

    public Dti4ProductSettingsSmartStandbyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills slot 0 with the root LinearLayout and slot 1 with the included switch
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }


    private Dti4ProductSettingsSmartStandbyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]
            , (WidgetSettingSwitchBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        ViewDataBinding containedBinding = this.switchStandby;
        if (containedBinding != null) {
            // Registering the switch as contained routes its rebind requests through this binding.
            setContainedBinding(containedBinding);
        }
        root.setTag(2131427809, this);
        // listeners
        this.mCallback0 = new OnClickListener(this, 1);
        // Leaves only the initial-bindings bit 0x10 set before the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Both update masks (0x19 and 0x1c) contain 0x10, so this single bit makes the
                // first pass recompute all values.
                mDirtyFlags = 0x10L;
        }
        switchStandby.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (switchStandby.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public final void setModel(@Nullable CPDti4ProductSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in both masks, so a new model re-reads both observables and moves the
            // listeners to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeSwitchStandby(fieldId);
            case 2 :
                return onChangeModelSmartStandbyOn(fieldId);
        }
        return false;
    }
    public final boolean onChangeSwitchStandby(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelSmartStandbyOn(int fieldId) {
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
        // The copy and clear happen under the lock, so a change during this pass sets bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String switchStandbyTitle = null;
        Resources resources = null;
        boolean modelStandbyEnabledGet = false;
        boolean modelSmartStandbyOnGet = false;
        ObservableBoolean modelStandbyEnabled = null;
        CPDti4ProductSettingsViewModel model = mModel;
        ObservableBoolean modelSmartStandbyOn = null;

        // 0x1d is the union of 0x19 (standbyEnabled, model, initial) and 0x1c (smartStandbyOn,
        // model, initial).
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        modelStandbyEnabled = model.getStandbyEnabled();
                    }
                    // Points listener slot 0 at the current model's standbyEnabled observable, or
                    // clears it when the model is null.
                    updateRegistration(0, modelStandbyEnabled);
                if (modelStandbyEnabled != null) {
                    modelStandbyEnabledGet = modelStandbyEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (model != null) {
                        modelSmartStandbyOn = model.getSmartStandbyOn();
                    }
                    // Slot 2, not slot 1, holds smartStandbyOn, matching the dispatch in
                    // onFieldChange.
                    updateRegistration(2, modelSmartStandbyOn);
                if (modelSmartStandbyOn != null) {
                    modelSmartStandbyOnGet = modelSmartStandbyOn.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelSmartStandbyOnGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    resources = getRoot().getResources();
                // The title is chosen from two strings by the on value. When the model or
                // observable is null, the value is false and the second string is used with an
                // unchecked switch.
                if(modelSmartStandbyOnGet) {
                        switchStandbyTitle = resources.getString(2132018833);
                }
                else {
                        switchStandbyTitle = resources.getString(2132018832);
                }
            }
        }
        // A change to standbyEnabled alone (0x1) skips this block, because 0x1 & 0x1c is 0, and
        // updates only visibility.
        if ((dirtyFlags & 0x1cL) != 0) {
            switchStandby.setTitle(switchStandbyTitle);
            switchStandby.setChecked(modelSmartStandbyOnGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            switchStandby.setVisible(modelStandbyEnabledGet);
        }
        // Runs only on the first pass: the switch is enabled and given the callback once.
        if ((dirtyFlags & 0x10L) != 0) {
            switchStandby.setEnabled(Boolean.TRUE);
            switchStandby.setOnClick(mCallback0);
        }
        // Runs the nested switch's bindings now, so the new values appear in the same pass.
        executeBindingsOn(switchStandby);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int callbackId) {

        // A tap with no model is ignored. The checked state changes only when smartStandbyOn
        // reports a new value.
        CPDti4ProductSettingsViewModel model = mModel;
        boolean modelNotNull = (model) != (null);
        if (modelNotNull) {
            model.updateSmartStandby();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.standbyEnabled
        flag 1 (0x2L): switchStandby
        flag 2 (0x4L): model.smartStandbyOn
        flag 3 (0x8L): model
        flag 4 (0x10L): initial bindings
    flag mapping end*/
}
