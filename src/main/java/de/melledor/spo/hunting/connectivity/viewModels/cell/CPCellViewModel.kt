/*
 * Turns one connected product into observable connection states for a list cell: a Wi‑Fi state, a
 * Bluetooth state and the last sync time. The init block chooses a source by the product's
 * connection type and then by its concrete model class, and subscribes to it. Each subscription or
 * listener it creates goes into the inherited disposables. Bluetooth status comes either from
 * matching the legacy connector's device name against the model serial number or from a
 * product-specific stream. The sync time is only filled in when loadCommand runs.
 */
package de.melledor.spo.hunting.connectivity.viewModels.cell

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDeviceConnectionType
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.core.extensions.getValue
import de.melledor.spo.hunting.core.extensions.setValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.extensions.createSingleWithSchedulers
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import timber.log.Timber

/**
 * Represents a viewModel for the given [ConnectedProductModel]. Depending on the product's
 * [ConnectedProductDeviceConnectionType] it monitors the matching connection manager or controller and updates
 * [connectionState] and [bluetoothConnectionState] accordingly.
 */
open class CPCellViewModel constructor(
    val model: ConnectedProductModel,
    val bluetooth: ILegacyBluetoothConnector,
    val singapurConnectionManager: ICPSingapurConnectionManager,
    val dti4ConnectionManager: ICPDti4ConnectionManager,
    val delhiConnectionManager: ICPDelhiConnectionManager,
    val shanghaiBleController: IShanghaiBleController,
    val sentosaConnectionManager: ICPSentosaConnectionManager,
    val tokioConnectionManager: ICPTokioConnectionManager,
) : BaseViewModel() {

    /**
     * Wi‑Fi side of the status. It stays Disconnected for Bluetooth-only products, because no
     * Bluetooth branch writes it, and for Wi‑Fi models that have no matching manager.
     */
    val connectionState = ObservableField<CPConnectionState>(CPConnectionState.Disconnected)
    /**
     * Stays at its Disconnected start value for Wi‑Fi-only products and for Bluetooth products
     * that are neither VictoryModel nor ShanghaiModel.
     */
    val bluetoothConnectionState = ObservableField<CPConnectionState>(CPConnectionState.Disconnected)
    /**
     * Null until load runs and the model has a timestamp.
     */
    val lastSyncTimestamp = ObservableField<Long>()

    val serialNumber = ObservableField(model.serialNumber)
    val connectionType = ObservableField(model.connectionType)

    /**
     * The command is added to disposables, so it is released together with the subscriptions
     * below.
     */
    val loadCommand = RxCommand<Unit, Unit>(::load).also { disposables.add(it) }

    init {
        // The connection type is read once, at construction. Changing the field later does not
        // re-route monitoring.
        when (connectionType.get()) {
            ConnectedProductDeviceConnectionType.Bluetooth -> {
                when (model) {
                    is VictoryModel -> {
                        // Victory products have no state stream. Their state is recomputed
                        // whenever the connector's device-name field changes.
                        val deviceNameField = bluetooth.getDeviceName()
                        val bluetoothConnectionListener = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                                deviceNameField.get()
                                updateBluetoothConnectionState()
                            }
                        }
                        deviceNameField.addOnPropertyChangedCallback(bluetoothConnectionListener)
                        // Wrapping the removal in a Disposable detaches the listener when the
                        // disposables are cleared.
                        disposables.add(Disposables.fromAction {
                            deviceNameField.removeOnPropertyChangedCallback(bluetoothConnectionListener)
                        })
                        // Sets the initial value, because the callback fires only on later
                        // changes.
                        updateBluetoothConnectionState()
                    }
                    is ShanghaiModel -> {
                        // Connected only when the controller reports Connected and the connector's
                        // device name equals this serial. For example, a Connected event while
                        // another product's name is current yields Disconnected. Updates are
                        // delivered on the main thread.
                        shanghaiBleController.observeConnectionState()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { connectionState ->
                                val serialNumber = bluetooth.getDeviceName().getValue()
                                val isConnected = serialNumber == model.serialNumber && connectionState is BleConnectionState.Connected
                                bluetoothConnectionState.setValue(
                                    if (isConnected) CPConnectionState.Connected else CPConnectionState.Disconnected
                                )
                            }.addToDisposeBag(disposables)
                    }
                }
            }
            ConnectedProductDeviceConnectionType.WiFi -> {
                // Models without a manager resolve to null, so the safe-call chain below
                // subscribes to nothing.
                val cpBaseConnectionManager = when (model) {
                    is SingapurModel -> singapurConnectionManager
                    is Dti4Model -> dti4ConnectionManager
                    is SentosaModel -> sentosaConnectionManager
                    is TokioModel -> tokioConnectionManager
                    else -> null
                }
                // No observeOn is applied here, unlike the Shanghai branch. A null emission is
                // treated as Disconnected through the == true check.
                cpBaseConnectionManager
                    ?.observeDeviceState(model.serialNumber)
                    ?.subscribe { isConnected ->
                        connectionState.setValue(
                            if (isConnected == true) CPConnectionState.Connected else CPConnectionState.Disconnected
                        )
                    }?.addToDisposeBag(disposables)
            }
            // Delhi reports one combined state, which is split across both fields below.
            ConnectedProductDeviceConnectionType.WifiBluetooth -> {
                when(model) {
                    is DelhiModel -> {
                        delhiConnectionManager
                            .observeConnectionState(model.serialNumber)
                            .subscribe({ state ->
                                when (state) {
                                    // None and null both reset both fields.
                                    ConnectionState.None,
                                    null -> {
                                        bluetoothConnectionState.setValue(CPConnectionState.Disconnected)
                                        connectionState.setValue(CPConnectionState.Disconnected)
                                    }
                                    // Bluetooth link only: the Wi‑Fi field is explicitly forced to
                                    // Disconnected.
                                    ConnectionState.Bluetooth -> {
                                        bluetoothConnectionState.setValue(CPConnectionState.Connected)
                                        connectionState.setValue(CPConnectionState.Disconnected)
                                    }
                                    ConnectionState.BluetoothWifi -> {
                                        bluetoothConnectionState.setValue(CPConnectionState.Connected)
                                        connectionState.setValue(CPConnectionState.Connected)
                                    }
                                }
                            }, {
                                // An error ends the RxJava stream, so both fields keep their last
                                // values after it is logged.
                                Timber.e("Something went wrong: $it!")
                            }).addToDisposeBag(disposables)
                    }
                }
            }
            // A product without a connection type makes construction fail.
            null -> throw IllegalStateException()
        }
    }

    /**
     * Builds a Single from Unit via the extension's schedulers and copies the model's timestamp as
     * milliseconds. A null timestamp leaves the field unchanged, and the Single emits Unit either
     * way.
     */
    private fun load(unit: Unit) =
        unit.createSingleWithSchedulers()
            .map {
                val timestamp = model.lastSyncTimestamp
                if (timestamp != null) {
                    lastSyncTimestamp.setValue(timestamp.millis)
                }
            }

    /* The product counts as connected over BLE when the legacy connector's device
       matches this product's serial number */
    private fun updateBluetoothConnectionState() {
        // Recomputes from the current device name on every call, so any listener can call it
        // without passing data.
        val connectedLegacyDevice = bluetooth.getDeviceName().getValue()
        val isConnected: Boolean = connectedLegacyDevice == model.serialNumber
        bluetoothConnectionState.setValue(
            when (isConnected) {
                true -> CPConnectionState.Connected
                false -> CPConnectionState.Disconnected
            }
        )
    }
}
