package de.melledor.spo.hunting.connectivity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.app.Activity
import android.app.Application
import android.location.LocationManager
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Puts a device stand-in (stubs/server/stubs/devices) behind Robolectric's Bluetooth shadows: the
 * adapter is on and the app may scan and connect, the device advertises [name], and its GATT
 * connection offers one service with [characteristics]. Reads answer [read]; a write goes to
 * [write], and what that answers comes back as a notification on [notify], where the device also
 * sends [greeting] once the app first subscribes to it on a connection. A write is answered with the
 * GATT status [writeStatus] gives.
 */
class BlePeripheral(
    app: Application,
    name: String,
    private val characteristics: Collection<UUID>,
    private val read: (UUID) -> ByteArray,
    private val write: (UUID, ByteArray) -> ByteArray?,
    private val notify: UUID? = null,
    private val greeting: ByteArray? = null,
    private val writeStatus: (UUID) -> Int = { BluetoothGatt.GATT_SUCCESS },
) {
    private val adapter = BluetoothAdapter.getDefaultAdapter()
    val device: BluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:55")
    private val record = name.toByteArray().let { byteArrayOf((it.size + 1).toByte(), 0x09) + it }
    var connections = 0
        private set

    init {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        shadowOf(adapter).setEnabled(true)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt -> serve(gatt) }
        (Shadow.extract(adapter.bluetoothLeScanner) as ShadowBluetoothLeScanner)
                .addScanResult(ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0))
    }

    /** Answers the legacy scans (BluetoothAdapter.startLeScan) running now. */
    fun advertise() = shadowOf(adapter).leScanCallbacks.forEach { it.onLeScan(device, -50, record) }

    private fun serve(gatt: BluetoothGatt) {
        connections++
        val shadow = Shadow.extract<ShadowBluetoothGatt>(gatt)
        val service = BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        characteristics.forEach { uuid ->
            service.addCharacteristic(BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE).apply {
                addDescriptor(BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
                // the shadow answers reads only of characteristics holding a value; Answering puts the device's in
                @Suppress("DEPRECATION")
                value = ByteArray(1)
            })
        }
        shadow.addDiscoverableService(service)
        service.characteristics.forEach { shadow.allowCharacteristicNotification(it) }
        val callback = Answering(shadow.gattCallback, service)
        shadow.setGattCallback(callback)
        later { callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED) }
    }

    /** The device answers after a short while, in order. */
    private val radio = Executors.newSingleThreadExecutor()

    private fun later(block: () -> Unit) = radio.execute { Thread.sleep(30); block() }

    /** The app's callback, with the device's answers put in: read values and write notifications. */
    private inner class Answering(private val app: BluetoothGattCallback, private val service: BluetoothGattService) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(gatt, status, newState)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
        private var greeted = false

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            app.onDescriptorWrite(gatt, descriptor, status)
            if (greeting != null && !greeted && descriptor.characteristic.uuid == notify) {
                greeted = true
                later { changed(gatt, descriptor.characteristic, greeting) }
            }
        }

        fun changed(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            @Suppress("DEPRECATION")
            characteristic.value = value
            app.onCharacteristicChanged(gatt, characteristic, value)
        }

        @Deprecated("the shadow calls the new form")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
                onCharacteristicRead(gatt, characteristic, characteristic.value ?: ByteArray(0), status)

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            val answer = read(characteristic.uuid)
            @Suppress("DEPRECATION")
            characteristic.value = answer
            app.onCharacteristicRead(gatt, characteristic, answer, status)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            @Suppress("DEPRECATION")
            val answer = write(characteristic.uuid, characteristic.value)
            app.onCharacteristicWrite(gatt, characteristic, writeStatus(characteristic.uuid))
            val target = notify?.let { service.getCharacteristic(it) } ?: return
            if (answer != null) later { changed(gatt, target, answer) }
        }
    }

    companion object {
        val CCC: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}

/**
 * The user allows what a product card asks before it looks for the device (the permissions are
 * granted with the peripheral): Bluetooth switched on, and location on.
 */
fun allowBluetooth(card: PermissionFragment<*>) {
    shadowOf(card.requireContext().getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    val activity = shadowOf(card.requireActivity())
    val enable = activity.nextStartedActivityForResult
    if (enable != null) activity.receiveResult(enable.intent, Activity.RESULT_OK, null)
    @Suppress("DEPRECATION")
    if (enable == null) card.onActivityResult(123, Activity.RESULT_OK, null)
}
