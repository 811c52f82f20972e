/*
 * Keeps the Delhi overview screen in step with its loading flag, its handler and its view model.
 * Setters and observable change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes only the values
 * whose bits are set, writes them into the views and the nine included widget bindings, and then
 * runs those children's bindings. invalidateAll, which the constructor calls last, sets the bit
 * that also wires the click listeners and the fixed card texts. Clicks come back through
 * onCallbackClick, which forwards each one by its callback number to whatever handler is current
 * at that moment.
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
import de.melledor.spo.hunting.connectivity.binding.CPBindingAdapterKt;
import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPRecordingFeaturesHandler;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel;
import de.melledor.spo.hunting.connectivity.models.shared.enums.SyncSettingsProductType;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

import org.joda.time.base.BaseDateTime;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements OnClickListener.Listener so that each of the seven listeners created in the
 * constructor can call back into onCallbackClick with its own number.
 */
public class FragmentConnectedProductsDelhiOverviewBindingImpl extends FragmentConnectedProductsDelhiOverviewBinding implements OnClickListener.Listener {

    /**
     * Describes the 23 binding slots and which of them hold included layouts. mapBindings uses it
     * to fill the bindings array that the constructor unpacks.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The view in slot 1 includes the progress bar layout, whose binding is stored in slot 9.
        sIncludes.setIncludes(
            1,
            new String[] {"widget_progress_bar"},
            new int[] {9},
            new int[] {R.layout.widget_progress_bar});
        // The view in slot 2 includes eight layouts, stored in slots 10 to 17 in array order. The
        // four card entries share one layout, so which card is which depends only on slots 11 to
        // 14 as passed to the superclass.
        sIncludes.setIncludes(
            2,
            new String[] {"widget_bluetooth_wifi_state_button", "widget_card_button", "widget_card_button", "widget_card_button", "widget_card_button", "widget_connected_products_sync_settings", "widget_connected_products_firmware", "separator_dotted"},
            new int[] {10, 11, 12, 13, 14, 15, 16, 17},
            new int[] {R.layout.widget_bluetooth_wifi_state_button, R.layout.widget_card_button, R.layout.widget_card_button, R.layout.widget_card_button, R.layout.widget_card_button, R.layout.widget_connected_products_sync_settings, R.layout.widget_connected_products_firmware, R.layout.separator_dotted});
        // Views that have ids but no bound expressions. They are placed in slots 18 to 22 so the
        // superclass can reach them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CP_guideline_top, 18);
        sViewsWithIds.put(R.id.CP_guideline_bottom, 19);
        sViewsWithIds.put(R.id.recording_features, 20);
        sViewsWithIds.put(R.id.recording_features_title, 21);
        sViewsWithIds.put(R.id.guideline_start, 22);
    }
    /**
     * Bit set of pending updates. Bits 0x1 to 0x20000 are set by change callbacks, setters and
     * invalidateAll. Bits from 0x40000 upward are only OR-ed into the local copy inside
     * executeBindings to choose branches. The field starts at -1, so everything counts as pending
     * until invalidateAll replaces it with 0x20000.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView2;
    /**
     * Progress bar binding included in the frame at slot 1. executeBindings shows or hides it from
     * the disconnect progress state.
     */
    @Nullable
    public final WidgetProgressBarBinding mboundView9;
    // listeners
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback7;
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback5;

    /**
     * mapBindings walks the inflated root and fills a 23-slot array with views and included
     * bindings according to sIncludes and sViewsWithIds.
     */
    public FragmentConnectedProductsDelhiOverviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes the views in a fixed parameter order. A cast throws ClassCastException
     * if the layout puts a different kind of view in a slot.
     */
    private FragmentConnectedProductsDelhiOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[5]
            , (SeparatorDottedBinding) bindings[17]
            , (ImageView) bindings[7]
            , (WidgetCardButtonBinding) bindings[12]
            , (WidgetCardButtonBinding) bindings[11]
            , (WidgetCardButtonBinding) bindings[13]
            , (WidgetCardButtonBinding) bindings[14]
            , (WidgetConnectedProductsFirmwareBinding) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (WidgetBluetoothWifiStateButtonBinding) bindings[10]
            , (WidgetConnectedProductsSyncSettingsBinding) bindings[15]
            );
        // Each bound view's tag is cleared once mapBindings has used it to locate the view.
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        ViewDataBinding separator = this.separatorDotted;
        // setContainedBinding ties each included binding to this binding's lifecycle owner. It is
        // only called when the include is present.
        if (separator != null) {
            setContainedBinding(separator);
        }
        this.iconView.setTag(null);
        ViewDataBinding first = this.cardButtonFirst;
        if (first != null) {
            setContainedBinding(first);
        }
        ViewDataBinding second = this.cardButtonSecond;
        if (second != null) {
            setContainedBinding(second);
        }
        ViewDataBinding third = this.cardButtonThird;
        if (third != null) {
            setContainedBinding(third);
        }
        ViewDataBinding fourth = this.cardButtonFourth;
        if (fourth != null) {
            setContainedBinding(fourth);
        }
        ViewDataBinding firmware = this.firmwareWidget;
        if (firmware != null) {
            setContainedBinding(firmware);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // Slot 9 comes from the include set up for slot 1, so this binding only exists because of
        // the first setIncludes call.
        this.mboundView9 = (WidgetProgressBarBinding) bindings[9];
        if (this.mboundView9 != null) {
            setContainedBinding(this.mboundView9);
        }
        // This layout hosts the included widgets. executeBindings enables or disables all of its
        // children as a group while a disconnect is in progress.
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        ViewDataBinding bluetoothWifiState = this.bluetoothWifiStateWidget;
        if (bluetoothWifiState != null) {
            setContainedBinding(bluetoothWifiState);
        }
        ViewDataBinding syncSettings = this.syncSettingsWidget;
        if (syncSettings != null) {
            setContainedBinding(syncSettings);
        }
        // tags the root view with this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        // Must run last, after every field and listener exists. It touches all nine included
        // bindings, and the pass it triggers reads the callback fields.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with only 0x20000, which every mask in executeBindings that tests
     * a stored bit includes. The next pass therefore recomputes everything and repeats the
     * one-time listener, icon and text setup. The included bindings are invalidated as well, so
     * they redraw in the same pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        mboundView9.invalidateAll();
        bluetoothWifiStateWidget.invalidateAll();
        cardButtonSecond.invalidateAll();
        cardButtonFirst.invalidateAll();
        cardButtonThird.invalidateAll();
        cardButtonFourth.invalidateAll();
        syncSettingsWidget.invalidateAll();
        firmwareWidget.invalidateAll();
        separatorDotted.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags. The children are checked outside it, in a
        // fixed order, and the first one with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (bluetoothWifiStateWidget.hasPendingBindings()) {
            return true;
        }
        if (cardButtonSecond.hasPendingBindings()) {
            return true;
        }
        if (cardButtonFirst.hasPendingBindings()) {
            return true;
        }
        if (cardButtonThird.hasPendingBindings()) {
            return true;
        }
        if (cardButtonFourth.hasPendingBindings()) {
            return true;
        }
        if (syncSettingsWidget.hasPendingBindings()) {
            return true;
        }
        if (firmwareWidget.hasPendingBindings()) {
            return true;
        }
        if (separatorDotted.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id to the three setters and returns false for any other id, which
     * tells the caller that this layout has no such variable.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The loading value is unboxed when passed to setIsLoading, so it must be a non-null
        // Boolean.
        if (44 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (42 == variableId) {
            setHandler((CPDelhiOverviewHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPOverviewDelhiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4000, which only the 0x24000 mask in executeBindings tests. A change here
     * therefore only redoes the visibility of the Bluetooth/Wi-Fi widget. requestRebind schedules
     * the pass instead of running it at once.
     */
    @Override
    public final void setIsLoading(boolean Loading) {
        this.mIsLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }
    /**
     * Sets bit 0x8000, which only the 0x28000 mask uses, so the new handler is passed on to the
     * firmware, connection and sync settings widgets. Click callbacks read mHandler at click time,
     * so they see a new handler even before the rebind runs.
     */
    @Override
    public final void setHandler(@Nullable CPDelhiOverviewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    /**
     * Sets bit 0x10000, which is part of each view-model mask (0x30001, 0x30002, 0x30004, 0x30080,
     * 0x30200 and 0x30800). The next pass reads every observable from the new model and moves each
     * registration slot to it. A null model yields null or false values throughout.
     */
    @Override
    public final void setViewModel(@Nullable CPOverviewDelhiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot that was
     * given to updateRegistration, and only fieldId 0, the whole-object notification, sets a bit.
     * Returning true tells the framework that a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the target firmware version field registered in executeBindings. Its bit
            // 0x1 falls inside the 0x30001 mask that rebuilds the firmware title.
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            // executeBindings registers slots 1, 2, 7, 9 and 11 to the device model, connection
            // state, sync flag, sync diff flag and disconnect progress state. The remaining slots
            // only set their own bits.
            case 1 :
                return onChangeViewModelDeviceModel(fieldId);
            case 2 :
                return onChangeViewModelConnectionState(fieldId);
            case 3 :
                return onChangeCardButtonPrimary(fieldId);
            case 4 :
                return onChangeSeparatorDotted(fieldId);
            case 5 :
                return onChangeCardButtonQuaternary(fieldId);
            case 6 :
                return onChangeBluetoothWifiState(fieldId);
            case 7 :
                return onChangeViewModelSyncRequired(fieldId);
            case 8 :
                return onChangeCardButtonSecondary(fieldId);
            case 9 :
                return onChangeViewModelIsSyncDiffPending(fieldId);
            case 10 :
                return onChangeFirmware(fieldId);
            case 11 :
                return onChangeViewModelDisconnectProgressProgressState(fieldId);
            case 12 :
                return onChangeSyncSettings(fieldId);
            case 13 :
                return onChangeCardButtonTertiary(fieldId);
            default:
                return false;
        }
    }
    /**
     * Bit 0x2 reruns the device model branch: name, last sync time, firmware version and serial
     * number.
     */
    public final boolean onChangeViewModelDeviceModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x100 for slot 8. Like every handler below, it reacts only to the whole-object
     * notification.
     */
    public final boolean onChangeCardButtonSecondary(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeCardButtonPrimary(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 only refreshes the firmware widget's visibility.
     */
    public final boolean onChangeViewModelSyncRequired(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSeparatorDotted(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeCardButtonTertiary(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeCardButtonQuaternary(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeFirmware(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the connection branch, which sets the second card's clickable and selected
     * state and the state shown by the connection widget.
     */
    public final boolean onChangeViewModelConnectionState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeBluetoothWifiState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSyncSettings(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes both the progress bar and the enabled state of the children of the
     * slot-2 layout.
     */
    public final boolean onChangeViewModelDisconnectProgressProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 only refreshes the sync settings widget's enabled flag.
     */
    public final boolean onChangeViewModelIsSyncDiffPending(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives during the pass sets
     * fresh bits and triggers another pass instead of being lost. The first half computes values
     * for each dirty mask, and the second half writes them to the views. Each write is guarded by
     * the same mask that produced its value.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The three variables are read once into locals, so the whole pass works on one set of
        // values even if a setter runs meanwhile.
        boolean loading = mIsLoading;
        CPDelhiOverviewHandler handler = mHandler;
        CPOverviewDelhiViewModel viewModel = mViewModel;
        String targetFirmwareText;
        DelhiModel deviceModel;
        boolean isOffline;
        String deviceName;
        long lastSyncMillis;
        ConnectionState connectionState;
        boolean isConnected;
        boolean syncRequired;
        boolean inProgress;
        Boolean isSyncDiffPending;
        boolean enabled;
        boolean notInProgress;
        // 0x30a87 joins the view-model bits 0x1, 0x2, 0x4, 0x80, 0x200 and 0x800 with 0x10000 and
        // 0x20000. If none is set, every derived value keeps the default from the else branch.
        if ((dirtyFlags & 0x30a87L) != 0L) {
            if ((dirtyFlags & 0x30001L) != 0L) {
                ObservableField viewModelTargetFirmwareVersion;
                if (viewModel != null) {
                    // read viewModel.targetFirmwareVersion
                    viewModelTargetFirmwareVersion = viewModel.getTargetFirmwareVersion();
                } else {
                    viewModelTargetFirmwareVersion = null;
                }
                // Points slot 0 at the current field, or drops it when null, so that later changes
                // to the field reach onFieldChange with slot 0.
                updateRegistration(0, viewModelTargetFirmwareVersion);
                String targetFirmwareVersion = viewModelTargetFirmwareVersion != null ? (String) viewModelTargetFirmwareVersion.get() : null;
                // The resource string is formatted with the version as its argument. A missing
                // view model or value passes null as that argument.
                targetFirmwareText = getRoot().getResources().getString(2132017554, targetFirmwareVersion);
            } else {
                targetFirmwareText = null;
            }
            long deviceModelDirty = dirtyFlags & 0x30002L;
            if (deviceModelDirty != 0L) {
                ObservableField viewModelDeviceModel;
                if (viewModel != null) {
                    // read viewModel.deviceModel
                    viewModelDeviceModel = viewModel.getDeviceModel();
                    // read viewModel.isOffline
                    enabled = viewModel.isOffline();
                } else {
                    enabled = false;
                    viewModelDeviceModel = null;
                }
                // The isOffline flag is read under the same 0x30002 mask as the device model and
                // is copied to both isOffline and enabled.
                updateRegistration(1, viewModelDeviceModel);
                if (viewModelDeviceModel != null) {
                    deviceModel = (DelhiModel) viewModelDeviceModel.get();
                } else {
                    deviceModel = null;
                }
                // The offline flag picks the local bits. Offline adds 0x80000 and 0x800000, online
                // adds 0x40000 and 0x400000. Only the online bits later cause the firmware version
                // and serial number to be read from the model.
                isOffline = enabled;
                if (deviceModelDirty != 0L) {
                    if (isOffline) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x400000L;
                    }
                }
                BaseDateTime lastSyncTimestamp;
                if (deviceModel != null) {
                    deviceName = deviceModel.getName();
                    lastSyncTimestamp = deviceModel.getLastSyncTimestamp();
                } else {
                    deviceName = null;
                    lastSyncTimestamp = null;
                }
                // A missing model or timestamp gives 0 ms, which is still passed to
                // setLastUpdateText as the last sync time.
                lastSyncMillis = lastSyncTimestamp != null ? lastSyncTimestamp.getMillis() : 0L;
            } else {
                enabled = false;
                isOffline = false;
                lastSyncMillis = 0L;
                deviceModel = null;
                deviceName = null;
            }
            long connectionStateDirty = dirtyFlags & 0x30004L;
            if (connectionStateDirty != 0L) {
                ObservableField viewModelConnectionState;
                if (viewModel != null) {
                    // read viewModel.connectionState
                    viewModelConnectionState = viewModel.getConnectionState();
                } else {
                    viewModelConnectionState = null;
                }
                updateRegistration(2, viewModelConnectionState);
                if (viewModelConnectionState != null) {
                    connectionState = (ConnectionState) viewModelConnectionState.get();
                } else {
                    connectionState = null;
                }
                // Every state except None counts as connected, including null when there is no
                // view model or no field value. Connected adds local bit 0x200000, otherwise
                // 0x100000 is added.
                isConnected = connectionState != ConnectionState.None;
                if (connectionStateDirty != 0L) {
                    if (isConnected) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                isConnected = false;
                connectionState = null;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                ObservableBoolean viewModelSyncRequired;
                if (viewModel != null) {
                    // read viewModel.syncRequired
                    viewModelSyncRequired = viewModel.getSyncRequired();
                } else {
                    viewModelSyncRequired = null;
                }
                updateRegistration(7, viewModelSyncRequired);
                if (viewModelSyncRequired != null) {
                    syncRequired = viewModelSyncRequired.get();
                } else {
                    // A missing view model or field means sync is not required, so the firmware
                    // widget is hidden.
                    syncRequired = false;
                }
            } else {
                syncRequired = false;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                ObservableField viewModelIsSyncDiffPending;
                if (viewModel != null) {
                    // read viewModel.isSyncDiffPending
                    viewModelIsSyncDiffPending = viewModel.isSyncDiffPending();
                } else {
                    viewModelIsSyncDiffPending = null;
                }
                updateRegistration(9, viewModelIsSyncDiffPending);
                if (viewModelIsSyncDiffPending != null) {
                    isSyncDiffPending = (Boolean) viewModelIsSyncDiffPending.get();
                } else {
                    // The pending flag stays a nullable Boolean and is handed to the sync settings
                    // widget unchanged.
                    isSyncDiffPending = null;
                }
            } else {
                isSyncDiffPending = null;
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                RxCommandProgress viewModelDisconnectProgress;
                if (viewModel != null) {
                    // read viewModel.disconnectProgress
                    viewModelDisconnectProgress = viewModel.getDisconnectProgress();
                } else {
                    viewModelDisconnectProgress = null;
                }
                ObservableField viewModelDisconnectProgressProgressState;
                if (viewModelDisconnectProgress != null) {
                    // read viewModel.disconnectProgress.progressState
                    viewModelDisconnectProgressProgressState = viewModelDisconnectProgress.progressState;
                } else {
                    viewModelDisconnectProgressProgressState = null;
                }
                // Registers the progressState field itself, not the progress object, so only state
                // changes reach slot 11.
                updateRegistration(11, viewModelDisconnectProgressProgressState);
                ProgressState progressState;
                if (viewModelDisconnectProgressProgressState != null) {
                    progressState = (ProgressState) viewModelDisconnectProgressProgressState.get();
                } else {
                    progressState = null;
                }
                // Only the Progress state counts as in progress. Example: Progress gives
                // inProgress true and notInProgress false, so the bar shows and the slot-2
                // children are disabled. Any other state, or null, hides the bar and enables the
                // children.
                ProgressState progress = ProgressState.Progress;
                inProgress = progressState == progress;
                notInProgress = progressState != progress;
            } else {
                notInProgress = false;
                inProgress = false;
            }
        } else {
            // These defaults are never written, because every write below that uses them is
            // guarded by a mask that is clear in this case.
            isConnected = false;
            enabled = false;
            syncRequired = false;
            isOffline = false;
            lastSyncMillis = 0L;
            isSyncDiffPending = null;
            targetFirmwareText = null;
            deviceModel = null;
            deviceName = null;
            connectionState = null;
            notInProgress = false;
            inProgress = false;
        }
        // not connected: the second card follows viewModel.isOffline
        if ((dirtyFlags & 0x100000L) != 0L && viewModel != null) {
            enabled = viewModel.isOffline();
        }
        String serialNumberText;
        // The serial number is formatted only on the online branch. Offline leaves
        // serialNumberText null, and a fixed literal is used below instead.
        if ((dirtyFlags & 0x400000L) != 0L) {
            String serialNumber;
            if (deviceModel != null) {
                serialNumber = deviceModel.getSerialNumber();
            } else {
                serialNumber = null;
            }
            serialNumberText = this.statusText.getResources().getString(2132017620, serialNumber);
        } else {
            serialNumberText = null;
        }
        String firmwareVersionText;
        // The firmware version follows the same rule on bit 0x40000. Its resource pattern goes
        // through String.format, while the serial number uses getString with arguments.
        if ((dirtyFlags & 0x40000L) != 0L) {
            String firmwareVersion = deviceModel != null ? deviceModel.getFirmwareVersion() : null;
            firmwareVersionText = String.format(getRoot().getResources().getString(2132018791), firmwareVersion);
        } else {
            firmwareVersionText = null;
        }
        // Both shown texts are chosen under the device model mask. When offline they are built
        // from literals rather than the model, so they appear even when no device model is set.
        long deviceModelDirty = dirtyFlags & 0x30002L;
        String shownFirmwareVersion;
        String shownSerialNumber;
        if (deviceModelDirty != 0L) {
            // read viewModel.isOffline ? "1.0.0" : viewModel.deviceModel.value.firmwareVersion
            shownFirmwareVersion = isOffline ? String.format(getRoot().getResources().getString(2132018791), "1.0.0") : firmwareVersionText;
            // read viewModel.isOffline ? "12345678" : viewModel.deviceModel.value.serialNumber
            shownSerialNumber = isOffline ? this.statusText.getResources().getString(2132017620, "12345678") : serialNumberText;
        } else {
            shownFirmwareVersion = null;
            shownSerialNumber = null;
        }
        // Final rule for the second card: it is enabled if connected, or if not connected but
        // offline. Example: None with isOffline true keeps true, None with isOffline false stays
        // false, and any other state forces true. With the connection bits clear, enabled becomes
        // false but is not written.
        long connectionStateDirty = 0x30004L & dirtyFlags;
        if (connectionStateDirty != 0L) {
            if (isConnected) {
                enabled = true;
            }
        } else {
            enabled = false;
        }
        // 0x20000 is set only by invalidateAll, so this block runs on the first pass after
        // construction and after any later full invalidation. It maps callbacks 2, 1 and 3 to the
        // two buttons and the icon, and callbacks 5, 4, 6 and 7 to the four cards. The second
        // card's selected state is left to the connection block.
        if ((dirtyFlags & 0x20000L) != 0L) {
            this.buttonPrimary.setOnClickListener(mCallback2);
            this.buttonSecondary.setOnClickListener(mCallback1);
            this.iconView.setOnClickListener(mCallback3);
            this.cardButtonFirst.getRoot().setOnClickListener(mCallback5);
            WidgetCardButtonBinding first = this.cardButtonFirst;
            Boolean enabledByDefault = Boolean.TRUE;
            first.setSelected(enabledByDefault);
            this.cardButtonFirst.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232041));
            this.cardButtonFirst.setText(getRoot().getResources().getString(2132017958));
            this.cardButtonSecond.getRoot().setOnClickListener(mCallback4);
            this.cardButtonSecond.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232042));
            this.cardButtonSecond.setText(getRoot().getResources().getString(2132017959));
            this.cardButtonThird.getRoot().setOnClickListener(mCallback6);
            this.cardButtonThird.setSelected(enabledByDefault);
            this.cardButtonThird.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232046));
            this.cardButtonThird.setText(getRoot().getResources().getString(2132017960));
            this.cardButtonFourth.getRoot().setOnClickListener(mCallback7);
            this.cardButtonFourth.setSelected(enabledByDefault);
            this.cardButtonFourth.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232048));
            this.cardButtonFourth.setText(getRoot().getResources().getString(2132017961));
            // The connection widget is always marked connected here; the actual state comes from
            // the connection block.
            this.bluetoothWifiStateWidget.setConnected(true);
            this.syncSettingsWidget.setTitleText(getRoot().getResources().getString(2132018013));
            this.syncSettingsWidget.setProductType(SyncSettingsProductType.Delhi);
        }
        // The connection mask includes the view-model and full-invalidation bits, so the second
        // card is always set on the first pass.
        if (connectionStateDirty != 0L) {
            this.cardButtonSecond.getRoot().setClickable(enabled);
            this.cardButtonSecond.setSelected(enabled);
            this.bluetoothWifiStateWidget.setConnectionState(connectionState);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            // Updated whenever the target firmware field, the view model or everything changes.
            this.firmwareWidget.setTitleText(targetFirmwareText);
        }
        if (deviceModelDirty != 0L) {
            this.firmwareWidget.setVersionText(shownFirmwareVersion);
            // The last sync time and product type are handed to setLastUpdateText, which fills the
            // title view.
            CPBindingAdapterKt.setLastUpdateText(this.titleText, lastSyncMillis, ConnectedProductType.Delhi);
            TextViewBindingAdapter.setText(this.valueText, deviceName);
            TextViewBindingAdapter.setText(this.statusText, shownSerialNumber);
        }
        if ((0x28000L & dirtyFlags) != 0L) {
            // One handler object is shared by three widgets. It reaches them on a handler change
            // or a full invalidation.
            this.firmwareWidget.setHandler(handler);
            this.bluetoothWifiStateWidget.setConnectingHandler(handler);
            this.syncSettingsWidget.setSettingsHandler(handler);
        }
        if ((0x30080L & dirtyFlags) != 0L) {
            // The firmware widget is visible only while sync is required.
            this.firmwareWidget.setVisible(syncRequired);
        }
        if ((0x30800L & dirtyFlags) != 0L) {
            // The progress bar and the children's enabled state come from one progress value, so
            // they cannot disagree.
            this.mboundView9.setLoading(inProgress);
            BindableAdapter.setChildrenEnabled(this.mboundView2, notInProgress);
        }
        if ((0x24000L & dirtyFlags) != 0L) {
            // The loading flag drives the visibility of the connection widget, not of the progress
            // bar.
            this.bluetoothWifiStateWidget.setVisible(loading);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            this.syncSettingsWidget.setEnabledFlag(isSyncDiffPending);
        }
        // Child bindings run after this pass has set their variables, so each one applies those
        // values now instead of in a later frame.
        executeBindingsOn(this.mboundView9);
        executeBindingsOn(this.bluetoothWifiStateWidget);
        executeBindingsOn(this.cardButtonSecond);
        executeBindingsOn(this.cardButtonFirst);
        executeBindingsOn(this.cardButtonThird);
        executeBindingsOn(this.cardButtonFourth);
        executeBindingsOn(this.syncSettingsWidget);
        executeBindingsOn(this.firmwareWidget);
        executeBindingsOn(this.separatorDotted);
    }

    /**
     * Each callback number calls one handler method. mHandler is read at click time, and the click
     * is ignored while it is null.
     */
    @Override
    public final void onCallbackClick(int _internalCallbackNumInvokedMethod) {
        // Listener CallbackCallback3
        if (_internalCallbackNumInvokedMethod == 3) {
            // handler.onOverviewLoaded()
            boolean handlerBooleanFalse = false;
            CPBaseOverviewHandler handlerJavaLangObjectNull = mHandler;

            handlerBooleanFalse = (handlerJavaLangObjectNull) != (null);
            if (handlerBooleanFalse) {
                handlerJavaLangObjectNull.onOverviewLoaded();
            }
        }
        // Listener CallbackCallback7
        else if (_internalCallbackNumInvokedMethod == 7) {
            // handler.onProfilesListClicked()
            boolean handlerBooleanFalse1 = false;
            CPDelhiOverviewHandler handlerJavaLangObjectNull1 = mHandler;

            handlerBooleanFalse1 = (handlerJavaLangObjectNull1) != (null);
            if (handlerBooleanFalse1) {
                handlerJavaLangObjectNull1.onProfilesListClicked();
            }
        }
        // Listener CallbackCallback6
        else if (_internalCallbackNumInvokedMethod == 6) {
            // handler.onProfileSelected()
            boolean handlerBooleanFalse2 = false;
            CPDelhiOverviewHandler handlerJavaLangObjectNull2 = mHandler;

            handlerBooleanFalse2 = (handlerJavaLangObjectNull2) != (null);
            if (handlerBooleanFalse2) {
                handlerJavaLangObjectNull2.onProfileSelected();
            }
        }
        // Listener CallbackCallback1
        else if (_internalCallbackNumInvokedMethod == 1) {
            // handler.onProfileSettingsClicked()
            boolean handlerBooleanFalse3 = false;
            CPDelhiOverviewHandler handlerJavaLangObjectNull3 = mHandler;

            handlerBooleanFalse3 = (handlerJavaLangObjectNull3) != (null);
            if (handlerBooleanFalse3) {
                handlerJavaLangObjectNull3.onProfileSettingsClicked();
            }
        }
        // Listener CallbackCallback4
        else if (_internalCallbackNumInvokedMethod == 4) {
            // handler.stopFeatures()
            boolean handlerBooleanFalse4 = false;
            // mHandler is assigned here to the recording features type, and for numbers 2 and 3 to
            // the base overview handler type, without a cast. The handler must therefore be usable
            // as both.
            ICPRecordingFeaturesHandler handlerJavaLangObjectNull4 = mHandler;

            handlerBooleanFalse4 = (handlerJavaLangObjectNull4) != (null);
            if (handlerBooleanFalse4) {
                handlerJavaLangObjectNull4.stopFeatures();
            }
        }
        // Listener CallbackCallback2
        else if (_internalCallbackNumInvokedMethod == 2) {
            // handler.onSettingsClicked()
            boolean handlerBooleanFalse5 = false;
            CPBaseOverviewHandler handlerJavaLangObjectNull5 = mHandler;

            handlerBooleanFalse5 = (handlerJavaLangObjectNull5) != (null);
            if (handlerBooleanFalse5) {
                handlerJavaLangObjectNull5.onSettingsClicked();
            }
        }
        // Listener CallbackCallback5
        else if (_internalCallbackNumInvokedMethod == 5) {
            // handler.startFeatures()
            boolean handlerBooleanFalse6 = false;
            ICPRecordingFeaturesHandler handlerJavaLangObjectNull6 = mHandler;

            handlerBooleanFalse6 = (handlerJavaLangObjectNull6) != (null);
            if (handlerBooleanFalse6) {
                handlerJavaLangObjectNull6.startFeatures();
            }
        }
    }
}
