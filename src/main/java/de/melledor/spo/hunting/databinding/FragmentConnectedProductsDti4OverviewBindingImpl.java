/*
 * Connects an overview layout's views to a CPOverviewDti4ViewModel and a CPSingapurOverviewHandler
 * through Android data binding. Setters, observable callbacks and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. Later, executeBindings takes and clears those bits, reads the
 * view model's observables, re-registers listeners on them, and pushes the results into two
 * labels, three click listeners and four included child bindings. Clicks return through
 * onCallbackClick and go to whichever handler is current at that moment. The flag-mapping table at
 * the end of the class gives the meaning of each dirty bit.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4ViewModel;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsDti4OverviewBindingImpl extends FragmentConnectedProductsDti4OverviewBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending changes, guarded by the lock on this. The initial -1 marks every bit, but
     * the constructor's call to invalidateAll replaces it with 0x2000.
     */
    public long mDirtyFlags = -1L;
    /**
     * Progress-bar child binding taken from slot 8, included under the FrameLayout in slot 1; its
     * failed flag is driven by the check progress state.
     */
    @Nullable
    public final WidgetProgressBarBinding mboundView1;
    /**
     * ConstraintLayout from slot 2 that hosts the Wi-Fi, features and firmware includes;
     * bindGoneUnless receives true for it whenever the check state is not Progress.
     */
    @NonNull
    public final ConstraintLayout mboundView8;
    /**
     * Built with source id 3 and attached to imageView, so a click reaches onCallbackClick case 3.
     */
    @Nullable
    public final OnClickListener mCallback5;
    /**
     * Built with source id 1 and attached to buttonSecondary.
     */
    @Nullable
    public final OnClickListener mCallback3;
    /**
     * Built with source id 2 and attached to buttonPrimary.
     */
    @Nullable
    public final OnClickListener mCallback4;

    static {
        // There are 17 binding slots in total. Layout slot 1 includes the progress bar at slot 8,
        // and slot 2 includes the Wi-Fi button, the features part and the firmware widget at slots
        // 9 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[] {"widget_progress_bar"}, new int[] {8}, new int[] {R.layout.widget_progress_bar});
        sIncludes.setIncludes(2, new String[] {"widget_wifi_state_button", "part_connected_products_dti4_overview_features", "widget_singapur_firmware"}, new int[] {9, 10, 11}, new int[] {R.layout.widget_wifi_state_button, R.layout.part_connected_products_dti4_overview_features, R.layout.widget_singapur_firmware});
        // Views that have an id but no bound expression are found by id and placed in slots 12 to
        // 16, after the slots used by tagged views and includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 12);
        sViewsWithIds.put(R.id.back2, 13);
        sViewsWithIds.put(R.id.subtitle, 14);
        sViewsWithIds.put(R.id.firmware_spacer, 15);
        sViewsWithIds.put(R.id.description, 16);
    }

    /**
     * mapBindings walks the root view and fills the 17-slot array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public FragmentConnectedProductsDti4OverviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsDti4OverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices cast here must agree with those in sIncludes. For example, features is
        // slot 10 and firmware is slot 11, matching their positions in the include for slot 2.
        super(bindingComponent, root,
            (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[5]
            , (ImageView) bindings[7]
            , (PartConnectedProductsDti4OverviewFeaturesBinding) bindings[10]
            , (WidgetSingapurFirmwareBinding) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (WidgetWifiStateButtonBinding) bindings[9]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.imageView.setTag(null);
        // Links each included child to this binding as its parent.
        setContainedBinding(this.featuresBinding);
        setContainedBinding(this.firmwareBinding);
        ((ScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.mboundView1 = (WidgetProgressBarBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.mboundView8 = (ConstraintLayout) bindings[2];
        this.mboundView8.setTag(null);
        this.labelPrimary.setTag(null);
        this.labelSecondary.setTag(null);
        setContainedBinding(this.wifiButtonBinding);
        // Stores this binding on the root view as a keyed tag.
        root.setTag(2131427809, this);
        this.mCallback5 = new OnClickListener(this, 3);
        this.mCallback3 = new OnClickListener(this, 1);
        this.mCallback4 = new OnClickListener(this, 2);
        // Marks the first-pass bit and schedules the first executeBindings, so listeners and the
        // firmware name are set before any variable arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mboundView1.invalidateAll();
        wifiButtonBinding.invalidateAll();
        featuresBinding.invalidateAll();
        firmwareBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (wifiButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (featuresBinding.hasPendingBindings()) {
            return true;
        }
        if (firmwareBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setHandler((CPSingapurOverviewHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPOverviewDti4ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable CPSingapurOverviewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPOverviewDti4ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return updateWifiStateFlag(fieldId);
            case 2:
                return updateFeatureFlagEight(fieldId);
            case 3:
                return updateFeatureFlagFour(fieldId);
            case 4:
                return updateFeatureFlagSeven(fieldId);
            case 5:
                return updateFeatureFlagThree(fieldId);
            case 6:
                return updateFeatureFlagSix(fieldId);
            case 7:
                return updateFeatureFlagFive(fieldId);
            case 8:
                return updateFirmwareFlag(fieldId);
            case 9:
                return updateFeatureFlagTwo(fieldId);
            case 10:
                return updateFeatureFlagNine(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared inside one synchronized block. A change that lands
        // during binding sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass uses one handler and one view model even if
        // a setter runs meanwhile.
        CPSingapurOverviewHandler handler = mHandler;
        CPOverviewDti4ViewModel viewModel = mViewModel;
        String viewModelFirmwareInfoFormatted = null;
        String viewModelDeviceModelGetValueGetName = null;
        String subtitleSerialNumberText = null;
        String viewModelFirmwareVersionFormatted = null;
        boolean viewModelIsUpdateNewFlowGetValue = false;
        boolean viewModelIsFirmwareAvailableGetValue = false;
        boolean viewModelIsFirmwareCheckingGetValue = false;
        boolean viewModelCheckProgressNotInProgress = false;
        boolean viewModelCheckProgressInProgress = false;
        RxCommandProgress viewModelVerifyProgress = null;
        ObservableBoolean viewModelIsDeviceConnected = null;
        ObservableBoolean viewModelIsInitialized = null;

        // 0x32fd joins every bit that needs a view-model read; 0x2, 0x100, 0x400 and 0x800 are not
        // in it. Example: dirty 0x800 gives 0x800 & 0x32fd = 0, so this block is skipped. Dirty
        // 0x2000 passes this test and every inner test.
        if ((dirtyFlags & 0x32fdL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<String> viewModelFirmwareInfo = null;
                if (viewModel != null) {
                    viewModelFirmwareInfo = viewModel.getFirmwareInfo();
                }
                // Moves the listener for local id 0 onto the current observable, or drops it when
                // the observable is null; later changes then reach onFieldChange case 0.
                updateRegistration(0, viewModelFirmwareInfo);
                String viewModelFirmwareInfoGetValue = viewModelFirmwareInfo != null ? viewModelFirmwareInfo.get() : null;
                // The value is passed to String.format even when it is null.
                viewModelFirmwareInfoFormatted = String.format(getRoot().getResources().getString(2132017554), viewModelFirmwareInfoGetValue);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableField<Dti4Model> viewModelDeviceModel = null;
                if (viewModel != null) {
                    viewModelDeviceModel = viewModel.getDeviceModel();
                }
                updateRegistration(2, viewModelDeviceModel);
                Dti4Model viewModelDeviceModelGetValue = null;
                if (viewModelDeviceModel != null) {
                    viewModelDeviceModelGetValue = viewModelDeviceModel.get();
                }
                String viewModelDeviceModelGetValueGetSerialNumber = null;
                String viewModelDeviceModelGetValueGetFirmwareVersion = null;
                if (viewModelDeviceModelGetValue != null) {
                    viewModelDeviceModelGetValueGetName = viewModelDeviceModelGetValue.getName();
                    viewModelDeviceModelGetValueGetSerialNumber = viewModelDeviceModelGetValue.getSerialNumber();
                    viewModelDeviceModelGetValueGetFirmwareVersion = viewModelDeviceModelGetValue.getFirmwareVersion();
                }
                // The serial number is a format argument of a string taken from labelSecondary's
                // resources. Name, serial and version all stay null when the model or its value is
                // null.
                subtitleSerialNumberText = labelSecondary.getResources().getString(2132017620, viewModelDeviceModelGetValueGetSerialNumber);
                viewModelFirmwareVersionFormatted = String.format(getRoot().getResources().getString(2132018280), viewModelDeviceModelGetValueGetFirmwareVersion);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModel != null) {
                    viewModelIsDeviceConnected = viewModel.isDeviceConnected();
                }
                // Only the observable is kept here, not its boolean, and it is handed as an object
                // to the Wi-Fi button binding; isInitialized below is handled the same way.
                updateRegistration(3, viewModelIsDeviceConnected);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableBoolean viewModelIsUpdateNewFlow = null;
                if (viewModel != null) {
                    viewModelIsUpdateNewFlow = viewModel.isUpdateNewFlow();
                }
                updateRegistration(4, viewModelIsUpdateNewFlow);
                if (viewModelIsUpdateNewFlow != null) {
                    viewModelIsUpdateNewFlowGetValue = viewModelIsUpdateNewFlow.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableBoolean viewModelIsFirmwareChecking = null;
                if (viewModel != null) {
                    viewModelIsFirmwareChecking = viewModel.isFirmwareChecking();
                }
                updateRegistration(5, viewModelIsFirmwareChecking);
                if (viewModelIsFirmwareChecking != null) {
                    viewModelIsFirmwareCheckingGetValue = viewModelIsFirmwareChecking.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableBoolean viewModelIsFirmwareAvailable = null;
                if (viewModel != null) {
                    viewModelIsFirmwareAvailable = viewModel.isFirmwareAvailable();
                }
                updateRegistration(6, viewModelIsFirmwareAvailable);
                if (viewModelIsFirmwareAvailable != null) {
                    viewModelIsFirmwareAvailableGetValue = viewModelIsFirmwareAvailable.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewModel != null) {
                    viewModelIsInitialized = viewModel.isInitialized();
                }
                updateRegistration(7, viewModelIsInitialized);
            }
            // Verify progress has no registration of its own, so it is re-read only when bit
            // 0x1000 or 0x2000 is set.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                viewModelVerifyProgress = viewModel.getVerifyProgress();
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                RxCommandProgress viewModelCheckProgress = null;
                if (viewModel != null) {
                    viewModelCheckProgress = viewModel.getCheckProgress();
                }
                ObservableField<ProgressState> viewModelCheckProgressProgressState = null;
                if (viewModelCheckProgress != null) {
                    viewModelCheckProgressProgressState = viewModelCheckProgress.progressState;
                }
                // Only progressState is registered, at local id 9. A new state triggers a rebind,
                // but a different checkProgress object is picked up only on a view-model or
                // first-pass rebind.
                updateRegistration(9, viewModelCheckProgressProgressState);
                ProgressState viewModelCheckProgressProgressStateGetValue = viewModelCheckProgressProgressState != null ? viewModelCheckProgressProgressState.get() : null;
                // Both flags come from one value. A null state or any state other than Progress
                // gives notInProgress true and inProgress false; Progress gives the reverse.
                viewModelCheckProgressNotInProgress = viewModelCheckProgressProgressStateGetValue != ProgressState.Progress;
                viewModelCheckProgressInProgress = viewModelCheckProgressProgressStateGetValue == ProgressState.Progress;
            }
        }

        // Runs only when bit 0x2000 is set, that is after invalidateAll, and attaches the click
        // listeners and the firmware name.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.buttonPrimary.setOnClickListener(mCallback4);
            this.buttonSecondary.setOnClickListener(mCallback3);
            this.imageView.setOnClickListener(mCallback5);
            this.firmwareBinding.setName(getRoot().getResources().getString(2132018193));
        }
        // Children receive the handler when it changes or on the first pass; a null handler is
        // passed through unchanged.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.featuresBinding.setHandler(handler);
            this.firmwareBinding.setHandler(handler);
            this.wifiButtonBinding.setHandler(handler);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            this.featuresBinding.setViewModel(viewModel);
            this.wifiButtonBinding.setProgressCommand(viewModelVerifyProgress);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.firmwareBinding.setSerial(viewModelFirmwareInfoFormatted);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.firmwareBinding.setVersion(viewModelFirmwareVersionFormatted);
            TextViewBindingAdapter.setText(this.labelPrimary, viewModelDeviceModelGetValueGetName);
            TextViewBindingAdapter.setText(this.labelSecondary, subtitleSerialNumberText);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.firmwareBinding.setBusy(viewModelIsFirmwareCheckingGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.firmwareBinding.setUpdateAvailable(viewModelIsFirmwareAvailableGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.firmwareBinding.setConnected(viewModelIsUpdateNewFlowGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // The two values are opposites of each other, so the progress child and the slot-2
            // container change together whenever the check state changes.
            this.mboundView1.setFailed(viewModelCheckProgressInProgress);
            BindableAdapter.bindGoneUnless(this.mboundView8, viewModelCheckProgressNotInProgress);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.wifiButtonBinding.setConnectedState(viewModelIsDeviceConnected);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.wifiButtonBinding.setBusyState(viewModelIsInitialized);
        }
        // Runs on every pass whatever the bits. Because children are bound after their inputs were
        // set above, they apply those values in this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(wifiButtonBinding);
        executeBindingsOn(featuresBinding);
        executeBindingsOn(firmwareBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId) {
        // The handler is read once into a local, so a concurrent setHandler cannot clear it
        // mid-call. A null handler makes the click a no-op, and any unknown id does nothing.
        switch(sourceId) {
            case 3: {
                CPBaseOverviewHandler handler = mHandler;
                if (handler != null) {

                    handler.onOverviewRefresh();
                }
                break;
            }
            case 1: {
                CPSingapurOverviewHandler handler = mHandler;
                if (handler != null) {

                    handler.openDetails();
                }
                break;
            }
            case 2: {
                CPSingapurOverviewHandler handler = mHandler;
                if (handler != null) {

                    handler.closeDetails();
                }
                break;
            }
        }
    }
    // listener for OverviewFeatures
    public final boolean updateWifiStateFlag(int fieldId) {
        // Reached from onFieldChange case 1. It sets bit 0x2 and returns true only for field id 0.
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
    // listener for Firmware
    public final boolean updateFirmwareFlag(int fieldId) {
        // Reached from onFieldChange case 8 and sets bit 0x100.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    // listener for checkProgress.progressState
    public final boolean updateFeatureFlagTwo(int fieldId) {
        // Reached from onFieldChange case 9. Bit 0x200 reruns the progress-state block, which
        // rebinds mboundView1 and mboundView8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    // listener for IsFirmwareChecking
    public final boolean updateFeatureFlagThree(int fieldId) {
        // Reached from onFieldChange case 5. Bit 0x20 re-reads the value passed to
        // firmwareBinding.setBusy.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    // listener for IsDeviceConnected
    public final boolean updateFeatureFlagFour(int fieldId) {
        // Reached from onFieldChange case 3. Bit 0x8 passes the connected-state observable to the
        // Wi-Fi button again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    // listener for IsInitialized
    public final boolean updateFeatureFlagFive(int fieldId) {
        // Reached from onFieldChange case 7. Bit 0x80 passes the busy-state observable to the
        // Wi-Fi button again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    // listener for IsFirmwareAvailable
    public final boolean updateFeatureFlagSix(int fieldId) {
        // Reached from onFieldChange case 6. Bit 0x40 feeds firmwareBinding.setUpdateAvailable.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    // listener for IsUpdateNewFlow
    public final boolean updateFeatureFlagSeven(int fieldId) {
        // Reached from onFieldChange case 4. Bit 0x10 feeds firmwareBinding.setConnected.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    // listener for DeviceModel
    public final boolean updateFeatureFlagEight(int fieldId) {
        // Reached from onFieldChange case 2. Bit 0x4 recomputes the name, the serial subtitle and
        // the version together.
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
    // listener for WifiStateButton
    public final boolean updateFeatureFlagNine(int fieldId) {
        // Reached from onFieldChange case 10 and sets bit 0x400.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.firmwareInfo
        flag 1 (0x2L): overview features binding
        flag 2 (0x4L): viewModel.deviceModel
        flag 3 (0x8L): viewModel.isDeviceConnected
        flag 4 (0x10L): viewModel.isUpdateNewFlow
        flag 5 (0x20L): viewModel.isFirmwareChecking
        flag 6 (0x40L): viewModel.isFirmwareAvailable
        flag 7 (0x80L): viewModel.isInitialized
        flag 8 (0x100L): firmware binding
        flag 9 (0x200L): viewModel.checkProgress.progressState
        flag 10 (0x400L): wifi state button binding
        flag 11 (0x800L): handler
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
