/*
 * Binds a disconnected gallery entry: the view model's model name and a serial-number status line
 * go into two text views, and the connection state, the connecting handler and a fixed
 * not-connected flag go to an included button binding. Setters and observed-field callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, then reruns only the groups those bits select. The flag table at the end lists what
 * each bit means.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiConnectingHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryDisconnectedViewModel;

import de.melledor.spo.hunting.R;

public class FragmentConnectedProductsDelhiGalleryDisconnectedBindingImpl extends FragmentConnectedProductsDelhiGalleryDisconnectedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total; the ConstraintLayout in slot 1 includes the button layout, whose
        // binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
                new String[]{"widget_bluetooth_wifi_state_button"},
                new int[]{4},
                new int[]{2131624633});
        // Views that have ids but no bound values still get slots 5 to 7, so the array covers all
        // eight.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_label1, 5);
        sViewsWithIds.put(R.id.separator_line, 6);
        sViewsWithIds.put(R.id.guide_label2, 7);
    }
    public long mDirtyFlags;

    public FragmentConnectedProductsDelhiGalleryDisconnectedBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentConnectedProductsDelhiGalleryDisconnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are the name and status text views, and slot 4 is the included binding,
        // matching the include table.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (WidgetBluetoothWifiStateButtonBinding) bindings[4]);
        mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        nameText.setTag(null);
        statusText.setTag(null);
        // register this binding as the container of the included layout
        ViewDataBinding containedBinding = connectionButton;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags together means a change that arrives while this pass
            // runs sets new bits and triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceViewModelDelhiModelName = null;
        CPDelhiConnectingHandler connectingHandler = mConnectingHandler;
        CPDelhiGalleryDisconnectedViewModel viewModel = mViewModel;
        ObservableField<DelhiModel> deviceViewModelDelhiModel = null;
        DelhiModel deviceViewModelDelhiModelGet = null;
        java.lang.String viewModelGalleryViewModelSerialNumber = null;
        ObservableField<ConnectionState> deviceConnectionState = null;
        java.lang.String statusTextAndroidStringConnectableDeviceDetailSerialNumberValueViewModelGalleryViewModelSerialNumber = null;
        ConnectionState deviceConnectionStateGet = null;

        // 0x35 covers the initial, view-model, model and connection-state bits. A handler-only
        // change (0x8) skips every read here, and only the handler branch below runs.
        if ((dirtyFlags & 0x35L) != 0) {

            // 0x31 = initial|viewModel|delhiModel. A null viewModel leaves the serial null and
            // still formats the string.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.serialNumber
                    viewModelGalleryViewModelSerialNumber = viewModel.getSerialNumber();
                }
                // The resource string is used as a format pattern, with the serial as its only
                // argument, and is read through statusText's resources on each pass.
                statusTextAndroidStringConnectableDeviceDetailSerialNumberValueViewModelGalleryViewModelSerialNumber = String.format(statusText.getResources().getString(2132017620), viewModelGalleryViewModelSerialNumber);
            }

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.delhiModel
                    deviceViewModelDelhiModel = viewModel.getDelhiModel();
                }

                // Points slot 0 at the current model field, so a later change to that field
                // reaches onFieldChange case 0 and sets bit 0x1.
                updateRegistration(0, deviceViewModelDelhiModel);

                if (deviceViewModelDelhiModel != null) {
                    deviceViewModelDelhiModelGet = (DelhiModel) deviceViewModelDelhiModel.get();
                }

                if (deviceViewModelDelhiModelGet != null) {
                    // read viewModel.delhiModel.name
                    deviceViewModelDelhiModelName = deviceViewModelDelhiModelGet.getName();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.galleryViewModel.deviceConnectionStates
                    deviceConnectionState = viewModel.getRoot().getConnectionState();
                }


                // Observes the state field in slot 2; its changes set bit 0x4 through
                // onChangeDeviceConnectionState.
                updateRegistration(2, deviceConnectionState);


                if (deviceConnectionState != null) {
                    deviceConnectionStateGet = (ConnectionState) deviceConnectionState.get();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, deviceViewModelDelhiModelName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextAndroidStringConnectableDeviceDetailSerialNumberValueViewModelGalleryViewModelSerialNumber);
        }
        // For example, a state change alone gives flags 0x4: 0x4 & 0x31 is 0, so the texts are
        // left alone and only the button's state is updated.
        if ((dirtyFlags & 0x34L) != 0) {
            this.connectionButton.setConnectionState(deviceConnectionStateGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.connectionButton.setConnectingHandler(connectingHandler);
        }
        // Only the initial pass sets 0x20, so the button is marked not connected once after
        // construction or invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.connectionButton.setConnected(false);
        }
        // Runs the included button's pending bindings now, after the setters above, so it updates
        // in this same pass.
        executeBindingsOn(this.connectionButton);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included button also counts as pending here.
        if (connectionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone passes every mask in executeBindings and
            // so rebuilds every value.
            mDirtyFlags = 0x20L;
        }
        connectionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; in each case only fieldId 0 marks
        // a bit dirty, and any other id returns false.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onChangeConnectionButton(fieldId);
            }
            case 2: {
                return onChangeDeviceConnectionState(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeDeviceConnectionState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeConnectionButton(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, telling the caller the variable does not
        // belong to this layout.
        if (42 == variableId) {
            setConnectingHandler((CPDelhiConnectingHandler) variable);
        }
        else if (153 == variableId) {
            setDisconnectedViewModel((CPDelhiGalleryDisconnectedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setConnectingHandler(@Nullable CPDelhiConnectingHandler ConnectingHandler) {
        this.mConnectingHandler = ConnectingHandler;
        synchronized (this) {
            // Bit 0x8 is read only by the 0x28 check, so a new handler reaches the button without
            // rereading the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setDisconnectedViewModel(@Nullable CPDelhiGalleryDisconnectedViewModel DisconnectedViewModel) {
        this.mViewModel = DisconnectedViewModel;
        synchronized (this) {
            // Bit 0x10 is in both 0x31 and 0x34, so a new view model rereads the name, the serial
            // and the connection state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.delhiModel
        flag 1 (0x2L): connectionButton
        flag 2 (0x4L): viewModel.galleryViewModel.deviceConnectionStates
        flag 3 (0x8L): connectingHandler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
