/*
 * Binds one included settings switch to the product-settings view model. The switch's title and
 * checked state follow the model's pipOn observable, its visibility follows pipEnabled, and a tap
 * calls updatePip. setModel and the observable listeners (onFieldChange) only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits, re-reads
 * only the observables the bits name, and pushes the values into the nested switch. The
 * constructor maps the view tree and then calls invalidateAll, so the first pass writes every
 * value.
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

public class Dti4ProductSettingsPipBindingImpl extends Dti4ProductSettingsPipBinding implements OnClickListener.Listener {

    /**
     * Describes the single include under the root view (index 0): the widget_setting_switch layout
     * goes into binding slot 1, out of two slots in total. mapBindings uses this to create the
     * nested WidgetSettingSwitchBinding.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    static {
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[] {"widget_setting_switch"},
                new int[] {1},
                new int[] {2131624664});
    }
    /**
     * Created with callback id 1. Clicks arrive in onCallbackClick, which does not read the id
     * because this binding has only one callback.
     */
    @Nullable
    public final OnClickListener mCallback0;

    public Dti4ProductSettingsPipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and fills a two-slot array: slot 0 holds the
        // root LinearLayout and slot 1 holds the included switch binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }


    private Dti4ProductSettingsPipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]
            , (WidgetSettingSwitchBinding) bindings[1]
            );
        // The root layout's tag is cleared once mapping has used it.
        this.rootLayout.setTag(null);
        ViewDataBinding containedBinding = this.switchBinding;
        if (containedBinding != null) {
            // Once the switch is a contained binding, its rebind requests are forwarded to this
            // binding instead of being scheduled on their own.
            setContainedBinding(containedBinding);
        }
        // Stores this binding as a tag on the root view under a fixed key, so it can be looked up
        // from the view later.
        root.setTag(2131427809, this);
        // listeners
        this.mCallback0 = new OnClickListener(this, 1);
        // This runs after the field initializers, so the all-ones start value of mDirtyFlags is
        // replaced by the initial-bindings bit before the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. The 0x10 bit alone is enough because both update masks
                // contain it: 0x10 & 0x19 and 0x10 & 0x1a are both nonzero, so every value is
                // recomputed.
                mDirtyFlags = 0x10L;
        }
        // The nested switch is invalidated as well, so its own views are rewritten on the next
        // pass.
        switchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while unconsumed dirty bits remain here or while the nested switch
        // still has bindings to run. It uses the same lock as the flag writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (switchBinding.hasPendingBindings()) {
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
        this.viewModel = Model;
        synchronized(this) {
            // Bit 0x8 is in both the 0x19 and 0x1a masks. A new model therefore re-reads pipOn and
            // pipEnabled and moves the listeners onto the new model's observables.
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
                return onChangeModelPipEnabled(fieldId);
            case 2 :
                return onChangeSwitchBinding(fieldId);
        }
        return false;
    }
    public final boolean onChangeModelPipEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSwitchBinding(int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while values are
        // being pushed sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String switchBindingTitle = null;
        Resources resources = null;
        boolean modelPipOnGet = false;
        boolean modelPipEnabledGet = false;
        ObservableBoolean modelPipOn = null;
        ObservableBoolean modelPipEnabled = null;
        CPDti4ProductSettingsViewModel model = viewModel;

        // 0x1b is the union of the two branch masks below. If none of the pipOn, pipEnabled, model
        // or initial bits is set, nothing is re-read.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        modelPipOn = model.getPipOn();
                    }
                    // Points listener slot 0 at the current model's pipOn observable, or clears
                    // the slot when the model is null, so changes from a previously set model stop
                    // arriving.
                    updateRegistration(0, modelPipOn);
                    if (modelPipOn != null) {
                        modelPipOnGet = modelPipOn.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelPipOnGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    resources = getRoot().getResources();
                // With a null model or observable, the value stays false, which selects the second
                // string and an unchecked switch. For example, pipOn true gives the first string.
                if(modelPipOnGet) {
                        switchBindingTitle = resources.getString(2132018833);
                }
                else {
                        switchBindingTitle = resources.getString(2132018832);
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (model != null) {
                        modelPipEnabled = model.getPipEnabled();
                    }
                    updateRegistration(1, modelPipEnabled);
                if (modelPipEnabled != null) {
                    modelPipEnabledGet = modelPipEnabled.get();
                }
            }
        }
        // These masks mirror the read branches. A change to pipEnabled alone (0x2) updates
        // visibility but not the title or checked state, because 0x2 & 0x19 is 0.
        if ((dirtyFlags & 0x19L) != 0) {
            switchBinding.setTitle(switchBindingTitle);
            switchBinding.setChecked(modelPipOnGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            switchBinding.setVisible(modelPipEnabledGet);
        }
        // Runs only on the initial pass: the switch is enabled and wired to the single callback
        // once, and later passes leave both alone.
        if ((dirtyFlags & 0x10L) != 0) {
            switchBinding.setEnabled(Boolean.TRUE);
            switchBinding.setOnClick(mCallback0);
        }
        // Runs the nested switch's pending bindings now, so the values just set reach its views in
        // the same pass.
        executeBindingsOn(switchBinding);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int callbackId) {

        // A tap with no model set is dropped. The checked state is not flipped here; it changes
        // only when pipOn reports a new value and executeBindings runs again.
        CPDti4ProductSettingsViewModel model = viewModel;
        boolean modelNotNull = (model) != (null);
        if (modelNotNull) {
            model.updatePip();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.pipOn
        flag 1 (0x2L): model.pipEnabled
        flag 2 (0x4L): switchBinding
        flag 3 (0x8L): model
        flag 4 (0x10L): initial bindings
    flag mapping end*/
}
