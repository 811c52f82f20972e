/*
 * Binds a switch row to the model's movement-alert observables and sends taps to
 * updateMovementAlert. Setters and observable callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings clears the bits under the lock, rereads and re-registers
 * movementAlertPending in slot 1 and movementAlertEnabled in slot 2, then writes title, checked
 * and visible to the included switch. The enabled state and click callback are written only when
 * invalidateAll's bit 0x10 is set.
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

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class SingapurProductSettingsMovementAlertBindingImpl extends SingapurProductSettingsMovementAlertBinding implements OnClickListener.Listener {

    /**
     * Root layout index 0 includes widget_setting_switch (layout id 2131624664) into binding slot
     * 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"widget_setting_switch"},
            new int[] {1},
            new int[] {2131624664});
    }
    // variables
    @Nullable
    public final OnClickListener mCallback25;

    /**
     * mapBindings yields two slots, the root LinearLayout and the switch's binding, for the
     * private constructor.
     */
    public SingapurProductSettingsMovementAlertBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private SingapurProductSettingsMovementAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (WidgetSettingSwitchBinding) bindings[1]
            );
        // Removes the mapping tag from the root layout after lookup.
        this.rootLayout.setTag(null);
        // Registers the switch as a child binding, so its pending state and execution follow this
        // row's.
        ViewDataBinding containedBinding = this.switchItem;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // The init bit alone makes the first pass write every property, including the click
        // callback.
        invalidateAll();
    }

    /**
     * 0x10 is inside the 0x1a, 0x1c and 0x10 masks, so every write is redone; the switch is
     * invalidated too.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        switchItem.invalidateAll();
        requestRebind();
    }

    /**
     * True while this row or its switch has changes not yet applied.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (switchItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id but 153 yields false, meaning the variable is not part of this layout.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 153 is the binding id of the view model variable
        if (153 == variableId) {
            setModel((CPSingapurProductSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies in 0x1a and 0x1c, so both observables are reread and re-registered; the click
     * callback (0x10) is left alone because it reads mModel at tap time.
     */
    @Override
    public final void setModel(@Nullable CPSingapurProductSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Slot 1 is movementAlertPending and slot 2 movementAlertEnabled, as registered in
     * executeBindings; slot 0 is the switch. Only fieldId 0 sets a bit.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Bit 0x1 lies in none of the tested masks, so the row is only marked pending.
            case 0 : {
                WidgetSettingSwitchBinding changedSwitchItem = (WidgetSettingSwitchBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableBoolean changedMovementAlertPending = (ObservableBoolean) object;
                return onChangeModelMovementAlertPending(fieldId);
            }
            case 2 : {
                ObservableBoolean changedMovementAlertEnabled = (ObservableBoolean) object;
                return onChangeModelMovementAlertEnabled(fieldId);
            }
        }
        return false;
    }
    /**
     * Example: pending becomes true, giving flags 0x2. 0x2 & 0x1a is non-zero, so visible is
     * rebound to true. 0x2 & 0x1c is zero, so title and checked are untouched.
     */
    public final boolean onChangeModelMovementAlertPending(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 falls in 0x1c, so the title and checked state are recomputed.
     */
    public final boolean onChangeModelMovementAlertEnabled(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes during the pass queue another one.
     * Defaults of false and null make a missing model bind the false title, unchecked and visible
     * false.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelMovementAlertEnabledGet = false;
        ObservableBoolean modelMovementAlertPending = null;
        Resources modelMovementAlertEnabledTrueModelMovementAlertEnabledFalseR01 = null;
        ObservableBoolean modelMovementAlertEnabled = null;
        String modelMovementAlertEnabledTrueModelMovementAlertEnabledFalse = null;
        boolean modelMovementAlertPendingGet = false;
        CPSingapurProductSettingsViewModel model = this.mModel;

        // 0x1a = movementAlertPending (0x2) | model (0x8) | init (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read model.movementAlertPending
                    modelMovementAlertPending = model.getMovementAlertPending();
                }
                // Slot 1 now follows the current pending observable, or none without a model.
                updateRegistration(1, modelMovementAlertPending);


                if (modelMovementAlertPending != null) {
                    // read model.movementAlertPending.get()
                    modelMovementAlertPendingGet = modelMovementAlertPending.get();
                }
        }
        // 0x1c = movementAlertEnabled (0x4) | model (0x8) | init (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {

                if (model != null) {
                    // read model.movementAlertEnabled
                    modelMovementAlertEnabled = model.getMovementAlertEnabled();
                }
                // Slot 2 tracks movementAlertEnabled, so its changes reach
                // onChangeModelMovementAlertEnabled.
                updateRegistration(2, modelMovementAlertEnabled);


                if (modelMovementAlertEnabled != null) {
                    // read model.movementAlertEnabled.get()
                    modelMovementAlertEnabledGet = modelMovementAlertEnabled.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(modelMovementAlertEnabledGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // True selects title id 2132018833; false, including a missing observable, selects
                // 2132018832.
                int titleId;
                if (modelMovementAlertEnabledGet) {
                    modelMovementAlertEnabledTrueModelMovementAlertEnabledFalseR01 = getRoot().getResources();
                    titleId = 2132018833;
                } else {
                    modelMovementAlertEnabledTrueModelMovementAlertEnabledFalseR01 = getRoot().getResources();
                    titleId = 2132018832;
                }
            modelMovementAlertEnabledTrueModelMovementAlertEnabledFalse = modelMovementAlertEnabledTrueModelMovementAlertEnabledFalseR01.getString(titleId);
        }
        // Title and checked share the 0x1c mask because both come from movementAlertEnabled.
        if ((dirtyFlags & 0x1cL) != 0) {

            switchItem.setTitle(modelMovementAlertEnabledTrueModelMovementAlertEnabledFalse);
            this.switchItem.setChecked(modelMovementAlertEnabledGet);
        }
        // Visible uses the 0x1a mask, the same one that guarded the pending read.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.switchItem.setVisible(modelMovementAlertPendingGet);
        }
        // Only invalidateAll sets 0x10, so the enabled state and callback are written on full
        // invalidations alone.
        if ((dirtyFlags & 0x10L) != 0) {

            this.switchItem.setEnabled(Boolean.TRUE);
            this.switchItem.setOnClick(mCallback25);
        }
        // Runs the switch's own pending bindings in this pass, so the new values show at once.
        executeBindingsOn(this.switchItem);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceView) {
        // localize variables for thread safety
        CPSingapurProductSettingsViewModel model = this.mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // One read of mModel serves both the null check and the call; a tap without a model is
        // ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            // Checked is not touched here; it follows movementAlertEnabled when the model changes
            // it.
            model.updateMovementAlert();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): switchItem
        flag 1 (0x2L): model.movementAlertPending
        flag 2 (0x4L): model.movementAlertEnabled
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.movementAlertEnabled.get() == false
        flag 6 (0x40L): model.movementAlertEnabled.get() == true
    flag mapping end*/
}
