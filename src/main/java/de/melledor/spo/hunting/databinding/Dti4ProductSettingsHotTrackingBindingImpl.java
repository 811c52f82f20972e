/*
 * Drives one settings row whose included switch widget mirrors two observable booleans of the
 * product-settings view model: the on-state sets the switch title and checked state, and the
 * enabled flag sets its visibility. Setters and field-change callbacks record what changed as bits
 * in the shared mDirtyFlags mask, always under a lock on this object, and then request a rebind.
 * executeBindings takes a snapshot of that mask and pushes only the affected values into the
 * switch binding. Clicks on the switch come back through onCallbackClick and are forwarded to the
 * view model's updateHotTracking.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class Dti4ProductSettingsHotTrackingBindingImpl extends Dti4ProductSettingsHotTrackingBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    /**
     * The root at index 0 includes widget_setting_switch, whose binding is stored in slot 1, so
     * the bindings array has 2 slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"widget_setting_switch"},
            new int[] {1},
            new int[] {de.melledor.spo.hunting.R.layout.widget_setting_switch});
    }
    @Nullable
    public final OnClickListener mCallback10;

    public Dti4ProductSettingsHotTrackingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root view and fills 2 slots: slot 0 is the LinearLayout and slot 1
        // is the included switch binding, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private Dti4ProductSettingsHotTrackingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (WidgetSettingSwitchBinding) bindings[1]
            );
        this.container.setTag(null);
        // the included switch layout reports its changes to this binding
        ViewDataBinding containedBinding = this.switchWidget;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Tagging the root with this binding lets it be looked up from the view later.
        root.setTag(de.melledor.spo.hunting.R.id.dataBinding, this);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Sets bit 0x10 so that the first executeBindings writes every value, including the
        // constant enabled flag and the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns the mask rather than ORing into it; 0x10 is part of the masks 0x19,
                // 0x1c and 0x1d, so every branch of executeBindings runs.
                mDirtyFlags = 0x10L;
        }
        switchWidget.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included switch binding still has
        // work.
        if (switchWidget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 153 is accepted; any other id returns false and nothing changes.
        if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel ViewModel) {
        // The field is set before bit 0x8 is raised, so the rebind reads the new model. With a
        // null model the switch ends up unchecked and hidden, and it shows the false-state title.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit map: 0x1 is the on-state, 0x2 the switch widget, 0x4 the enabled flag, 0x8
        // view-model replacement and 0x10 full invalidation. A field is marked dirty only when
        // fieldId is 0, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                // ViewModel.hotTrackingOn changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeSwitchWidget(fieldId);
            case 2 :
                return onChangeViewModelHotTrackingEnabled(fieldId);
        }
        return false;
    }
    public final boolean onChangeSwitchWidget(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHotTrackingEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during
            // binding sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean AndroidViewModelHotTrackingEnabledGet = false;
        java.lang.String title = null;
        de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHotTrackingEnabled = null;
        boolean viewModelHotTrackingOnGet = false;
        androidx.databinding.ObservableBoolean viewModelHotTrackingOn = null;

        // 0x1d is 0x10|0x8|0x4|0x1. For example, when only 0x2 is set, both view-model reads are
        // skipped.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is 0x10|0x8|0x1: the on-state changed, the model was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.hotTrackingOn
                        viewModelHotTrackingOn = viewModel.getHotTrackingOn();
                    }
                    // Slot 0 moves the listener from the previous observable to this one, or drops
                    // it when the value is null, so later toggles arrive as localFieldId 0.
                    updateRegistration(0, viewModelHotTrackingOn);
                    if (viewModelHotTrackingOn != null) {
                        // read ViewModel.hotTrackingOn.get()
                        viewModelHotTrackingOnGet = viewModelHotTrackingOn.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelHotTrackingOnGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // the title text depends on ViewModel.hotTrackingOn.get()
                    title = ((viewModelHotTrackingOnGet) ? (getRoot().getResources().getString(2132018833)) : (getRoot().getResources().getString(2132018832)));
                }
            // 0x1c is 0x10|0x8|0x4, covering the enabled flag, a model swap or full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hotTrackingEnabled
                        viewModelHotTrackingEnabled = viewModel.getHotTrackingEnabled();
                    }
                    // Slot 2 matches case 2 in onFieldChange.
                    updateRegistration(2, viewModelHotTrackingEnabled);


                    if (viewModelHotTrackingEnabled != null) {
                        // read ViewModel.hotTrackingEnabled.get()
                        AndroidViewModelHotTrackingEnabledGet = viewModelHotTrackingEnabled.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                this.switchWidget.setTitle(title);
                this.switchWidget.setChecked(viewModelHotTrackingOnGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                this.switchWidget.setVisible(AndroidViewModelHotTrackingEnabledGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // These constant values are pushed only on full invalidation, since no field
                // change can alter them.
                this.switchWidget.setEnabled(true);
                this.switchWidget.setOnClick(mCallback10);
        }
        // Runs the included binding right away, so the switch shows the new values in this same
        // pass.
        executeBindingsOn(this.switchWidget);
    }
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read into a local once, and a click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.updateHotTracking();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
