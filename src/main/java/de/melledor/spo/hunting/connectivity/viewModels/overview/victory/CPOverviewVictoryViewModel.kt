/*
 * Exposes one Victory device's state from the root view model and drives its Bluetooth sync
 * through promise-based commands. The guard commands reject with a specific throwable for demo
 * mode or the wrong device, so callers branch on the failure type. The two sync commands read
 * root.model, mark the transmitter as Working, chain transmitter calls one after another with
 * thenPipe, then build a new VictoryModel and save it through the connected-product service. The
 * init block follows the transmitter's device name so connectionState tracks whether the connected
 * device matches sender.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory

import androidx.databinding.Observable
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.onFail
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothStatus
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticConfigurationModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryDisplayConfigurationsModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryMenuSettingsModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Receives the root view model, global settings and legacy Bluetooth transmitter by injection.
 * Most public fields are aliases of root properties and commands, so reading or writing them
 * reaches the root's state.
 */
class CPOverviewVictoryViewModel @Inject constructor(
    val root: CPOverviewVictoryRootViewModel,
    val globalSettings: IGlobalSettings,
    val bluetooth: ILegacyBluetoothTransmiter
) {

    /**
     * Used both to save a synced model and to fetch it again in loadVictoryCommand.
     */
    val connectedProductService = root.service

    val deviceName = root.modelName
    val sender = root.serialNumber
    /**
     * Refers to the same object as root.connectionState, so values written by
     * updateConnectionState are seen by anything bound to the root.
     */
    val connectionState = root.connectionState
    val timestamp = root.lastSyncMillis
    val connecting = root.updateAvailable

    /**
     * Captured once at construction as a plain Boolean, so the guard commands use the value root
     * had when this view model was built.
     */
    val demoMode = root.demoMode
    val productName = root.firmwareVersion
    val syncing = root.firmwareStatus

    /**
     * Resolves only when not in demo mode, this device is not already connected, and no other
     * device holds the link. Example: status Connected with device name "A" and sender "B" rejects
     * with ThrowableOtherDeviceConnected, while both names "B" is caught earlier as
     * ThrowableCurrentDeviceConnected.
     */
    val setConnectionCommand = PromiseCommand<Unit, Unit> {
        if (demoMode) {
            Deferred<Unit>().reject(ThrowableDemoMode())
        } else if (isCurrentDeviceConnected()) {
            Deferred<Unit>().reject(ThrowableCurrentDeviceConnected())
        } else {
            val status = bluetooth.bluetoothStatus.value
            val deviceName = bluetooth.deviceName.value

            // Any status other than Connected lets the command resolve, whatever device name is
            // stored.
            if (status == BluetoothStatus.Connected && deviceName != sender.value)
                Deferred<Unit>().reject(ThrowableOtherDeviceConnected())
            else
                it.toDeferred()
        }
    }

    /**
     * Resolves with Unit right after disconnect() returns and has no failure path of its own.
     */
    val restartConnectionCommand = PromiseCommand<Unit, Unit> {
        bluetooth.disconnect()

        Unit.toDeferred()
    }
    val cancelCommand = root.disconnectCommand

    /**
     * Resolves only outside demo mode, with this device connected and globalSettings.isFirstLaunch
     * true. A false setting rejects with ThrowableShowSyncToAppDialog, and a device that is not
     * the connected one rejects with ThrowableCurrentDeviceConnected.
     */
    val showSyncToAppDialogCommand = PromiseCommand<Unit, Unit> {
        if (demoMode) {
            Deferred<Unit>().reject(ThrowableDemoMode())
        } else {
            when (demoMode) {
                false -> {
                    val isCurrentDeviceConnected = isCurrentDeviceConnected()
                    when (isCurrentDeviceConnected) {
                        true -> {
                            when (globalSettings.isFirstLaunch) {
                                true -> it.toDeferred()
                                false -> Deferred<Unit>().reject(ThrowableShowSyncToAppDialog())
                            }
                        }

                        false -> Deferred<Unit>().reject(ThrowableCurrentDeviceConnected())
                    }
                }
                true -> Deferred<Unit>().reject(ThrowableDemoMode())
            }
        }
    }

    /**
     * Pulls display, ballistic and menu data from the device in that order, each request starting
     * only after the previous one resolves, then saves a merged model. With no root model it
     * rejects with a bare Throwable and sends nothing over Bluetooth.
     */
    val syncToAppCommand = PromiseCommand<Unit, VictoryModel> {
        root.model.value?.run {
            // Set before the first request is sent.
            bluetooth.bluetoothStatus.value = BluetoothStatus.Working

            // The results are kept in these locals so the builder nested three levels down can use
            // them. Each one is assigned before the next request starts, so the !! below holds
            // once the last step resolves.
            var displayConfigurations: VictoryDisplayConfigurationsModel? = null
            var ballisticConfigurations: VictoryBallisticConfigurationModel? = null
            var menuSettings: VictoryMenuSettingsModel? = null

            // Read once so every request and every sendCommand in this chain use the same name. A
            // null name is still passed to the requests, but the sendCommand calls are skipped.
            val senderName = sender.value

            // When a step fails, its onFail sends sendCommand to the device if senderName is
            // non-null.
            bluetooth.requestStatus(senderName).typed<VictoryDisplayConfigurationsModel>()
                .onFail { senderName?.let { bluetooth.sendCommand(it) } }
                .thenPipe { displayResult ->
                    displayConfigurations = displayResult

                    bluetooth.fetchBallisticProfiles(senderName)
                        .onFail { senderName?.let { bluetooth.sendCommand(it) } }
                        .thenPipe { ballisticResult ->
                            ballisticConfigurations = VictoryBallisticConfigurationModel(ballisticResult)

                            bluetooth.requestDeviceInfo(senderName).typed<VictoryMenuSettingsModel>()
                                .onFail { senderName?.let { bluetooth.sendCommand(it) } }
                                .thenPipe { menuResult ->
                                    menuSettings = menuResult

                                    // Identity, creation and usage fields come from the current
                                    // model as run's receiver. Both timestamps are set to now, and
                                    // the three configuration parts come from the device.
                                    VictoryModel(
                                        id = id,
                                        name = name,
                                        serialNumber = serialNumber,
                                        modified = modified,
                                        firmwareVersion = firmwareVersion,
                                        created = created,
                                        type = type,
                                        lastSyncTimestamp = DateTime.now(),
                                        lastEditTimestamp = DateTime.now(),
                                        displayConfigurations = displayConfigurations!!,
                                        menuSettings = menuSettings!!,
                                        usageData = usageData,
                                        ballisticConfigurations = ballisticConfigurations!!
                                    ).toDeferred()
                                        .onFail {
                                            senderName?.let { bluetooth.sendCommand(it) }
                                        }
                                        .thenPipe {
                                            // Saving starts only after the model promise resolves.
                                            // The always block then calls sendCommand whether
                                            // saving succeeded or failed.
                                            connectedProductService.saveConnectedProduct(it)
                                        }
                                        .always { _, _, _ ->
                                            senderName?.let { bluetooth.sendCommand(it) }
                                        }
                                }
                        }
                }
        } ?: Deferred<VictoryModel>().reject(Throwable())
    }

    /**
     * Resolves with Unit once globalSettings.isLocationEnabled() resolves, because thenMap
     * replaces its result with an empty block.
     */
    val updateSyncToAppStateCommand = PromiseCommand<Boolean, Unit> {
        globalSettings.isLocationEnabled()
            .thenMap { }
    }


    /**
     * Same gate as showSyncToAppDialogCommand, except it checks globalSettings.isTutorialShown and
     * rejects with ThrowableShowSyncToProductDialog when that is false.
     */
    val showSyncToProductDialogCommand = PromiseCommand<Unit, Unit> {
        if (demoMode) {
            Deferred<Unit>().reject(ThrowableDemoMode())
        } else {
            when (demoMode) {
                false -> {
                    val isCurrentDeviceConnected = isCurrentDeviceConnected()
                    when (isCurrentDeviceConnected) {
                        true -> {
                            when (globalSettings.isTutorialShown) {
                                true -> it.toDeferred()
                                false -> Deferred<Unit>().reject(ThrowableShowSyncToProductDialog())
                            }
                        }

                        false -> Deferred<Unit>().reject(ThrowableCurrentDeviceConnected())
                    }
                }
                true -> Deferred<Unit>().reject(ThrowableDemoMode())
            }
        }
    }

    /**
     * Pushes the stored model to the device: display configuration, then deleteAllBallistics, then
     * the user profiles, then menu settings, each awaited before the next. With no root model it
     * rejects with a bare Throwable.
     */
    val syncToProductCommand = PromiseCommand<Unit, VictoryModel> {
        root.model.value?.run {
            bluetooth.bluetoothStatus.value = BluetoothStatus.Working

            val senderName = sender.value
            bluetooth.sendDisplayConfiguration(senderName, displayConfigurations).typed<Any?>()
                .onFail { senderName?.let { bluetooth.sendCommand(it) } }
                .thenPipe {
                    bluetooth.deleteAllBallistics(senderName).typed<Any?>()
                        .onFail { senderName?.let { bluetooth.sendCommand(it) } }
                        .thenPipe {
                            // Runs only after deleteAllBallistics has resolved, and sends only
                            // ballisticConfigurations.userProfiles.
                            bluetooth.sendBallisticProfiles(senderName, ballisticConfigurations.userProfiles).typed<Any?>()
                                .onFail { senderName?.let { bluetooth.sendCommand(it) } }
                                .thenPipe {
                                    bluetooth.sendMenuSettings(senderName, menuSettings).typed<Any?>()
                                        .onFail { senderName?.let { bluetooth.sendCommand(it) } }
                                        .thenPipe {
                                            // Only lastSyncTimestamp is refreshed here.
                                            // lastEditTimestamp and all configuration parts are
                                            // carried over from the model that was just sent.
                                            VictoryModel(
                                                id = id,
                                                name = name,
                                                serialNumber = serialNumber,
                                                modified = modified,
                                                firmwareVersion = firmwareVersion,
                                                created = created,
                                                type = type,
                                                lastSyncTimestamp = DateTime.now(),
                                                lastEditTimestamp = lastEditTimestamp,
                                                displayConfigurations = displayConfigurations,
                                                menuSettings = menuSettings,
                                                usageData = usageData,
                                                ballisticConfigurations = ballisticConfigurations
                                            ).toDeferred()
                                                .onFail { senderName?.let { bluetooth.sendCommand(it) } }
                                                .thenPipe {
                                                    connectedProductService.saveConnectedProduct(it)
                                                }
                                                .always { _, _, _ ->
                                                    senderName?.let { bluetooth.sendCommand(it) }
                                                }
                                        }
                                }
                        }
                }
        } ?: Deferred<VictoryModel>().reject(Throwable())
    }

    /**
     * Resolves with Unit once globalSettings.isNotificationsEnabled() resolves, discarding its
     * value through thenMap.
     */
    val updateSyncToProductStateCommand = PromiseCommand<Boolean, Unit> {
        globalSettings.isNotificationsEnabled()
            .thenMap { }
    }

    /**
     * These are plain aliases, so executing one runs the corresponding root command.
     */
    val selectProductCommand = root.saveCommand
    val disconnectCommand = root.deleteCommand
    val saveCommand = root.initCommand
    val refreshCommand = root.updateFirmwareDialogCommand

    /**
     * Fetches by the current model's id, or 0L when there is no model. The as cast throws if the
     * fetched product is not a VictoryModel.
     */
    val loadVictoryCommand = RxCommand<Unit, VictoryModel> {
        connectedProductService.fetchConnectedProduct(root.model.value?.id ?: 0L).map { it as VictoryModel }
    }

    var initialized = true

    /**
     * Set back to false each time the firmware dialog is shown.
     */
    var isConfirmed = false

    val bluetoothTag = LegacyBluetoothController.firmwareVersionConst

    /**
     * Recomputes connectionState on every change of the transmitter's deviceName. It also computes
     * it once right away, so the state is set before any change arrives.
     */
    init {
        val field = bluetooth.deviceName

        // Re-evaluate the connection state whenever the connected device name changes
        field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                val deviceName = field.value
                updateConnectionState()
            }
        })

        updateConnectionState()
    }

    /**
     * True only when the status is Connected and the connected name equals sender's value. Two
     * null names compare equal here.
     */
    fun isCurrentDeviceConnected(): Boolean {
        return bluetooth.bluetoothStatus.value == BluetoothStatus.Connected
                && bluetooth.deviceName.value == sender.value
    }

    /**
     * Unlike isCurrentDeviceConnected, this ignores bluetoothStatus and treats a null or empty
     * device name as Disconnected. Example: name "X" with sender "X" gives Connected even while
     * the status is Working. A null name with a null sender gives Disconnected, although
     * isCurrentDeviceConnected could return true for it.
     */
    fun updateConnectionState() {
        val deviceName = bluetooth.deviceName.value

        val state = if (!deviceName.isNullOrEmpty() && deviceName == sender.value) {
            CPConnectionState.Connected
        } else {
            CPConnectionState.Disconnected
        }

        connectionState.value = state
    }
}
