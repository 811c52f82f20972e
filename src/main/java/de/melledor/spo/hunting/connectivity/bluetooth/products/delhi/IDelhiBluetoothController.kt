package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeZone
import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletablePeek
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import org.joda.time.DateTime

/**
 * Most return types are RxJava internal operator classes. An implementation must end its chain in
 * that exact operator, for example map on a Single gives SingleMap. Reordering operators changes
 * these signatures.
 */
interface IDelhiBluetoothController {

    enum class AccessPointStatus {
        ENABLED,
        DISABLED
    }

    fun observeConnectionState(): Observable<BleConnectionState>
    fun disconnect2(): CompletablePeek
    fun setPin(pin: String?)
    fun readSerialNumber(): SingleMap<Any?, Any?>
    fun readFirmwareVersion(): SingleFlatMap<Any?, Any?>
    fun readBatteryLevel(): SingleMap<Any?, Any?>
    fun readDeviceInfo(): SingleMap<Any?, Any?>
    fun observeNotifications(): ObservableHide<Any?>

    fun setDateTime(timeZone: DelhiTimeZone, dateTime: DateTime): SingleFlatMap<Any?, Any?>
    fun readStatus(): SingleFlatMap<Any?, Any?>

    fun setAccessPointStatus(status: AccessPointStatus): SingleFlatMap<Any?, Any?>
    /**
     * This is the only read typed with a domain result instead of Any?.
     */
    fun getWlanCredentials(): Single<WlanCredentials>
    fun scanNetworks(): SingleFlatMap<Any?, Any?>
}
