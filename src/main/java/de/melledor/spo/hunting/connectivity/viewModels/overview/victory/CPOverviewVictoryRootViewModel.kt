/*
 * Holds a Victory device's overview state as observable fields and keeps them consistent through
 * property-changed callbacks registered in init. The bluetooth device-name observable drives
 * connectionState by comparing it with serialNumber, and the timestamp and firmware fields derive
 * updateAvailable and firmwareStatus. Each command wraps a private method that returns a jdeferred
 * promise; initCommand fills the fields from a VictoryModel, and deleteCommand disconnects before
 * asking the service to delete. connectionState is recomputed only at construction and on
 * device-name changes, not when serialNumber is set.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter
import de.melledor.spo.hunting.shared.helpers.FirmwareHelper
import javax.inject.Inject
import org.jdeferred.Promise
import org.jdeferred.android.AndroidDeferredManager
import org.joda.time.DateTime

/**
 *  Root view model for the Victory device overview
 *  @details CPOverviewVictoryRootViewModel is used to store the overall status of the Victory device and route info from and to this.
 *
 */
class CPOverviewVictoryRootViewModel @Inject constructor(val service: IConnectedProductService,
                                                         val bluetooth: ILegacyBluetoothTransmiter) {
    ////////////////////////////////////
    // Demo mode
    var demoMode = false

    ////////////////////////////////////
    // Status
    val connectionState: ObservableField<CPConnectionState> = ObservableField(CPConnectionState.Disconnected)

    ////////////////////////////////////
    // Model
    val model: ObservableField<VictoryModel> = ObservableField()

    ////////////////////////////////////
    // Writeable properties
    val modelName: ObservableField<String> = ObservableField()
    /**
     * Compared with the bluetooth device name to decide whether this device counts as connected.
     */
    val serialNumber: ObservableField<String> = ObservableField()
    /**
     * Epoch milliseconds of lastSyncTimestamp, null when the model has no sync timestamp.
     */
    val lastSyncMillis: ObservableField<Long> = ObservableField()
    val lastSyncTimestamp: ObservableField<DateTime> = ObservableField()
    val lastEditTimestamp: ObservableField<DateTime> = ObservableField()
    val firmwareVersion: ObservableField<String> = ObservableField()
    /**
     * True when the device was never synced or was edited after its last sync; recomputed by both
     * timestamp callbacks.
     */
    val updateAvailable: ObservableField<Boolean> = ObservableField(false)
    /**
     * Result of FirmwareHelper.isVersionNewer with the controller constant and the current
     * firmwareVersion.
     */
    val firmwareStatus: ObservableField<Boolean> = ObservableField()

    private val deferredManager = AndroidDeferredManager()

    ////////////////////////////////////
    // Commands

    /**
     * Initializes the viewmodel with the given VictoryModel object.
     */
    val initCommand = PromiseCommand(this::initialize)

    /**
     * Saves edits into the data base
     */
    val saveCommand = PromiseCommand(this::save)

    /**
     * Deletes this device from the database
     */
    val deleteCommand = PromiseCommand(this::delete)

    /**
     * Disconnects from the victory
     */
    val disconnectCommand = PromiseCommand(this::disconnect)

    /**
     * Rejects in demo mode or when the device is not connected
     */
    val updateFirmwareDialogCommand = PromiseCommand(this::updateFirmwareDialog)

    val updateFirmwareCommand = PromiseCommand(this::updateFirmware)

    val getLastSavedFirmwareVersionCommand = PromiseCommand(this::getLastSavedFirmwareVersion)

    init {
        ////////////////////////////////////
        // bluetooth device name bluetooth callback
        bluetooth.getDeviceName().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Any device-name change re-runs the serial comparison.
                updateConnectionState()
            }
        })
        // Initial evaluation; serialNumber is still null here, so the state starts as
        // Disconnected.
        updateConnectionState()

        ////////////////////////////////////
        // last sync timestamp callback
        lastSyncTimestamp.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Skipped while lastEditTimestamp is null, leaving updateAvailable at its previous
                // value; e.g. edit 10:05 and sync 10:00 gives true, and a null sync gives true.
                lastEditTimestamp.value?.apply {
                    updateAvailable.setFieldValue(
                            lastSyncTimestamp.value == null
                                    || isAfter(lastSyncTimestamp.value)
                    )
                }
            }
        })

        ////////////////////////////////////
        // last edit timestamp callback
        lastEditTimestamp.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Same rule as the sync callback; both are needed because either timestamp can change
            // on its own.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                lastEditTimestamp.value?.run {
                    updateAvailable.setFieldValue(
                            lastSyncTimestamp.value == null
                                    || isAfter(lastSyncTimestamp.value)
                    )
                }
            }
        })

        ////////////////////////////////////
        // firmware
        firmwareVersion.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null version leaves firmwareStatus unchanged.
                firmwareVersion.value?.run {
                    firmwareStatus.setFieldValue(
                            FirmwareHelper.isVersionNewer(LegacyBluetoothController.firmwareVersionConst, this))
                }
            }
        })
    }

    private fun updateConnectionState() = bluetooth.getDeviceName().run {
        // Connected only for a non-empty name equal to serialNumber; name "ABC" with serial "ABC"
        // is Connected, while an empty name is Disconnected even when the serial is empty too.
        connectionState.setFieldValue(when (!value.isNullOrEmpty() && value == serialNumber.value) {
            true -> CPConnectionState.Connected
            false -> CPConnectionState.Disconnected
        })
    }

    /**
     * Returns a fresh VictoryModel carrying the edited modelName, or the stored name if none;
     * every other field comes from the stored model, and the result is null when no model is set.
     */
    fun getCurrentModel(): VictoryModel? = model.value?.let {
        VictoryModel(
                it.id,
                modelName.value ?: it.name,
                it.serialNumber,
                it.modified,
                it.firmwareVersion,
                it.created,
                it.type,
                it.lastSyncTimestamp,
                it.lastEditTimestamp,
                it.displayConfigurations,
                it.menuSettings,
                it.usageData,
                it.ballisticConfigurations
        )
    } ?: model.value

    /**
     * The model field is set at once, while the other fields are filled in the done callback. A
     * null model clears only the model and leaves the other fields as they were.
     */
    private fun initialize(model: VictoryModel?): Promise<Unit, Throwable, Int> {
        this.model.setFieldValue(model)
        return Unit.toDeferred()
                .onDone {
                    model?.run {
                        modelName.setFieldValue(name)
                        this@CPOverviewVictoryRootViewModel.serialNumber.setFieldValue(serialNumber)
                        lastSyncMillis.setFieldValue(lastSyncTimestamp?.millis)
                        // Sync is written before edit, so the edit callback that fires next sees
                        // both new timestamps.
                        this@CPOverviewVictoryRootViewModel.lastSyncTimestamp.setFieldValue(lastSyncTimestamp)
                        this@CPOverviewVictoryRootViewModel.lastEditTimestamp.setFieldValue(lastEditTimestamp)

                        ////////////////////////////////////
                        // firmware
                        this@CPOverviewVictoryRootViewModel.firmwareVersion.setFieldValue(model.firmwareVersion)
                        // Also computed here directly, because ObservableField does not notify
                        // when the value is unchanged, and the callback skips null versions.
                        firmwareStatus.setFieldValue(
                                FirmwareHelper.isVersionNewer(LegacyBluetoothController.firmwareVersionConst, model.firmwareVersion))
                    }
                }
    }

    /**
     * Delegates to the service only; no local field is refreshed from the result.
     */
    fun save(param: ConnectedProductModel) = service.saveConnectedProduct(param)

    /**
     * @brief Delete device
     */
    private fun delete(unit: Unit): Promise<Unit, Throwable, Int> = model.value?.let { currentModel ->
        disconnect(Unit).thenPipe { service.delete(currentModel) }
    } ?: Deferred<Unit>().reject(Throwable())

    /**
     * Calls disconnect synchronously and resolves at once without waiting for the link to drop;
     * connectionState changes later, only through the device-name callback.
     */
    private fun disconnect(unit: Unit): Promise<Unit, Throwable, Int> {
        bluetooth.disconnect()
        return Unit.toDeferred()
    }

    /**
     * Stores the value returned by getDeviceAddress as the firmwareVersion of a copy of the model,
     * then resolves with Unit; nothing changes when no model is set.
     */
    private fun getLastSavedFirmwareVersion(unit: Unit) = bluetooth.getDeviceAddress()
            .toDeferred()
            .thenMap {
                model.value?.let { currentModel ->
                    model.setFieldValue(currentModel.copy(firmwareVersion = it))
                }
            }
            .thenMap { Unit }

    /**
     * Falls back to an empty serial when no model is loaded.
     */
    private fun updateFirmware(unit: Unit): Promise<Boolean, Throwable, Int> =
            bluetooth.updateFirmware(model.value?.serialNumber ?: "")

    /**
     * Demo mode is checked first, so it rejects with ThrowableDemoMode even while connected;
     * otherwise it resolves with the passed unit only when Connected.
     */
    private fun updateFirmwareDialog(unit: Unit): Promise<Unit, Throwable, Int> = when {
        demoMode -> Deferred<Unit>().reject(ThrowableDemoMode())
        connectionState.get() == CPConnectionState.Connected -> unit.toDeferred()
        else -> Deferred<Unit>().reject(ThrowableDeviceNotConnected())
    }
}
