package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.generated.callback.OnClickListener;

/**
 * A concrete implementation of {@link Dti4ProductSettingsMovementAlertBinding} that uses a {@link de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel} for data binding.
 * This class extends {@link Dti4ProductSettingsMovementAlertBinding} and implements {@link de.melledor.spo.hunting.generated.callback.OnClickListener.Listener}.
 */
public class Dti4ProductSettingsMovementAlertBindingImpl extends Dti4ProductSettingsMovementAlertBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // At view index 0, the include "widget_setting_switch" fills slot 1 of a two-entry
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"widget_setting_switch"},
            new int[] {1},
            new int[] {de.melledor.spo.hunting.R.layout.widget_setting_switch});
    }

    /**
     * Click listener of the switch; forwards clicks to {@link #onCallbackClick(int)}.
     */
    @Nullable
    public final OnClickListener mCallback16;

    /**
     * Creates the binding for the given root view.
     *
     * @param root the root view of the binding layout
     * @param bindingComponent the binding component
     */
    public Dti4ProductSettingsMovementAlertBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 2 is the bindings array size: slot 0 holds the root LinearLayout and slot 1 the included
        // switch binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    /**
     * @param bindingComponent the binding component
     * @param root the root view of the binding layout
     * @param bindings the bindings for the layout
     */
    private Dti4ProductSettingsMovementAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (WidgetSettingSwitchBinding) bindings[1]
            );
        // Clears the layout's tag once mapBindings has located the view.
        this.rootLayout.setTag(null);
        // the included switch layout reports its changes to this binding
        ViewDataBinding containedBinding = this.switchBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view later.
        root.setTag(de.melledor.spo.hunting.R.id.dataBinding, this);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Must follow the creation of mCallback16, because the 0x10 pass it schedules attaches
        // that listener.
        invalidateAll();
    }


    /**
     * Invalidates all properties of the binding layout.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-s. 0x10 is in every mask of executeBindings, so one full
                // pass rebinds title, checked state, visibility and click handler.
                mDirtyFlags = 0x10L;
        }
        switchBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Determines whether the binding has any pending bindings.
     *
     * @return true if the binding has pending bindings, false otherwise
     */
    @Override
    public final boolean hasPendingBindings() {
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

    /**
     * Sets the variable value of the binding layout.
     *
     * @param variableId the ID of the variable to set
     * @param variable the value to set for the variable
     * @return true if the variable was set successfully, false otherwise
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 153 is accepted, routed to setModel. Other ids return false, and a value of the
        // wrong type fails the cast.
        if (153 == variableId) {
            setModel((de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the viewModel value of the binding layout.
     *
     * @param Model the viewModel to set for the binding layout
     */
    @Override
    public final void setModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel Model) {
        // The field is written before bit 0x8 is set, so the next pass reads it. 0x8 is in both
        // masks, so both observables are re-read and re-registered.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Handles field changes for the binding layout.
     * This method is called when the value of a field has changed.
     *
     * @param localFieldId the local ID of the observed field that changed
     * @param fieldId the ID of the property that changed
     * @param object the observed object
     * @return true if the field change was handled, false otherwise
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration: 0 is movementAlertEnabled (bit 0x1) and 1 is
        // movementAlertOn (bit 0x2). Only fieldId 0 marks the binding dirty.
        switch (localFieldId) {
            case 0 :
                // ViewModel.movementAlertEnabled changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelMovementAlertOn(fieldId);
            case 2 :
                return onChangeSwitchBinding(fieldId);
        }
        return false;
    }
    
    /**
     * Handles the change of the switch binding.
     * This method is called when the value of the switch binding has changed.
     *
     * @param fieldId the ID of the field that changed
     * @return true if the field change was handled, false otherwise
     */
    public final boolean onChangeSwitchBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the change of the movement alert on.
     * This method is called when the value of the movement alert on has changed.
     *
     * @param fieldId the ID of the field that changed
     * @return true if the field change was handled, false otherwise
     */
    public final boolean onChangeViewModelMovementAlertOn(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * This method is called to update the binding layout.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock. A change that lands mid-pass sets fresh
        // bits and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean AndroidViewModelMovementAlertOnGet = false;
        java.lang.String title = null;
        de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel viewModel = this.viewModel;
        boolean AndroidViewModelMovementAlertEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelMovementAlertOn = null;
        androidx.databinding.ObservableBoolean viewModelMovementAlertEnabled = null;

        // 0x1b is the union of 0x19 (0x10|0x8|0x1, visibility) and 0x1a (0x10|0x8|0x2, title and
        // checked state). The roles of the low bits are swapped compared with the LED binding.
        if ((dirtyFlags & 0x1bL) != 0) {


            // movementAlertEnabled uses slot 0. With no view model or a null observable, the
            // switch is made invisible.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.movementAlertEnabled
                        viewModelMovementAlertEnabled = viewModel.getMovementAlertEnabled();
                    }
                    updateRegistration(0, viewModelMovementAlertEnabled);
                    if (viewModelMovementAlertEnabled != null) {
                        // read ViewModel.movementAlertEnabled.get()
                        AndroidViewModelMovementAlertEnabledGet = viewModelMovementAlertEnabled.get();
                    }
            }
            // Example: movementAlertOn true gives title resource 2132018833 and a checked switch.
            // False, or no view model, gives 2132018832 and unchecked.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.movementAlertOn
                        viewModelMovementAlertOn = viewModel.getMovementAlertOn();
                    }
                    // Re-registering on each read moves slot 1 to the observable of the current
                    // view model.
                    updateRegistration(1, viewModelMovementAlertOn);


                    if (viewModelMovementAlertOn != null) {
                        // read ViewModel.movementAlertOn.get()
                        AndroidViewModelMovementAlertOnGet = viewModelMovementAlertOn.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(AndroidViewModelMovementAlertOnGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // the title text depends on ViewModel.movementAlertOn.get()
                    title = ((AndroidViewModelMovementAlertOnGet) ? (getRoot().getResources().getString(2132018833)) : (getRoot().getResources().getString(2132018832)));
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                this.switchBinding.setTitle(title);
                this.switchBinding.setChecked(AndroidViewModelMovementAlertOnGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                this.switchBinding.setVisible(AndroidViewModelMovementAlertEnabledGet);
        }
        // In this class only invalidateAll sets 0x10, so the enabled state and click handler are
        // applied once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

                this.switchBinding.setEnabled(true);
                this.switchBinding.setOnClick(mCallback16);
        }
        // The included switch is flushed on every pass so the setters above take effect
        // immediately.
        executeBindingsOn(this.switchBinding);
    }

    /**
     * This method is called when the movement alert switch is clicked.
     *
     * @param sourceId the ID of the view that was clicked
     */
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy keeps a concurrent setModel from nulling the view model between this
        // check and updateMovementAlert. Clicks without a view model are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.updateMovementAlert();
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
