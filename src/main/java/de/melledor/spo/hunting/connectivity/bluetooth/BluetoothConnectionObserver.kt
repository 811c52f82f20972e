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
     * Both the outer state subscription and every inner chain are held in disposeBag and stop only
     * when it is disposed.
     */
    fun observeDelhiConnectionState() {
        delhiConnectionManager.observeBleConnectionState()
            .subscribeOnNext { state ->
                // Once BLE drops, make sure the device's Wi-Fi link is torn down as well
                if (state == BleConnectionState.Disconnected) {
                    // Takes the most recent connected device, asks by its serial whether it is
                    // still connected, and disconnects Wi-Fi only then.
                    delhiConnectionManager.observeCurrentDevice()
                        .flatMap { recentConnectedDevice ->
                            delhiConnectionManager.observeScanResults(recentConnectedDevice.serial)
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
