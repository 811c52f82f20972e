/*
 * Manages one BLE peripheral: it scans for the device, connects over GATT, finds the notify and
 * transmit characteristics, and sends requests one at a time through an observable message queue.
 * The request methods validate the connection, queue a message with its expected answer length and
 * a response handler, and return a deferred that the handler settles. The queue listener writes
 * the head message plus a two-byte CRC only while ready is true, and starts a timeout alarm.
 * onCharacteristicChanged matches each reply to the head and polls it. The status field's listener
 * starts or stops the connection manager, and disconnect tears everything down.
 */
package de.melledor.spo.hunting.connectivity.bluetooth

import android.app.AlarmManager
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

import at.melledor.ballistik_czso.consts.BallisticBC

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.connectivity.bluetooth.alarms.FindDeviceAlarm
import de.melledor.spo.hunting.connectivity.bluetooth.alarms.LegacyMessageAlarm
import de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.LegacyBluetoothConnectionManager
import de.melledor.spo.hunting.connectivity.models.victory.bt.BallisticUserBluetoothModel
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothErrorType
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothMessageStructure
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothScanInfo
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothStatus
import de.melledor.spo.hunting.connectivity.models.victory.bt.ObservableArrayDeque
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductTargetModeRes
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductUnitsInDeviceRes
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryButtonOrientationRes
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticUserModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryDisplayConfigurationsModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryMenuSettingsModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter
import de.melledor.spo.hunting.shared.exceptions.BluetoothException
import de.melledor.spo.hunting.R

import javax.inject.Inject

import org.jdeferred.DoneFilter
import org.jdeferred.Promise
import org.jdeferred.android.AndroidDeferredManager

import timber.log.Timber

/**
 * Acts as its own BluetoothGattCallback: connectWithScanInfo passes this to connectGatt, so
 * connection, discovery and notification events arrive in the overrides below.
 */
@Deprecated("Replaced by the functionalityBle module.")
class LegacyBluetoothController @Inject constructor(
    val context: Context,
    private val globalSettings: IGlobalSettings,
    private val ballisticService: IBallisticService,
) : BluetoothGattCallback(), ILegacyBluetoothConnector, ILegacyBluetoothTransmiter {

    /**
     * Created by connectToAddress. It is rejected here only while still pending: with
     * ConnectingThrowable by disconnect or startScan, and with TimeoutThrowable by
     * onFindDeviceTimeout.
     */
    var scanDeferred: Deferred<BluetoothScanInfo>? = null
    /**
     * Set by connectWithScanInfo. disconnect rejects it if it is still pending and then clears it.
     */
    var connectDeferred: Deferred<BluetoothScanInfo>? = null

    /**
     * Scan result of the current connection. Null means not connected, which validateConnection
     * reports as NotConnectedToPeripheral and which makes the queue listener fail the head
     * message.
     */
    var scanInfo: BluetoothScanInfo? = null
    /**
     * Serial requested by connectToAddress; cleared by disconnect.
     */
    var targetSerial: String? = null

    /**
     * Assigned by connectWithScanInfo and again in onServicesDiscovered; disconnected, closed and
     * nulled by disconnect.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Receives every outgoing frame. It is only set in onServicesDiscovered, so until discovery
     * finds the matching characteristic, validateConnection returns TxCharacteristicIsNil and
     * every request fails.
     */
    private var txCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Starts as Disconnected and is written by onConnectionStateChange, sendCommand,
     * updateFirmware and disconnect. Other values such as Working match neither branch of the
     * listener, so they leave the connection manager as it is.
     */
    private val status: ObservableField<BluetoothStatus> = ObservableField<BluetoothStatus>(BluetoothStatus.Disconnected).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Starts the connection manager once connected and stops its alarms once disconnected
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Reads the field itself rather than sender; the callback only ever watches this
                // field.
                val value = status.getFieldValue()
                when {
                    value == BluetoothStatus.Connected -> {
                        connectionManager.start()
                    }
                    value == BluetoothStatus.Disconnected -> {
                        connectionManager.disconnectAlarm.stop()
                        connectionManager.connectionAlarm.stop()
                        connectionManager.dialogAlarm.stop()
                    }
                }
            }
        })
    }

    /**
     * Queue head saved by disconnect just before the queue is cleared. The queue listener fails
     * its callback with NotConnectedToPeripheral when it sees an empty queue while Disconnected,
     * and then drops it.
     */
    private var pendingMessage: BluetoothMessageStructure? = null

    /**
     * Seven-digit code taken from the connected device's name. sendCommand compares against it,
     * and disconnect resets it.
     */
    private val deviceName = ObservableField<String>()

    /**
     * Returned by getSignalStrength; within this class it is only written when updateFirmware
     * resets it to 0.0.
     */
    private val progress = ObservableField<Double>(0.0)

    /**
     * Built with this controller. Its start and its three alarms are driven from the status
     * listener, disconnect and startConnectionManager.
     */
    private val connectionManager = LegacyBluetoothConnectionManager(context, this)

    /**
     * Message timeout alarm: the queue listener registers its receiver and schedules its
     * broadcast, and stopMessageTimer undoes both.
     */
    private val messageAlarm = LegacyMessageAlarm(context, this)
    /**
     * Scan timeout alarm: connectToAddress schedules it, and disconnect, startScan and
     * onFindDeviceTimeout cancel it.
     */
    val findDeviceAlarm = FindDeviceAlarm(context, this)

    /**
     * First-in, first-out list of requests whose head is the message in flight. The head stays
     * queued while its reply is awaited and is polled only when a reply, a timeout or a failed
     * send settles it. Every change runs the listener below, and that listener is what starts the
     * next write.
     */
    val messageQueue: ObservableArrayDeque<BluetoothMessageStructure> = ObservableArrayDeque<BluetoothMessageStructure>().apply {
        addOnListChangedCallback(object : ListChangedSingleHandler<BluetoothMessageStructure>() {
            override fun onChanged(sender: ObservableList<BluetoothMessageStructure>) {
                Timber.d("BLE onQueueChanged size:%d", sender.size)
                // Writes only when something is queued and no earlier write is waiting for its
                // reply; ready is that guard.
                if (messageQueue.size > 0 && ready) {
                    // Both are needed to write. Otherwise the head is failed at once, and the poll
                    // changes the queue, which runs this listener again for the next message.
                    if (scanInfo != null && txCharacteristic != null) {
                        // Cleared before writing, so the change events from messages added
                        // meanwhile cannot start a second write.
                        ready = false
                        Timber.d("BLE startMessageTimer ${messageQueue.peek().message.map { it.toString() }}")

                        // Starts the message timeout alarm
                        val action = LegacyMessageAlarm.action
                        // The receiver is registered on every send. stopMessageTimer unregisters
                        // it and ignores the IllegalArgumentException raised when it is not
                        // registered.
                        messageAlarm.context.registerReceiver(
                            messageAlarm.receiver,
                            IntentFilter(action),
                            Context.RECEIVER_EXPORTED
                        )
                        // The action and request code 689 must match the getBroadcast call in
                        // stopMessageTimer, otherwise AlarmManager.cancel would not find this
                        // alarm. An explicit mutability flag is required from Android 12 (S) on.
                        val broadcast = PendingIntent.getBroadcast(
                            messageAlarm.context,
                            689,
                            Intent(action),
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
                        )
                        if (broadcast != null) {
                            // A repeating, inexact alarm whose first firing comes about one
                            // interval from now. It keeps firing until stopMessageTimer cancels
                            // it.
                            messageAlarm.alarmManager?.setInexactRepeating(
                                AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis() + LegacyMessageAlarm.intervalMillis,
                                LegacyMessageAlarm.intervalMillis,
                                broadcast
                            )
                        }
                        // Frames the head message: a copy two bytes longer with crc[0] and crc[1]
                        // appended. For example, a 4-byte message is sent as 6 bytes, with crc[0]
                        // at index 4 and crc[1] at index 5. The head is only peeked, so it stays
                        // queued until its reply arrives.
                        txCharacteristic?.let {
                            val message = messageQueue.peek().message

                            val crc = CPLegacyBluetoothHelpers.computeCrc(message.size, message)
                            val fullMessage = message.copyOf(message.size + 2)
                            fullMessage[message.size] = crc[0]
                            fullMessage[message.size + 1] = crc[1]
                            it.value = fullMessage
                        }
                        // The boolean result of writeCharacteristic is only logged. The message
                        // stays at the head either way, until a reply or a timeout settles it.
                        Timber.d("BLE gatt.writeCharacteristic ${txCharacteristic?.value?.map { (it.toInt() and 0xFF).toByte().toString() }}")
                        Timber.d("BLE Written ${gatt?.writeCharacteristic(txCharacteristic)}")
                    } else {
                        // Polls the head and fails it with NotConnectedToPeripheral; the poll
                        // reruns this listener for whatever is queued next.
                        messageQueue.poll().callback.onResponse(null, BluetoothErrorType.NotConnectedToPeripheral)
                    }
                } else if (messageQueue.size == 0 && status.get() == BluetoothStatus.Disconnected) {
                    pendingMessage?.let {
                        it.callback?.onResponse(null, BluetoothErrorType.NotConnectedToPeripheral)
                        pendingMessage = null
                    }
                }
            }
        })
    }

    /**
     * True when no write is waiting for its reply. The queue listener clears it, and
     * onCharacteristicChanged and disconnect set it again.
     */
    private var ready = true

    /**
     * Null when the hardware has no Bluetooth adapter; the scan calls then do nothing because of
     * the safe calls.
     */
    val adapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /**
     * The same instance goes to startLeScan and stopLeScan, so stopLeScan can stop the scan that
     * startLeScan began.
     */
    val scanCallback = LegacyBluetoothScanCallback(this)

    /**
     * Tears down the connection and settles whatever was waiting on it. Order matters: status
     * becomes Disconnected before the queue is cleared, so the queue listener can fail the saved
     * head message. ready is reset last, so the next connection can send.
     */
    override fun disconnect() {
        Timber.d("BLE Clearing")

        connectionManager.disconnectAlarm.stop()
        connectionManager.connectionAlarm.stop()
        connectionManager.dialogAlarm.stop()

        // Also fires the status listener, which stops the same three alarms again.
        status.setFieldValue(BluetoothStatus.Disconnected)
        gatt?.disconnect()
        gatt?.close()
        gatt = null
        scanInfo = null
        findDeviceAlarm.cancel()

        // Only a pending deferred is rejected; one that has already settled stays as it is.
        if (scanDeferred?.isPending == true) {
            scanDeferred?.reject(ConnectingThrowable())
        }

        deviceName.setFieldValue("")
        // Keeps the in-flight head before clearing, so its caller can still be failed with
        // NotConnectedToPeripheral. The other queued messages are removed without their callbacks
        // being called here.
        pendingMessage = messageQueue.peek()
        messageQueue.clear()
        txCharacteristic = null

        if (connectDeferred?.isPending == true) {
            connectDeferred?.reject(ConnectingThrowable())
        }
        connectDeferred = null
        targetSerial = null

        ready = true
    }

    /**
     * Despite its name, this stops any running LE scan, rejects a pending scanDeferred with
     * ConnectingThrowable and cancels the find-device alarm.
     */
    override fun startScan() {
        try {
            adapter?.stopLeScan(scanCallback)
            if (scanDeferred?.isPending == true) {
                scanDeferred?.reject(ConnectingThrowable())
            }
        } catch (npe: NullPointerException) {
            // If stopLeScan throws a NullPointerException, the pending scanDeferred is not
            // rejected, but the alarm below is still cancelled.
            Timber.Forest.e(npe, "Can't stop scan. Unexpected NullPointerException")
        }
        findDeviceAlarm.cancel()
    }

    /**
     * Queues a single settings frame. A 7-byte answer is expected, so the CRC check covers its
     * first 5 bytes. A BluetoothResponseHandler settles the returned deferred.
     */
    override fun sendMenuSettings(
        sender: String,
        model: VictoryMenuSettingsModel,
    ): org.jdeferred.Deferred<*, *, *> {
        Timber.d("setSettings started")

        val error = validateConnection(sender)

        val deferred = Deferred<Any?>()

        if (error == null) {
            // A fixed four-byte header followed by six one-byte model fields. toByte keeps only
            // the low 8 bits, so for example a brightness of 300 is sent as 44.
            messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    byteArrayOf(
                        0x02.toByte(),
                        0x13.toByte(),
                        0x00.toByte(),
                        0x06.toByte(),
                        model.displayBrightness.toByte(),
                        model.favouriteBallistic.toByte(),
                        model.favouriteResultDisplay.toByte(),
                        ConnectedProductUnitsInDeviceRes.fromDomain(model.unitsInDevice).id.toByte(),
                        ConnectedProductTargetModeRes.fromDomain(model.targetMode).id.toByte(),
                        VictoryButtonOrientationRes.fromDomain(model.buttonOrientation).id.toByte(),
                    ),
                    0x07,
                    BluetoothResponseHandler(deferred, 7)
                )
            )
        } else {
            // The rejection carries only the enum name, for example NotConnectedToPeripheral, as
            // in every request method here.
            deferred.reject(BluetoothException(error.name))
        }

        return deferred
    }

    /**
     * Encodes up to three user configurations into one 14-byte frame. After the four header bytes,
     * the fifth byte equals the number of configurations. Each configuration then takes three
     * bytes: 0x01, the setting2 id and the setting3 id. Unused slots are filled with zeros, and a
     * null setting id is sent as 0.
     */
    override fun sendDisplayConfiguration(
        sender: String,
        model: VictoryDisplayConfigurationsModel,
    ): org.jdeferred.Deferred<*, *, *> {
        Timber.d("setResultDisplay started")

        val error = validateConnection(sender)

        val deferred = Deferred<Any?>()

        if (error == null) {
            // Example: configurations with ids (3, 4) and (null, 5) give 02 12 00 0A 02 01 03 04
            // 01 00 05 00 00 00. An empty list, or one with more than three entries, gives an
            // empty array.
            val message = when {
                model.userConfigurations.isEmpty() -> byteArrayOf()
                model.userConfigurations.size == 1 -> {
                    byteArrayOf(
                        0x02.toByte(),
                        0x12.toByte(),
                        0x00.toByte(),
                        0x0A.toByte(),
                        0x01.toByte(),
                        0x01.toByte(),
                        model.userConfigurations[0].setting2?.id?.toByte()
                            ?: 0x00.toByte(),
                        model.userConfigurations[0].setting3?.id?.toByte()
                            ?: 0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                    )
                }
                model.userConfigurations.size == 2 -> {
                    byteArrayOf(
                        0x02.toByte(),
                        0x12.toByte(),
                        0x00.toByte(),
                        0x0A.toByte(),
                        0x02.toByte(),
                        0x01.toByte(),
                        model.userConfigurations[0].setting2?.id?.toByte()
                            ?: 0x00.toByte(),
                        model.userConfigurations[0].setting3?.id?.toByte()
                            ?: 0x00.toByte(),
                        0x01.toByte(),
                        model.userConfigurations[1].setting2?.id?.toByte()
                            ?: 0x00.toByte(),
                        model.userConfigurations[1].setting3?.id?.toByte()
                            ?: 0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                    )
                }
                model.userConfigurations.size == 3 -> {
                    byteArrayOf(
                        0x02.toByte(),
                        0x12.toByte(),
                        0x00.toByte(),
                        0x0A.toByte(),
                        0x03.toByte(),
                        0x01.toByte(),
                        model.userConfigurations[0].setting2?.id?.toByte()
                            ?: 0x00.toByte(),
                        model.userConfigurations[0].setting3?.id?.toByte()
                            ?: 0x00.toByte(),
                        0x01.toByte(),
                        model.userConfigurations[1].setting2?.id?.toByte()
                            ?: 0x00.toByte(),
                        model.userConfigurations[1].setting3?.id?.toByte()
                            ?: 0x00.toByte(),
                        0x01.toByte(),
                        model.userConfigurations[2].setting2?.id?.toByte()
                            ?: 0x00.toByte(),
                        model.userConfigurations[2].setting3?.id?.toByte()
                            ?: 0x00.toByte(),
                    )
                }
                else -> {
                    byteArrayOf()
                }
            }

            // Queued even when the message is empty. The listener still appends the two CRC bytes,
            // so an empty message goes out as just its 2-byte CRC.
            messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    message,
                    0x07,
                    BluetoothResponseHandler(deferred, 2)
                )
            )
        } else {
            deferred.reject(BluetoothException(error.name))
        }

        return deferred
    }

    /**
     * Queues one message per model. Each message gets its own deferred from a shared array, which
     * BallisticResponseHandler receives along with its index. The returned deferred resolves to
     * true once all of them resolve, and is rejected through DeferredRejectCallback as soon as any
     * one fails.
     */
    override fun sendBallisticProfiles(
        sender: String,
        models: List<VictoryBallisticUserModel>
    ): org.jdeferred.Deferred<Boolean, Throwable, Int> {
        Timber.d("addBallistics started")

        val error = validateConnection(sender)

        val deferred = Deferred<Boolean>()

        if (error == null) {
            if (models.isNotEmpty()) {
                val manager = AndroidDeferredManager()
                val size = models.size
                // All deferreds are created before anything is queued, so every handler holds the
                // complete array.
                val deferreds = Array(size) { Deferred<Any?>() }
                for (index in 0 until size) {
                    val model = models[index]
                    Timber.d("createBallisticByteMessage started")

                    val idBytes = CPLegacyBluetoothHelpers.intToBytes(model.id.toInt())
                    val bcBytes = CPLegacyBluetoothHelpers.floatToBytes(model.bc)
                    val v0Bytes = CPLegacyBluetoothHelpers.floatToBytes(model.v0)
                    val gxByte = model.gx.calculationValue.toByte()
                    val sightInRangeBytes = CPLegacyBluetoothHelpers.floatToBytes(model.sightInRange)
                    val scopeHeightBytes = CPLegacyBluetoothHelpers.floatToBytes(model.scopeHeight)
                    val clicksBytes = CPLegacyBluetoothHelpers.floatToBytes(model.clicks)

                    messageQueue.add(
                        BluetoothMessageStructure(
                            sender,
                            byteArrayOf(),
                            0x07,
                            BallisticResponseHandler(index, 1, deferreds)
                        )
                    )
                }
                // Joins every per-profile deferred; the failure of any single profile fails the
                // combined promise.
                val promise = manager
                    .`when`(*deferreds)
                    .fail(DeferredRejectCallback(deferred, 1))

                promise.onDone {
                    deferred.resolve(true)
                }
            } else {
                // An empty list resolves at once without contacting the device.
                deferred.resolve(true)
            }
        } else {
            deferred.reject(BluetoothException(error.name))
        }

        return deferred
    }

    /**
     * Stores the scan result and opens a GATT connection with autoConnect set to false and this
     * controller as callback. Within this class the returned deferred is only settled by
     * disconnect, which rejects it. If the scan info has no device, gatt becomes null.
     */
    override fun connectWithScanInfo(result: BluetoothScanInfo): Deferred<BluetoothScanInfo> {
        this.scanInfo = result

        val deferred = Deferred<BluetoothScanInfo>()
        connectDeferred = deferred

        gatt = this.scanInfo?.device?.connectGatt(context, false, this)

        return deferred
    }

    /**
     * Resets progress and validates the connection. It then marks the status Working and queues
     * the bootloader request, and FirmwareUpdatePipe continues from that request's result with
     * this controller, the sender and the returned deferred.
     */
    override fun updateFirmware(sender: String): Promise<Boolean, Throwable, Int> {
        Timber.d("updateFirmware started")

        this.progress.set(0.0)

        val error = validateConnection(sender)

        val deferred = Deferred<Boolean>()

        return if (error == null) {
            // Working matches neither branch of the status listener, so the connection manager
            // keeps running while the update is in progress.
            status.setFieldValue(BluetoothStatus.Working)

            setBootloaderMode(sender).then(FirmwareUpdatePipe(this, sender, deferred, 0))

            deferred
        } else {
            deferred.reject(BluetoothException(error.name)).onDone {
                status.setFieldValue(BluetoothStatus.Connected)
            }
        }
    }

    /**
     * Starts an LE scan and schedules the find-device alarm, then returns a fresh scanDeferred.
     * onFindDeviceTimeout rejects it with TimeoutThrowable if it is still pending.
     */
    override fun connectToAddress(targetSerial: String?): Deferred<BluetoothScanInfo> {
        this.targetSerial = targetSerial

        scanDeferred = Deferred<BluetoothScanInfo>()

        adapter?.startLeScan(scanCallback)

        // Starts the find device timeout alarm
        val action = FindDeviceAlarm.action
        // Registers the receiver on every call; the action and request code 690 keep this alarm
        // apart from the message alarm, which uses 689.
        findDeviceAlarm.context.registerReceiver(
            findDeviceAlarm.receiver,
            IntentFilter(action),
            Context.RECEIVER_EXPORTED
        )
        // The flag rule is the same as for the message alarm.
        val broadcast = PendingIntent.getBroadcast(
            findDeviceAlarm.context,
            690,
            Intent(action),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )
        if (broadcast != null) {
            findDeviceAlarm.alarmManager?.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + FindDeviceAlarm.timeoutMillis,
                FindDeviceAlarm.timeoutMillis,
                broadcast
            )
        }

        // The fallback only satisfies the nullable type; scanDeferred was assigned just above.
        return scanDeferred ?: Deferred<BluetoothScanInfo>()
    }

    /**
     * Ignores the characteristic passed in. It walks every service and reads the one whose UUID
     * equals notifyUuid, then matches that reply to the queue head by its first three bytes. A
     * matching reply is classified and the head is polled with either a result or an error. A
     * reply that does not match leaves the head queued.
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        val connectionService = gatt.services
        val iterator = connectionService.iterator()
        Timber.d("BLE Characteristic Changed")
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        while (iterator.hasNext()) {
            for (characteristic in iterator.next().characteristics) {
                if (characteristic.uuid.toString() == notifyUuid) {
                    Timber.d("BLE CHANEL_LISTEN_ID %d", messageQueue.size)
                    val response = characteristic.value
                    Timber.d("BLE response ${response.map { (it.toInt() and 0xFF).toByte().toString() }}")

                    if (messageQueue.size > 0) {
                        messageQueue.peek().let { messageQueueBody ->

                            if (response[0] == messageQueueBody.message[0] && response[1] == messageQueueBody.message[1] && response[2] == messageQueueBody.message[2]) {
                                // The CRC is computed over the first expectedAnswerLength minus 2
                                // bytes, for example 5 bytes of a 7-byte answer. It is compared
                                // byte-swapped: computed[1] against the second-to-last byte and
                                // computed[0] against the last one. The !! throws if the message
                                // has no expected length.
                                val computedCRC = CPLegacyBluetoothHelpers.computeCrc(messageQueueBody.expectedAnswerLength!! - 2, response)

                                // The checks run in order and the first one that holds wins. A
                                // reply starting with 0x02 whose byte 4 is 0 is reported as
                                // WrongAnswerBody even when its checksum is wrong. A checksum
                                // mismatch is reported before a length mismatch.
                                when {
                                    response[0].toInt() == 0x02 && response[4].toInt() == 0x00 -> {
                                        // Victory answer with status 0
                                        messageQueue.poll().callback.onResponse(null, BluetoothErrorType.WrongAnswerBody)
                                    }
                                    response[response.size - 2] != computedCRC[1] || response[response.size - 1] != computedCRC[0] -> {
                                        // Wrong checksum
                                        messageQueue.poll().callback.onResponse(null, BluetoothErrorType.WrongChecksum)
                                    }
                                    response.size != messageQueueBody.expectedAnswerLength -> {
                                        // Wrong length
                                        messageQueue.poll().callback.onResponse(null, BluetoothErrorType.WrongAnswerLength)
                                    }
                                    else -> {
                                        // Ok
                                        messageQueue.poll().callback.onResponse(response, null)
                                    }
                                }
                            }

                            // Runs whenever there was a head, even if the reply did not match it,
                            // so a stray notification also stops the timeout of the message still
                            // queued.
                            stopMessageTimer()
                            // Receives the peeked head, which the branches above may already have
                            // polled.
                            restartRefreshing(messageQueueBody)
                        }
                    }
                }
                // Runs once for every characteristic examined, so any notification from a device
                // that exposes characteristics re-enables sending.
                ready = true
            }
        }
    }

    /**
     * Rebuilds a PendingIntent with the same action, request code 689 and flags as the one the
     * queue listener scheduled, so that cancel matches it; then it unregisters the receiver.
     */
    private fun stopMessageTimer() {
        val intent = Intent(LegacyMessageAlarm.action)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        val broadcast = PendingIntent.getBroadcast(messageAlarm.context, 689, intent, flags)
        if (broadcast != null) {
            messageAlarm.alarmManager?.cancel(broadcast)
        }
        try {
            messageAlarm.context.unregisterReceiver(messageAlarm.receiver)
        } catch (e: IllegalArgumentException) {
            // The receiver was not registered
        }
    }

    private fun restartRefreshing(
        messageQueueBody: BluetoothMessageStructure,
    ) {
        val size = messageQueue.size
        Timber.d("BLE restartRefreshing size:%d", messageQueue.size)
        // Compares the finished message with a new empty array through equals. Only when that
        // holds and the queue is empty does it restart the connection alarm, by stopping and then
        // starting it.
        if (size == 0 && messageQueueBody.message?.equals(byteArrayOf()) == true) {
            val connectionAlarm = connectionManager.connectionAlarm
            Timber.d("ConnectionAlarm: restart")
            connectionAlarm.stop()
            connectionAlarm.start()
        }
    }

    /**
     * A successful connect sets Connected, starts service discovery and stores the seven-digit
     * code from the device name. DISCONNECTED or DISCONNECTING runs disconnect whatever the status
     * code is. Any other combination does nothing, including STATE_CONNECTED with a non-success
     * status.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newStatus: Int) {
        Timber.d("Connection state changed -> Status: $status , new status: $newStatus")
        when {
            status == BluetoothGatt.GATT_SUCCESS && newStatus == BluetoothProfile.STATE_CONNECTED -> {
                // The status parameter shadows the field, so this.status is needed; setting
                // Connected starts the connection manager through the status listener.
                this.status.setFieldValue(BluetoothStatus.Connected)
                // The result arrives in onServicesDiscovered, which sets txCharacteristic; until
                // then every request fails validation.
                gatt.discoverServices()

                gatt.device?.let {
                    it.name?.let { name ->
                        this.deviceName.set(CPLegacyBluetoothHelpers.extractSevenDigitCode(name))
                    }
                }
            }
            // disconnect sets Disconnected itself, so the alarms are stopped here too.
            newStatus == BluetoothProfile.STATE_DISCONNECTED || newStatus == BluetoothProfile.STATE_DISCONNECTING -> {
                disconnect()
            }
            else -> {
                // Intentionally empty
            }
        }
    }

    /**
     * Enables notifications on the notify and transmit characteristics. When it finds the transmit
     * characteristic, it also stores that characteristic and gatt, then queues the connection-id
     * message. The status argument is only logged, so the listed services are walked even after a
     * failed discovery.
     */
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        Timber.d("Services Discovered -> Status: %s", status)

        gatt.services?.forEach { service ->
            service.characteristics?.forEach { characteristic ->
                when (characteristic.uuid.toString()) {
                    notifyUuid -> {
                        gatt.setCharacteristicNotification(
                            characteristic,
                            true
                        )
                    }
                    emptyUuid -> {
                        this.gatt = gatt
                        // Must be set before validateConnection below, which would otherwise
                        // return TxCharacteristicIsNil.
                        this.txCharacteristic = characteristic
                        gatt.setCharacteristicNotification(
                            characteristic,
                            true
                        )

                        Timber.d("BLE setConnectionID")
                        // setConnectionID
                        val error = validateConnection(null)

                        val deferred = Deferred<Any?>()

                        if (error == null) {
                            // When no value is stored, the current Unix time in seconds, truncated
                            // to Int, is saved and used, so later connections send the same value.
                            var decimalPlaces = globalSettings.getDecimalPlaces()
                            if (decimalPlaces == null) {
                                decimalPlaces =
                                    (System.currentTimeMillis() / 1000).toInt()

                                globalSettings.setDecimalPlaces(decimalPlaces)
                            }

                            // Concatenating onto an empty array leaves just the bytes from
                            // intToBytes.
                            val message = CPLegacyBluetoothHelpers.concatBytes(
                                byteArrayOf(),
                                CPLegacyBluetoothHelpers.intToBytes(decimalPlaces)
                            )

                            Timber.d("BLE add to queue")
                            // Queued with an empty sender and an expected answer length of 7.
                            // Inside this lambda, this is the controller, so BytesSyncEmitter
                            // receives the controller rather than a sender string.
                            messageQueue.add(
                                BluetoothMessageStructure(
                                    "",
                                    message.toTypedArray().toByteArray(),
                                    7,
                                    BytesSyncEmitter(5, this, deferred)
                                )
                            )
                        } else {
                            Timber.d("BLE isError != null")
                            deferred.reject(BluetoothException(error.name))
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues a request that expects a 9-byte answer and returns a String deferred, which
     * BluetoothResponseHandler settles.
     */
    override fun readCharacteristic(sender: String): Promise<String, Throwable, Int> {
        Timber.d("BLE getFirmwareVersion started")

        val error = validateConnection(sender)

        val deferred = Deferred<String>()

        return if (error == null) {
            messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    byteArrayOf(),
                    0x09,
                    BluetoothResponseHandler(deferred, 5)
                )
            )

            deferred
        } else {
            // The DoneFilter only adapts the promise type; it never runs, because the promise is
            // already rejected.
            deferred.reject(BluetoothException(error.name)).then(DoneFilter<String, String> { it.toString() })
        }
    }

    /**
     * Sends nothing to the device. It sets Connected when serialNumber equals the stored device
     * code and Disconnected otherwise, which makes the status listener start the connection
     * manager or stop its alarms. GATT is not closed here.
     */
    override fun sendCommand(serialNumber: String) {
        status.setFieldValue(
            if (deviceName.getFieldValue() == serialNumber) {
                BluetoothStatus.Connected
            } else {
                BluetoothStatus.Disconnected
            }
        )
    }

    /**
     * Returns the progress field that updateFirmware resets, not an RSSI reading.
     */
    override fun getSignalStrength(): ObservableField<Double> {
        return progress
    }

    /**
     * Rejects a scan that is still pending and only then cancels the alarm. If the scan has
     * already settled, the alarm stays until disconnect or startScan cancels it.
     */
    override fun onFindDeviceTimeout() {
        if (scanDeferred?.isPending == true) {
            scanDeferred?.reject(TimeoutThrowable())
            findDeviceAlarm.cancel()
        }
    }

    /**
     * Returns the companion's mutable firmwareVersion string, not a Bluetooth address.
     */
    override fun getDeviceAddress(): String {
        return firmwareVersion
    }

    override fun startConnectionManager() {
        connectionManager.start()
    }

    /**
     * Polls the head and fails it with Timeout. It neither cancels the alarm nor changes ready.
     */
    override fun onMessageTimeout() {
        Timber.d("BLE messageTimer size:%d", messageQueue.size)
        if (messageQueue.size > 0) {
            messageQueue.poll().callback.onResponse(null, BluetoothErrorType.Timeout)
        }
    }

    /**
     * Expects a 7-byte answer; the rejection on a validation error matches the other request
     * methods.
     */
    override fun getUsageDataCount(sender: String): org.jdeferred.Deferred<*, *, *> {
        Timber.d("getUsageDataCount started")

        val error = validateConnection(sender)

        val deferred = Deferred<Any?>()

        if (error == null) {
            messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    byteArrayOf(),
                    0x07,
                    BluetoothResponseHandler(deferred, 3)
                )
            )
        } else {
            deferred.reject(BluetoothException(error.name))
        }

        return deferred
    }

    /**
     * Expects a 16-byte answer, and BytesSyncEmitter receives the sender. The early return and the
     * final return give the same deferred.
     */
    override fun getUsageDataOldest(sender: String): org.jdeferred.Deferred<*, *, *> {
        Timber.d("getUsageDataOldest started")

        val error = validateConnection(sender)

        val deferred = Deferred<Any?>()

        if (error == null) {
            messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    byteArrayOf(),
                    0x10,
                    BytesSyncEmitter(6, sender, deferred)
                )
            )

            return deferred
        } else {
            deferred.reject(BluetoothException(error.name))
        }

        return deferred
    }

    /**
     * Expects a 20-byte answer, so the CRC is checked over its first 18 bytes.
     */
    override fun getMeasureInfo(sender: String): org.jdeferred.Deferred<*, *, *> {
        Timber.d("getMeasureInfo started")

        val error = validateConnection(sender)

        val deferred = Deferred<Any?>()

        if (error == null) {
            messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    byteArrayOf(),
                    0x14,
                    BluetoothResponseHandler(deferred, 6)
                )
            )
        } else {
            deferred.reject(BluetoothException(error.name))
        }

        return deferred
    }

    /**
     * Expects a 7-byte answer; the same empty message is sent as by several other requests, which
     * differ only by handler and answer length.
     */
    override fun deleteAllBallistics(sender: String): org.jdeferred.Deferred<*, *, *> {
        Timber.d("deleteAllBallistics started")

        val error = validateConnection(sender)

        val deferred = Deferred<Any?>()

        if (error == null) {
            messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    byteArrayOf(),
                    0x07,
                    BluetoothResponseHandler(deferred, 4)
                )
            )
        } else {
            deferred.reject(BluetoothException(error.name))
        }

        return deferred
    }

    override fun getDeviceName(): ObservableField<String> {
        return this.deviceName
    }

    /**
     * Expects a 16-byte answer, settled through BluetoothResponseHandler.
     */
    override fun requestStatus(sender: String): org.jdeferred.Deferred<*, *, *> {
        Timber.d("getResultDisplay started")

        val error = validateConnection(sender)

        val deferred = Deferred<Any?>()

        if (error == null) {
            messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    byteArrayOf(),
                    0x10,
                    BluetoothResponseHandler(deferred, 0)
                )
            )
        } else {
            deferred.reject(BluetoothException(error.name))
        }

        return deferred
    }

    /**
     * Expects a 26-byte answer, so the CRC is checked over its first 24 bytes.
     */
    override fun getSensorPressureAndTemperature(sender: String): org.jdeferred.Deferred<*, *, *> {
        Timber.d("getSensorPressureAndTemperature started")

        val error = validateConnection(sender)

        val deferred = Deferred<Any?>()

        if (error == null) {
            messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    byteArrayOf(),
                    0x1A,
                    BluetoothResponseHandler(deferred, 1)
                )
            )
        } else {
            deferred.reject(BluetoothException(error.name))
        }

        return deferred
    }

    /**
     * Expects an 18-byte answer, so the CRC is checked over its first 16 bytes.
     */
    override fun requestDeviceInfo(sender: String): org.jdeferred.Deferred<*, *, *> {
        Timber.d("getSettings started")

        val error = validateConnection(sender)

        val deferred = Deferred<Any?>()

        if (error == null) {
            messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    byteArrayOf(),
                    0x12,
                    BluetoothResponseHandler(deferred, 8)
                )
            )
        } else {
            deferred.reject(BluetoothException(error.name))
        }

        return deferred
    }

    /**
     * getBallisticsCount queues the count request, and CountDoneFilter turns the count into a
     * promise of the profile list read from the device. DeferredRejectCallback and
     * DeferredResolveCallback pass a failure or the result on to deferred. thenPipe then fetches
     * the stored profiles from ballisticService and merges both lists.
     */
    override fun fetchBallisticProfiles(sender: String): Promise<List<VictoryBallisticUserModel>, Throwable, Int> {
        Timber.d("getBallistics started")

        val error = validateConnection(sender)

        return if (error == null) {
            val deferred = Deferred<List<BallisticUserBluetoothModel>>()
            AndroidDeferredManager()
                .`when`(
                    getBallisticsCount(sender)
                        .then<Promise<List<BallisticUserBluetoothModel>, Throwable, Int>, Throwable, Int>(CountDoneFilter(this, sender))
                        .fail(DeferredRejectCallback<Throwable>(deferred, 0))
                        .then(DeferredResolveCallback<Promise<List<BallisticUserBluetoothModel>, Throwable, Int>>(deferred, 0))
                )

            // Merges by id. The device supplies every ballistic value, and the service supplies
            // only the name.
            deferred.thenPipe { bluetoothBallistics ->
                ballisticService.fetchProfiles().thenMap { result ->
                    bluetoothBallistics.sortedBy {
                        // Sorts by device slot, so positions 3, 1, 2 come out as 1, 2, 3.
                        it.positionInDevice
                    }.map {
                        val item = result.find { internalItem ->
                            internalItem.id == it.id
                        }

                        // A device profile whose id matches no stored profile still appears, under
                        // the default name resource. gx is converted with
                        // BallisticBC.getByApiValue.
                        VictoryBallisticUserModel(
                            id = it.id,
                            name = item?.name ?: context.getString(R.string.conn_user_ballistic_default_name),
                            bc = it.bc,
                            v0 = it.v0,
                            gx = BallisticBC.getByApiValue(it.gx),
                            sightInRange = it.sightInRange,
                            scopeHeight = it.scopeHeight,
                            clicks = it.clicks,
                            positionInDevice = it.positionInDevice,
                        )
                    }
                }
            }
        } else {
            Deferred<List<VictoryBallisticUserModel>>().reject(BluetoothException(error.name))
        }
    }

    override fun getBluetoothStatus(): ObservableField<BluetoothStatus> {
        return status
    }

    private fun getBallisticsCount(sender: String): org.jdeferred.Deferred<Int, Throwable, Int> {
        Timber.d("getBallisticsCount started")

        val error = validateConnection(sender)

        val deferred = Deferred<Int>()

        if (error == null) {
            messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    byteArrayOf(),
                    0x07,
                    BluetoothResponseHandler(deferred, 9)
                )
            )
        } else {
            deferred.reject(BluetoothException(error.name))
        }

        return deferred
    }

    /**
     * Returns the first check that fails, in this order: no scan info, RSSI below -700, no
     * transmit characteristic, and then, only when a serial is given, a mismatch with the
     * seven-digit code of the scanned device's name. Null means the request may be queued.
     */
    fun validateConnection(serialNumber: String?): BluetoothErrorType? {
        val scanInfo = this.scanInfo

        return when {
            scanInfo == null -> {
                BluetoothErrorType.NotConnectedToPeripheral
            }
            // Example: RSSI -80 passes this check and RSSI -701 fails it; -700 itself passes.
            scanInfo.rssi < -700 -> {
                BluetoothErrorType.RrsiTooLow
            }
            txCharacteristic == null -> {
                BluetoothErrorType.TxCharacteristicIsNil
            }
            serialNumber != null && serialNumber != CPLegacyBluetoothHelpers.extractSevenDigitCode(
                this.scanInfo?.device?.name
            ) -> {
                BluetoothErrorType.ConnectedToAnotherDevice
            }
            else -> null
        }
    }

    /**
     * Queued first by updateFirmware; it expects a 7-byte answer, and its result drives
     * FirmwareUpdatePipe.
     */
    private fun setBootloaderMode(sender: String): org.jdeferred.Deferred<Any?, Throwable, Int> {
        Timber.d("setBootloaderMode started")

        val error = validateConnection(sender)

        val deferred = Deferred<Any?>()

        if (error == null) {
            messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    byteArrayOf(),
                    0x07,
                    BluetoothResponseHandler(deferred, 10)
                )
            )
        } else {
            deferred.reject(BluetoothException(error.name))
        }

        return deferred
    }

    companion object {

        const val deviceNameFilter = "MELLEDOR Victory RF"

        @Suppress("MemberVisibilityCanBePrivate")
        @JvmField
        var firmwareVersion = "1.0.1"

        /**
         * Starts with the same value as firmwareVersion but is constant, so reassigning
         * firmwareVersion does not change it.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        const val firmwareVersionConst = "1.0.1"
        /**
         * Compared with characteristic UUID strings in onServicesDiscovered to pick the transmit
         * characteristic.
         */
        const val emptyUuid = ""
        /**
         * Compared in onServicesDiscovered to enable notifications, and in onCharacteristicChanged
         * to find the reply characteristic.
         */
        const val notifyUuid = ""

        const val firmwareFileName = "firmware.bin"
    }
}
