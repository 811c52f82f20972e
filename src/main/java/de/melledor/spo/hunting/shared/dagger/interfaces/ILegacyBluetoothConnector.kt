package de.melledor.spo.hunting.shared.dagger.interfaces

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothScanInfo
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothStatus
import org.jdeferred.Promise

/**
 * Connect calls return a Deferred for the caller to wait on. Status, device name and signal
 * strength are observable fields that update in place.
 */
interface ILegacyBluetoothConnector {
    fun getBluetoothStatus() : ObservableField<BluetoothStatus>
    fun startScan()
    fun disconnect()
    /** Starts the timeouts of a connection again, as when the user keeps a long connection. */
    fun startConnectionManager()
    fun connectWithScanInfo(scanInfo : BluetoothScanInfo) : Deferred<BluetoothScanInfo>
    fun connectToAddress(address : String?): Deferred<BluetoothScanInfo>
    fun getDeviceName() : ObservableField<String>
    fun sendCommand(command: String)
    fun getDeviceAddress(): String
    fun getSignalStrength(): ObservableField<Double>
    /** Called by the find-device alarm when no device turned up in time. */
    fun onFindDeviceTimeout()
    /** Called by the message alarm when the message at the head of the queue got no answer. */
    fun onMessageTimeout()

    /**
     * The characteristic is named by a string. The value comes back as text, failures as
     * Throwable, and progress as Int.
     */
    fun readCharacteristic(characteristic: String): Promise<String, Throwable, Int>
}
