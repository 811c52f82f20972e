package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.extensions.subscribeOnNext
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@Suppress("NotCloseable")
class BluetoothConnectionObserver @Inject constructor(
    private val delhiConnectionManager: ICPDelhiConnectionManager
) : IBluetoothConnectionObserver {

    private val disposeBag = CompositeDisposable()

    /**
     * Both the outer state subscription and every inner chain are held in disposeBag. The outer one
     * stops only when it is disposed; each inner chain ends after one device and one scan result.
     */
    fun observeDelhiConnectionState() {
        delhiConnectionManager.observeBleConnectionState()
            .subscribeOnNext { state ->
                // Once BLE drops, make sure the device's Wi-Fi link is torn down as well
                if (state == BleConnectionState.Disconnected) {
                    // Takes the most recent connected device, asks by its serial whether it is
                    // still connected, and disconnects Wi-Fi only then.
                    delhiConnectionManager.observeCurrentDevice()
                        .take(1)
                        .flatMap { recentConnectedDevice ->
                            delhiConnectionManager.observeScanResults(recentConnectedDevice.serial).take(1)
                        }.flatMapSingle { isConnected ->
                            if (isConnected)
                                delhiConnectionManager.disconnectWifi()
                            else
                                Single.just(Unit)
                        }.subscribeOnNext { }
                        .disposeWith(disposeBag)
                }
            }
            .disposeWith(disposeBag)
    }
}
