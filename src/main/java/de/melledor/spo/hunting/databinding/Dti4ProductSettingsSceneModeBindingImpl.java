/*
 * Binds three included switches to one integer scene-mode value from the product-settings view
 * model, so that they behave as a single choice. Each switch is checked when the model's value
 * equals its mode's id. All three are shown or hidden together by sceneModeEnabled, and a tap
 * sends that switch's mode id to updateSceneMode. Setters and observable listeners record what
 * changed as bits in mDirtyFlags. executeBindings then recomputes only the groups whose mask is
 * hit: checked/enabled state (0x61), visibility (0x68) and, on the first pass, titles and click
 * handlers (0x40).
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSceneMode;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class Dti4ProductSettingsSceneModeBindingImpl extends Dti4ProductSettingsSceneModeBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    static {
        // Three widget_setting_switch includes sit under the root and fill binding slots 1, 2 and
        // 3 of a four-slot array.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"widget_setting_switch", "widget_setting_switch", "widget_setting_switch"},
                new int[] {1, 2, 3},
                new int[] {2131624664, 2131624664, 2131624664});
    }
    // listeners
    @Nullable
    public final OnClickListener mCallbackFog;
    /**
     * Callback ids are 1 for universal, 2 for fog and 3 for detection. onCallbackClick switches on
     * these ids, so they must match the ids given in the constructor.
     */
    @Nullable
    public final OnClickListener mCallbackDetection;
    @Nullable
    public final OnClickListener mCallbackUniversal;

    public Dti4ProductSettingsSceneModeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }


    private Dti4ProductSettingsSceneModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse order: slot 3 becomes switchDetection, slot 2 switchFog
        // and slot 1 switchUniversal.
        super(bindingComponent, root, (LinearLayout) bindings[0]
            , (WidgetSettingSwitchBinding) bindings[3]
            , (WidgetSettingSwitchBinding) bindings[2]
            , (WidgetSettingSwitchBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Each included switch is registered as contained, so its rebind requests go through this
        // binding.
        ViewDataBinding containedDetection = this.switchDetection;
        if (containedDetection != null) {
            setContainedBinding(containedDetection);
        }
        ViewDataBinding containedFog = this.switchFog;
        if (containedFog != null) {
            setContainedBinding(containedFog);
        }
        ViewDataBinding containedUniversal = this.switchUniversal;
        if (containedUniversal != null) {
            setContainedBinding(containedUniversal);
        }
        // Stores this binding on the root view under a fixed tag key, so it can be looked up from
        // the view.
        root.setTag(2131427809, this);
        // listeners
        this.mCallbackFog = new OnClickListener(this, 2);
        this.mCallbackDetection = new OnClickListener(this, 3);
        this.mCallbackUniversal = new OnClickListener(this, 1);
        // This replaces the all-ones initial value of mDirtyFlags with the initial-bindings bit
        // alone.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The 0x40 bit alone is enough, because each of the masks 0x61, 0x68 and 0x69
                // contains it.
                mDirtyFlags = 0x40L;
        }
        switchUniversal.invalidateAll();
        switchFog.invalidateAll();
        switchDetection.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work exists while dirty bits remain here or while any of the three switches
        // still has bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (switchUniversal.hasPendingBindings()) {
            return true;
        }
        if (switchFog.hasPendingBindings()) {
            return true;
        }
        if (switchDetection.hasPendingBindings()) {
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
            // Bit 0x20 is in both 0x61 and 0x68, so a new model recomputes the checked, enabled
            // and visible state of all three switches.
            mDirtyFlags |= 0x20L;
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
                return onChangeSwitchUniversal(fieldId);
            case 2 :
                return onChangeSwitchFog(fieldId);
            case 3 :
                return onChangeModelSceneModeEnabled(fieldId);
            case 4 :
                return onChangeSwitchDetection(fieldId);
        }
        return false;
    }
    public final boolean onChangeSwitchUniversal(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSwitchFog(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelSceneModeEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSwitchDetection(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPDti4ProductSettingsViewModel model = mModel;
        boolean modelSceneModeEnabledGet = false;
        int fogId = 0;
        int universalId = 0;
        int detectionId = 0;
        boolean detectionChecked = false;
        boolean detectionEnabled = false;
        boolean fogChecked = false;
        boolean fogEnabled = false;
        boolean universalChecked = false;
        boolean universalEnabled = false;
        ObservableInt modelSceneMode = null;
        ObservableBoolean modelSceneModeEnabled = null;

        // The three mode ids are read only when checked/enabled state will be recomputed, which is
        // their only use.
        if ((dirtyFlags & 0x61L) != 0) {
                fogId = SingapurSceneMode.FOG.getId();
                universalId = SingapurSceneMode.UNIVERSAL.getId();
                detectionId = SingapurSceneMode.DETECTION.getId();
        }
        if ((dirtyFlags & 0x69L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        modelSceneMode = model.getSceneModeId();
                    }
                    // Moves listener slot 0 to the current model's sceneMode observable, or drops
                    // it when the model is null.
                    updateRegistration(0, modelSceneMode);
                // A null model or observable leaves the value at 0, so all three comparisons are
                // made against 0.
                int modelSceneModeGet = 0;
                if (modelSceneMode != null) {
                    modelSceneModeGet = modelSceneMode.get();
                }

                // a switch is checked for the active scene mode and only tappable while inactive
                universalEnabled = modelSceneModeGet != universalId;
                // Example: if the value equals FOG's id, fog is checked and disabled, while
                // universal and detection are unchecked and enabled. A value that matches none of
                // the three leaves all three unchecked and enabled.
                fogEnabled = modelSceneModeGet != fogId;
                universalChecked = modelSceneModeGet == universalId;
                detectionEnabled = modelSceneModeGet != detectionId;
                fogChecked = modelSceneModeGet == fogId;
                detectionChecked = modelSceneModeGet == detectionId;
            }
            // The visibility flag is read only when its own bit, the model bit or the initial bit
            // is set.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (model != null) {
                        modelSceneModeEnabled = model.getSceneModeEnabled();
                    }
                    updateRegistration(3, modelSceneModeEnabled);
                if (modelSceneModeEnabled != null) {
                    modelSceneModeEnabledGet = modelSceneModeEnabled.get();
                }
            }
        }
        // Runs only on the first pass: it sets the fixed string titles and the click handlers.
        if ((dirtyFlags & 0x40L) != 0) {
            switchDetection.setTitle(getRoot().getResources().getString(2132018835));
            switchDetection.setOnClick(mCallbackDetection);
            switchFog.setTitle(getRoot().getResources().getString(2132018836));
            switchFog.setOnClick(mCallbackFog);
            switchUniversal.setTitle(getRoot().getResources().getString(2132018837));
            switchUniversal.setOnClick(mCallbackUniversal);
        }
        // One flag drives the visibility of all three switches together.
        if ((dirtyFlags & 0x68L) != 0) {
            switchDetection.setVisible(modelSceneModeEnabledGet);
            switchFog.setVisible(modelSceneModeEnabledGet);
            switchUniversal.setVisible(modelSceneModeEnabledGet);
        }
        // A sceneMode change alone (0x1) reaches this block but not the visibility block, because
        // 0x1 & 0x68 is 0.
        if ((dirtyFlags & 0x61L) != 0) {
            switchDetection.setChecked(detectionChecked);
            switchDetection.setEnabled(detectionEnabled);
            switchFog.setChecked(fogChecked);
            switchFog.setEnabled(fogEnabled);
            switchUniversal.setChecked(universalChecked);
            switchUniversal.setEnabled(universalEnabled);
        }
        // Runs the nested bindings now, so this pass's values reach their views immediately.
        executeBindingsOn(switchUniversal);
        executeBindingsOn(switchFog);
        executeBindingsOn(switchDetection);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int callbackId) {
        // Maps the tapped switch's callback id to its scene mode and passes that mode's id to
        // updateSceneMode. With no model, or with an id other than 1 to 3, nothing happens.
        // Checked states change only after the model's sceneMode observable reports the new value.
        CPDti4ProductSettingsViewModel model = mModel;
        boolean modelNotNull = false;
        SingapurSceneMode sceneMode = null;

        switch(callbackId) {
            case 1: {
                modelNotNull = (model) != (null);
                if (modelNotNull) {
                    sceneMode = SingapurSceneMode.UNIVERSAL;
                    if (sceneMode != null) {
                        model.updateSceneMode(sceneMode.getId());
                    }
                }
                break;
            }
            case 2: {
                modelNotNull = (model) != (null);
                if (modelNotNull) {
                    sceneMode = SingapurSceneMode.FOG;
                    if (sceneMode != null) {
                        model.updateSceneMode(sceneMode.getId());
                    }
                }
                break;
            }
            case 3: {
                modelNotNull = (model) != (null);
                if (modelNotNull) {
                    sceneMode = SingapurSceneMode.DETECTION;
                    if (sceneMode != null) {
                        model.updateSceneMode(sceneMode.getId());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.sceneMode
        flag 1 (0x2L): switchUniversal
        flag 2 (0x4L): switchFog
        flag 3 (0x8L): model.sceneModeEnabled
        flag 4 (0x10L): switchDetection
        flag 5 (0x20L): model
        flag 6 (0x40L): initial bindings
    flag mapping end*/
}
