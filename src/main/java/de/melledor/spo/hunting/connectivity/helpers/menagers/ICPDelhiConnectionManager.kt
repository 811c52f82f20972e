package de.melledor.spo.hunting.connectivity.helpers.menagers

import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.DelhiBluetoothModel
import de.melledor.spo.hunting.connectivity.models.shared.WifiCPModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Combines the base and Bluetooth contracts with the Delhi's Wi-Fi access point, so one
 * implementation must satisfy all of them.
 */
interface ICPDelhiConnectionManager : ICPBaseConnectionManager,
        ICPBluetoothConnectionManager {

    fun observeCurrentWifiModel(): Observable<WifiCPModel.Delhi>

    fun observeConnectionEvents(): Observable<ConnectionState>

    fun observeConnectionState(serialNumber: String): Observable<ConnectionState>

    fun observeCurrentDevice(): Observable<DelhiBluetoothModel>

    fun observeScanResults(serialNumber: String): Observable<Boolean>

    fun isWifiEnabled(): Boolean

    fun disconnectWifi(): Single<Unit>

    /** Hands the phone's Wi-Fi back and switches the device's access point off. */
    fun disconnectWifi(serialNumber: String): Completable

    fun disconnect(serialNumber: String): Completable

    fun isAnyOtherWifiDeviceConnected(serialNumber: String): Single<Boolean>

    fun enableAccessPoint(): Completable

    /** Factory reset of the device; its result code (0 is success). */
    fun primaryAction(): Single<Int>

    /** Formats the device's memory; its result code (0 is success). */
    fun secondaryAction(): Single<Int>
}
