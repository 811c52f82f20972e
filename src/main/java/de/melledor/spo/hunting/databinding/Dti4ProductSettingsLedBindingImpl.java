package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.generated.callback.OnClickListener;

/**
 * The implementation of the Dti4ProductSettingsLedBinding class.
 */
public class Dti4ProductSettingsLedBindingImpl extends Dti4ProductSettingsLedBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"widget_setting_switch"},
            new int[] {1},
            new int[] {de.melledor.spo.hunting.R.layout.widget_setting_switch});
    }
    /**
     * Click listener with source id 1; it forwards clicks to onCallbackClick.
     */
    @Nullable
    public final OnClickListener mCallback14;

    /**
     * Constructor for the Dti4ProductSettingsLedBindingImpl class.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     */
    public Dti4ProductSettingsLedBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 2 is the size of the bindings array: slot 0 holds the root LinearLayout and slot 1 the
        // included switch binding.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, null));
    }

    /**
     * Private constructor for the Dti4ProductSettingsLedBindingImpl class.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     * @param bindings         the bindings
     */
    private Dti4ProductSettingsLedBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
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
        // Stores this binding on the view under R.id.dataBinding so it can be looked up from the
        // view later.
        view.setTag(de.melledor.spo.hunting.R.id.dataBinding, this);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        // Runs after mCallback14 exists, because the 0x10 pass it triggers attaches that callback
        // to the switch.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites all flags with 0x10. Every mask below includes 0x10, so this alone
                // rebinds everything, and the included switch is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        switchBinding.invalidateAll();
        requestRebind();
    }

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
     * Sets the model for the Dti4ProductSettingsLedBindingImpl class.
     *
     * @param Model the model to set
     */
    @Override
    public final void setModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel Model) {
        // The model is stored before flag 0x8 is set, so the next pass reads it. 0x8 is in both
        // masks, so ledOn and ledEnabled are both re-read and re-registered.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * This method is called when a field change occurs.
     *
     * @param localFieldId the local field ID
     * @param fieldId      the field ID
     * @param object       the object
     * @return true if the field change was handled, false otherwise
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slots: 1 is ledOn (bit 0x2) and 2 is
        // ledEnabled (bit 0x4). Only fieldId 0 marks the binding dirty.
        switch (localFieldId) {
            case 0 :
                // the switch binding changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelLedOn(fieldId);
            case 2 :
                return onChangeViewModelLedEnabled(fieldId);
        }
        return false;
    }

    /**
     * This method is called when the ViewModel LED On changes.
     *
     * @param fieldId        the field ID
     * @return true if the field change was handled, false otherwise
     */
    public final boolean onChangeViewModelLedOn(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * This method is called when the ViewModel LED Enabled changes.
     *
     * @param fieldId             the field ID
     * @return true if the field change was handled, false otherwise
     */
    public final boolean onChangeViewModelLedEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * This method is called to execute the bindings.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. Changes that arrive during the pass set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean AndroidViewModelLedOnGet = false;
        java.lang.String title = null;
        de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel viewModel = this.viewModel;
        boolean AndroidViewModelLedEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelLedOn = null;
        androidx.databinding.ObservableBoolean viewModelLedEnabled = null;

        // 0x1e is the union of 0x1a (0x10|0x8|0x2, title and checked state) and 0x1c
        // (0x10|0x8|0x4, visibility).
        if ((dirtyFlags & 0x1eL) != 0) {


            // Example: ledOn true selects resource 2132018833 as the title and checks the switch.
            // False, or no view model, selects 2132018832 and leaves it unchecked.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.ledOn
                        viewModelLedOn = viewModel.getLedOn();
                    }
                    // Re-registering on each read moves slot 1 to the observable of the current
                    // view model.
                    updateRegistration(1, viewModelLedOn);
                    if (viewModelLedOn != null) {
                        // read ViewModel.ledOn.get()
                        AndroidViewModelLedOnGet = viewModelLedOn.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(AndroidViewModelLedOnGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // the title text depends on ViewModel.ledOn.get()
                    title = ((AndroidViewModelLedOnGet) ? (getRoot().getResources().getString(2132018833)) : (getRoot().getResources().getString(2132018832)));
                }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.ledEnabled
                        viewModelLedEnabled = viewModel.getLedEnabled();
                    }
                    // ledEnabled uses slot 2. With no view model or a null observable, the switch
                    // is made invisible.
                    updateRegistration(2, viewModelLedEnabled);


                    if (viewModelLedEnabled != null) {
                        // read ViewModel.ledEnabled.get()
                        AndroidViewModelLedEnabledGet = viewModelLedEnabled.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                this.switchBinding.setTitle(title);
                this.switchBinding.setChecked(AndroidViewModelLedOnGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                this.switchBinding.setVisible(AndroidViewModelLedEnabledGet);
        }
        // 0x10 is set only by invalidateAll in this class, so enabling the switch and attaching
        // the click handler happen once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

                this.switchBinding.setEnabled(true);
                this.switchBinding.setOnClick(mCallback14);
        }
        // The included switch is flushed on every pass so its setters apply now, even when nothing
        // here changed.
        executeBindingsOn(this.switchBinding);
    }

    /**
     * This method is called when the LED switch is clicked and updates the LED setting.
     *
     * @param sourceId the source ID
     */
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model was read into a local once, so a concurrent setModel cannot null it
        // between the check and updateLed. Without a view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.updateLed();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
