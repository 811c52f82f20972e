/*
 * Drives one BLE device through IBluetoothController: each operation reads or writes one GATT
 * characteristic from DelhiCharacteristics.Product and decodes the reply bytes into a typed value
 * inside an Rx Single. Connection setup reports its outcome through a PublishSubject exposed by
 * observeNotifications, and disconnect tears down the shared CompositeDisposable together with the
 * controller's data. The larger operations chain these primitives strictly in sequence:
 * getSyncData and setSyncData walk the global settings, then the colour palettes, then profiles 0
 * to 3. Before touching any per-profile characteristic, a step writes the selected profile index,
 * and profileCharacteristic then picks either the current-profile UUID or the other-profile UUID.
 * Byte layouts such as little endian integers and floats, bit-packed OSD flags, and four-byte
 * colour entries are built and parsed locally.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import com.polidea.rxandroidble2.RxBleConnection
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.ble.utils.BleConnectionStatus
import de.melledor.spo.hunting.ble.utils.BluetoothModel
import de.melledor.spo.hunting.ble.utils.bleExceptions.BleAlreadyConnectedDeviceException
import de.melledor.spo.hunting.ble.utils.controller.IBluetoothController
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLanguage
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiOSDElementsVisibility
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeZone
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomBehaviour
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.models.delhi.api.ColorModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.CustomColorScheme
import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDataModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDiagnosticFromDeviceDataModel
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiSettingsCache
import de.melledor.spo.hunting.shared.tools.smallerThan
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import io.reactivex.functions.Function6
import io.reactivex.functions.Function8
import io.reactivex.subjects.PublishSubject
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.text.Charsets
import org.joda.time.DateTime

/**
 * Bound as a singleton, so connectionSubject and disposables are shared by every injector of this
 * class. A disconnect from any caller cancels connection subscriptions started by any other
 * caller.
 */
@Singleton
class DelhiBleController @Inject constructor(
    internal val bleController: IBluetoothController,
    private val bleGlobalConnectionNotifier: BleGlobalConnectionChecker,
    internal val settingsCache: ICPDelhiSettingsCache,
) : IDelhiBluetoothController {

    /**
     * Taken from bleController once at construction and exposed unchanged; readDeviceInfo hands
     * its finished model to bleController.publishModel rather than emitting here directly.
     */
    internal val bluetoothModels: Observable<BluetoothModel> = bleController.observeCurrentDevice()
    /**
     * Shared by observeConnectionState and isDelhiConnected. The sync chains wait on this stream,
     * because isDelhiConnected zips it.
     */
    internal val connectionStates = bleController.getConnectionState()
    /**
     * A PublishSubject has no replay. A subscriber that attaches after establishConnection has
     * already finished misses the Success or Error it published.
     */
    private val connectionSubject = PublishSubject.create<BleConnectionStatus>()
    /**
     * hide() hands out a plain Observable, so callers of observeNotifications cannot cast it back
     * to a subject and push statuses themselves.
     */
    private val connectionStatuses = connectionSubject.hide()
    /**
     * Holds every subscription made by establishConnection. clear() in disconnect disposes them
     * but leaves the container usable for the next connection, which dispose() would not.
     */
    internal val disposables = CompositeDisposable()

    /**
     * The cleanup runs whether the access point flag reads true or false, because the boolean is
     * not inspected. If the read itself fails, doOnError performs the same cleanup, and the error
     * still reaches the subscriber.
     */
    override fun disconnect(): Completable {
        return checkAccessPointEnabled()
            .flatMapCompletable {
                Completable.fromAction {
                    // Clearing first disposes the establishConnection subscription, so nothing it
                    // would emit after the teardown reaches connectionSubject.
                    disposables.clear()
                    bleController.clearBleData()
                }
            }
            .doOnError {
                // Mirrors the success path. doOnError only observes, so the caller still receives
                // the failure after the cleanup has run.
                disposables.clear()
                bleController.clearBleData()
            }
    }

    /**
     * Returns nothing; callers learn the outcome only from observeNotifications. isConnected() is
     * evaluated once, at call time, because Single.just takes an already computed value. If
     * another device is already connected, an Error carrying BleAlreadyConnectedDeviceException is
     * published and no connection is attempted. A null name falls back to the same "MELLEDOR_DTI6"
     * text that isDelhiConnected looks for.
     */
    override fun establishConnection(deviceName: String?) {
        val disposable = Single.just(bleGlobalConnectionNotifier.isConnected())
            .timeout(60L, TimeUnit.SECONDS)
            .flatMapObservable { isAnyDeviceConnected ->
                if (isAnyDeviceConnected) Observable.error<RxBleConnection>(BleAlreadyConnectedDeviceException())
                else bleController.establishConnection(deviceName ?: "MELLEDOR_DTI6")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapSingle {
                val device = bleController.getDevice()?.bluetoothDevice
                device?.bondState
                // Each RxBleConnection the controller emits maps to one Unit on the main thread.
                // Every connection emission therefore publishes one Success, and the connection
                // object itself is not kept here.
                Completable.complete().andThen(Single.just(Unit))
            }
            .subscribe(
                { connectionSubject.onNext(BleConnectionStatus.Success) },
                { connectionSubject.onNext(BleConnectionStatus.Error(it)) }
            )
        // Every call adds another subscription, and none is removed until disconnect clears them
        // all.
        disposables.add(disposable)
    }

    override fun observeConnectionState(): Observable<BleConnectionState> {
        return connectionStates
    }

    /**
     * Emits only the Success and Error statuses produced by establishConnection.
     */
    override fun observeNotifications(): Observable<BleConnectionStatus> {
        return connectionStatuses
    }

    /**
     * Delegates to readLocalDateTime. A reply shorter than seven bytes therefore yields the
     * phone's current time rather than an error.
     */
    override fun readDateTime(): Single<DateTime> {
        return readLocalDateTime()
    }

    /**
     * Writes the single byte 0x33 to the factory command characteristic. The string is turned into
     * a UUID by UUID.fromString at call time, so a malformed string throws before any Single
     * exists. With no reply within 60 seconds the Single fails with a TimeoutException; otherwise
     * the reply is decoded with bytesToInt.
     */
    override fun factoryReset(): Single<Int> {
        return bleController.writeCharacteristic(
            UUID.fromString(DelhiCharacteristics.Product.factoryCommand),
            byteArrayOf(0x33)
        )
            .timeout(60L, TimeUnit.SECONDS)
            .map { it.bytesToInt() }
    }

    // The firmware revision of the Device Information block, read as a number.
    override fun readFirmwareVersion(): Single<Int> {
        return bleController.readCharacteristic(DelhiCharacteristics.Product.firmwareRevisionUuid)
            .map { it.bytesToInt() }
    }

    /**
     * Reads the access point's SSID and password, then the device name, firmware and serial, one
     * after another, and publishes the finished model to bluetoothModels.
     */
    override fun readDeviceInfo(): Single<DelhiBluetoothModel> {
        // The model starts with only the SSID and password, and each following flatMap copies in
        // one more field. Any failed read therefore fails the whole Single, and publishModel is
        // never reached. Here the firmware revision is decoded as text, while readFirmwareVersion
        // decodes the same characteristic as a number.
        return Single.zip(
            bleController.readCharacteristic(DelhiCharacteristics.Product.wlanSsidUuid),
            bleController.readCharacteristic(DelhiCharacteristics.Product.wlanPasswordUuid),
            BiFunction<ByteArray, ByteArray, DelhiBluetoothModel> { ssid, password ->
                DelhiBluetoothModel(ssid.decodeToString(), password.decodeToString(), "", "", "")
            }
        )
            .flatMap { model ->
                bleController.readCharacteristic(DelhiCharacteristics.Product.deviceNameUuid)
                    .map { model.copy(deviceName = it.decodeToString()) }
            }
            .flatMap { model ->
                bleController.readCharacteristic(DelhiCharacteristics.Product.firmwareRevisionUuid)
                    .map { model.copy(firmwareVersion = it.decodeToString()) }
            }
            .flatMap { model ->
                bleController.readCharacteristic(DelhiCharacteristics.Product.serialNumberUuid)
                    .map { model.copy(serial = it.decodeToString()) }
            }
            .doOnSuccess { bleController.publishModel(it) }
    }

    /**
     * Uses only the first reply byte, converted from a signed Byte. An empty reply makes first()
     * throw NoSuchElementException inside map, which surfaces as an error of the Single.
     */
    override fun readBatteryLevel(): Single<Int> {
        return bleController.readCharacteristic(DelhiCharacteristics.Product.batteryLevel)
            .flatMap { Single.just(it.first().toInt()) }
    }

    /**
     * Same pattern as factoryReset: the one-byte command 0x33, a 60 second timeout and a
     * bytesToInt reply. The only difference is that formatMemory is already a UUID.
     */
    override fun formatMemory(): Single<Int> {
        return bleController.writeCharacteristic(
            DelhiCharacteristics.Product.formatMemory,
            byteArrayOf(0x33)
        )
            .timeout(60L, TimeUnit.SECONDS)
            .map { it.bytesToInt() }
    }

    /**
     * Two writes run strictly in order: the time zone first, then the date and time once the first
     * reply has arrived. The time zone write's decoded reply is discarded. The returned value is
     * the device's echoed date and time, run through parseDateTime.
     */
    override fun syncDateTime(timeZone: DelhiTimeZone, dateTime: DateTime): Single<DateTime> {
        val utcDifference = timeZone.utcDifference()
        // Encodes the UTC offset as a 4-byte IEEE float, low byte first. For example, 1.5 is
        // 0x3FC00000, sent as 00 00 C0 3F.
        val timeZoneBytes = ByteBuffer.allocate(4)
            .order(ByteOrder.LITTLE_ENDIAN).putFloat(utcDifference).array()
        return bleController.writeCharacteristic(
            UUID.fromString(DelhiCharacteristics.Product.timeZoneKey),
            timeZoneBytes
        )
            .map { it.bytesToFloat() }
            .flatMap {
                // Year little endian, then month, day, hour, minute, second
                val dateTimeBytes = byteArrayOf(
                    dateTime.year.toByte(),
                    (dateTime.year shr 8).toByte(),
                    dateTime.monthOfYear.toByte(),
                    dateTime.dayOfMonth.toByte(),
                    dateTime.hourOfDay.toByte(),
                    dateTime.minuteOfHour.toByte(),
                    dateTime.secondOfMinute.toByte()
                )
                // The year field keeps its two low bytes. A year of 0x0801 is sent as 0x01 then
                // 0x08, and every other field keeps only its low byte. A reply shorter than seven
                // bytes is parsed to the current phone time, not to an error.
                bleController.writeCharacteristic(DelhiCharacteristics.Product.dateTimeUuid, dateTimeBytes)
                    .map { parseDateTime(it) }
            }
    }

    /**
     * Also serves as the first step of disconnect. How the reply bytes map to true or false is
     * decided by bytesToBoolean.
     */
    override fun checkAccessPointEnabled(): Single<Boolean> {
        return bleController.readCharacteristic(DelhiCharacteristics.Product.accessPointEnabled)
            .flatMap { Single.just(it.bytesToBoolean()) }
    }

    /**
     * ENABLED is written as booleanToBytes(true), and any other status as false. The result
     * reflects the device's reply, not the requested value, so a caller can compare the two to see
     * whether the device accepted the change.
     */
    override fun changeAccessPointStatus(
        newStatus: IDelhiBluetoothController.AccessPointStatus
    ): Single<IDelhiBluetoothController.AccessPointStatus> {
        return bleController.writeCharacteristic(
            DelhiCharacteristics.Product.accessPointEnabled,
            booleanToBytes(newStatus == IDelhiBluetoothController.AccessPointStatus.ENABLED)
        )
            .flatMap {
                Single.just(
                    if (it.bytesToBoolean()) IDelhiBluetoothController.AccessPointStatus.ENABLED
                    else IDelhiBluetoothController.AccessPointStatus.DISABLED
                )
            }
    }

    /**
     * Both values are decoded as UTF-8 by decodeToString. If either read fails, the zipped Single
     * fails and no partial credentials are produced.
     */
    override fun readWlanCredentials(): Single<WlanCredentials> {
        return Single.zip(
            bleController.readCharacteristic(DelhiCharacteristics.Product.wlanSsidUuid),
            bleController.readCharacteristic(DelhiCharacteristics.Product.wlanPasswordUuid),
            BiFunction<ByteArray, ByteArray, WlanCredentials> { ssid, password ->
                WlanCredentials(ssid.decodeToString(), password.decodeToString())
            }
        )
    }

    /**
     * Reads run one after another. The leading SSID read and the trailing battery read only take
     * part in the sequence; their values do not appear in the model. The operating-hours value is
     * stored in operatingMinutes, and both capacities are widened from UInt to ULong.
     */
    override fun readDelhiDetails(): Single<DelhiDataModel> {
        return bleController.readCharacteristic(DelhiCharacteristics.Product.wlanSsidUuid)
            .flatMap { readOperatingHours() }
            .flatMap { operatingHours -> readTotalCapacityOfStorage().map { operatingHours to it } }
            .flatMap { (operatingHours, totalCapacity) ->
                readFreeCapacityOfStorage().map { freeCapacity ->
                    DelhiDataModel(
                        operatingMinutes = operatingHours,
                        totalCapacity = totalCapacity.toULong(),
                        freeCapacity = freeCapacity.toULong()
                    )
                }
            }
            .flatMap { details -> readBatteryLevel().map { details } }
            .flatMap { Single.just(it) }
    }

    /**
     * Builds one DelhiSyncData, starting from the value DefaultSyncDataFunction(profileIndex)
     * returns for PHOTO_MODE, and mutates that same object with apply at every step. Global reads
     * use the current-profile characteristics (enabled = true). Then getProfile runs for indices 0
     * to 3. Each getProfile writes its own index as selected and turns streaming off, so the last
     * index this chain selects on the device is 3. The first failing read turns the whole result
     * into an error.
     */
    fun getSyncData(profileIndex: Int, firmwareVersion: String): Single<DelhiSyncData> {
        // Observable.zip waits until connectionStates has emitted once. The chain therefore starts
        // on the first connection state, and firstOrError at the end fails with
        // NoSuchElementException if that stream completes without emitting.
        return isDelhiConnected()
            .flatMapSingle { writeSelectedProfileIndex(profileIndex).map { DefaultSyncDataFunction(profileIndex)(DelhiRecordingMode.PHOTO_MODE) } }
            .flatMapSingle { syncData -> readLocalDateTime().map { syncData.apply { dateTime = it } } }
            .flatMapSingle { syncData -> readSSID().map { syncData.apply { ssid = it } } }
            .flatMapSingle { syncData -> readBatteryLevel().map { syncData.apply { batteryLevel = it } } }
            .flatMapSingle { syncData -> checkAccessPointEnabled().map { syncData.apply { accessPointEnabled = it } } }
            .flatMapSingle { syncData -> readWlanCredentials().map { syncData.apply { wlanCredentials = it } } }
            .flatMapSingle { syncData -> getDiagnosticData().map { syncData.apply { diagnosticData = it } } }
            .flatMapSingle { syncData -> readColorScheme(true).map { syncData.apply { colorScheme = it } } }
            .flatMapSingle { syncData -> readCalibrationMode(true).map { syncData.apply { calibrationMode = it } } }
            .flatMapSingle { syncData -> readSceneMode(true).map { syncData.apply { sceneMode = it } } }
            .flatMapSingle { syncData -> readZoomData(firmwareVersion).map { syncData.apply { zoomSettings = it } } }
            .flatMapSingle { syncData -> readStatusLED(true).map { syncData.apply { statusLED = it } } }
            .flatMapSingle { syncData -> readBrightnessLevel(true).map { syncData.apply { brightnessLevel = it } } }
            .flatMapSingle { syncData ->
                readBrightnessLevelStatusLED(true).map { syncData.apply { brightnessLevelStatusLED = it } }
            }
            .flatMapSingle { syncData -> readContrastLevel(true).map { syncData.apply { contrastLevel = it } } }
            .flatMapSingle { syncData -> readColorPalettes(firmwareVersion).map { syncData.apply { colorPalettes = it } } }
            .flatMapSingle { syncData -> Single.just(syncData.apply { selectedProfileIndex = profileIndex }) }
            .flatMapSingle { syncData -> readAutomaticBrightness(true).map { syncData.apply { automaticBrightness = it } } }
            .flatMapSingle { syncData -> readGPSEnabled(true).map { syncData.apply { gpsEnabled = it } } }
            .flatMapSingle { syncData ->
                readTouchlessStandbyActivity(true).map { syncData.apply { touchlessStandbyActivity = it } }
            }
            .flatMapSingle { syncData ->
                readTouchlessStandbySeconds(true).map { syncData.apply { touchlessStandbySeconds = it } }
            }
            .flatMapSingle { syncData -> readZoomStep(true).map { syncData.apply { zoomStep = it } } }
            .flatMapSingle { syncData -> getProfile(0, syncData, firmwareVersion) }
            .flatMapSingle { syncData -> getProfile(1, syncData, firmwareVersion) }
            .flatMapSingle { syncData -> getProfile(2, syncData, firmwareVersion) }
            .flatMapSingle { syncData -> getProfile(3, syncData, firmwareVersion) }
            .flatMapSingle { syncData ->
                readZoomBehaviour(firmwareVersion, true).map { syncData.apply { zoomBehaviour = it } }
            }
            .firstOrError()
    }

    /**
     * Turns streaming off, selects syncData.selectedProfileIndex, then writes every global setting
     * to the current-profile characteristics, followed by the three palettes, the zoom data and
     * profiles 0 to 3. Each setProfile ends by turning streaming back on. syncData.colorPalettes
     * must hold at least three entries; otherwise indexing throws inside flatMapSingle and the
     * Single errors. The result is the input object, not the device replies.
     */
    fun setSyncData(syncData: DelhiSyncData, firmwareVersion: String): Single<DelhiSyncData> {
        return isDelhiConnected()
            .flatMapSingle { setStreamingStatusControl(false) }
            .flatMapSingle { writeSelectedProfileIndex(syncData.selectedProfileIndex) }
            .flatMapSingle { writeColorScheme(syncData.colorScheme, true) }
            .flatMapSingle { writeCalibrationMode(syncData.calibrationMode, true) }
            .flatMapSingle { writeSceneMode(syncData.sceneMode, true) }
            .flatMapSingle { writeStatusLED(syncData.statusLED, true) }
            .flatMapSingle { writeBrightnessLevel(syncData.brightnessLevel, true) }
            .flatMapSingle { writeBrightnessLevelStatusLED(syncData.brightnessLevelStatusLED, true) }
            .flatMapSingle { writeContrastLevel(syncData.contrastLevel, true) }
            .flatMapSingle { writeAutomaticBrightness(syncData.automaticBrightness, true) }
            .flatMapSingle { writeGPSEnabled(syncData.gpsEnabled, true) }
            .flatMapSingle { writeMicrophoneStatus(syncData.microphoneStatus, true) }
            .flatMapSingle { writeTouchlessStandbyActivity(syncData.touchlessStandbyActivity, true) }
            .flatMapSingle { writeTouchlessStandbySeconds(syncData.touchlessStandbySeconds, true) }
            .flatMapSingle { writeZoomBehaviour(syncData.zoomBehaviour, firmwareVersion, true) }
            .flatMapSingle { writeZoomStep(syncData.zoomStep, true) }
            .flatMapSingle { writeDateFormat(syncData.dateFormat, true) }
            .flatMapSingle { writeTimeFormat(syncData.timeFormat, true) }
            .flatMapSingle { writeLanguage(syncData.language, true) }
            .flatMapSingle { writeOSDElementsVisibility(syncData.osdElementsVisibility, true) }
            .flatMapSingle { writeColorPalette(syncData.colorPalettes[0], DelhiColorSchemeUser.USER_ONE) }
            .flatMapSingle {
                // On firmware for which smallerThan reports below 2.15.0, writeColorPaletteName
                // succeeds immediately without any BLE write, so the chain still advances.
                writeColorPaletteName(syncData.colorPalettes[0], DelhiColorSchemeUser.USER_ONE, firmwareVersion)
            }
            .flatMapSingle { writeColorPalette(syncData.colorPalettes[1], DelhiColorSchemeUser.USER_TWO) }
            .flatMapSingle {
                writeColorPaletteName(syncData.colorPalettes[1], DelhiColorSchemeUser.USER_TWO, firmwareVersion)
            }
            .flatMapSingle { writeColorPalette(syncData.colorPalettes[2], DelhiColorSchemeUser.USER_THREE) }
            .flatMapSingle {
                writeColorPaletteName(syncData.colorPalettes[2], DelhiColorSchemeUser.USER_THREE, firmwareVersion)
            }
            .flatMapSingle { writeZoomData(syncData.zoomSettings, firmwareVersion) }
            .flatMapSingle { setProfile(0, syncData, firmwareVersion) }
            .flatMapSingle { setProfile(1, syncData, firmwareVersion) }
            .flatMapSingle { setProfile(2, syncData, firmwareVersion) }
            .flatMapSingle { setProfile(3, syncData, firmwareVersion) }
            .flatMapSingle { Single.just(syncData) }
            .firstOrError()
    }

    /**
     * getDevice() and the name check run once, when this method is called. A null device or name
     * counts as false. Because Observable.just emits a single item, the zip emits at most one
     * pair: the name check combined with the first connection state. The result is true only if
     * that state is Connected.
     */
    private fun isDelhiConnected(): Observable<Boolean> {
        return Observable.zip(
            Observable.just(bleController.getDevice()?.name?.contains("MELLEDOR_DTI6") == true),
            connectionStates,
            BiFunction<Boolean, BleConnectionState, Boolean> { isDelhiDevice, state ->
                isDelhiDevice && state is BleConnectionState.Connected
            }
        )
    }

    /**
     * The three reads are zipped, and the first failure fails the result. Operating hours go into
     * operatingMinutes, and both capacities are widened to ULong. getSyncData stores this as
     * diagnosticData.
     */
    fun getDiagnosticData(): Single<DelhiDataModel> {
        return Single.zip(
            readOperatingHours(),
            readTotalCapacityOfStorage(),
            readFreeCapacityOfStorage(),
            Function3<UInt, UInt, UInt, DelhiDataModel> { operatingHours, totalCapacity, freeCapacity ->
                DelhiDataModel(
                    operatingMinutes = operatingHours,
                    totalCapacity = totalCapacity.toULong(),
                    freeCapacity = freeCapacity.toULong()
                )
            }
        )
    }

    /**
     * Collects the button counters, usage histograms, versions and storage figures for one
     * diagnostic model. Every source is a separate Single that zip subscribes when the result is
     * subscribed, and a failure of any one read fails the whole model.
     */
    fun getDiagnosticDataForBackendTracking(): Single<DelhiDiagnosticFromDeviceDataModel> {
        // Each counter is a little endian 32-bit value decoded by bytesToUInt, which needs at
        // least four reply bytes.
        val shutterCount = bleController
            .readCharacteristic(DelhiCharacteristics.Product.shutterCount)
            .map { bytesToUInt(it) }

        val encoderCount = bleController
            .readCharacteristic(DelhiCharacteristics.Product.encoderCount)
            .map { bytesToUInt(it) }

        val powerButtonCount = bleController
            .readCharacteristic(DelhiCharacteristics.Product.powerButtonCount)
            .map { bytesToUInt(it) }

        val powerMenuButtonCount = bleController
            .readCharacteristic(DelhiCharacteristics.Product.powerMenuButtonCount)
            .map { bytesToUInt(it) }

        val recordButtonCount = bleController
            .readCharacteristic(DelhiCharacteristics.Product.recordButtonCount)
            .map { bytesToUInt(it) }

        // Groups the five counters into one ButtonCountsModel, so that the outer zip fits within
        // eight sources.
        val counters = Single.zip(
            shutterCount, encoderCount, powerButtonCount, powerMenuButtonCount, recordButtonCount,
            Function5<UInt, UInt, UInt, UInt, UInt, ButtonCountsModel> { shutter, encoder, power, powerMenu, record ->
                ButtonCountsModel(shutter, encoder, power, powerMenu, record)
            }
        )

        val operatingHours = readOperatingHours()

        // Masks each signed byte to 0..255, so that, for example, 0xFF becomes 255 rather than -1.
        // The list has one entry per reply byte.
        val operatingHoursWithTemperature = bleController
            .readCharacteristic(DelhiCharacteristics.Product.operatingHoursWithTemperature)
            .map { value -> value.map { it.toInt() and 0xFF } }

        val operatingHoursWithHistogram = bleController
            .readCharacteristic(DelhiCharacteristics.Product.operatingHoursWithHistogram)
            .map { value -> value.map { it.toInt() and 0xFF } }

        val hardwareVersion = bleController
            .readCharacteristic(DelhiCharacteristics.Product.hardwareRevisionUuid)
            .map { it.bytesToUtf8String() }

        val firmwareVersion = bleController
            .readCharacteristic(DelhiCharacteristics.Product.firmwareRevisionUuid)
            .map { it.bytesToUtf8String() }

        // Argument order matters. freeSpace is passed as UInt while totalSpace is widened to
        // ULong, and the two histogram lists are converted from Int to UInt in the last step.
        return Single.zip(
            counters, operatingHours, operatingHoursWithTemperature, operatingHoursWithHistogram,
            hardwareVersion, firmwareVersion, readFreeCapacityOfStorage(), readTotalCapacityOfStorage(),
            Function8<ButtonCountsModel, UInt, List<Int>, List<Int>, String, String, UInt, UInt,
                DelhiDiagnosticFromDeviceDataModel> { buttons, hours, temperature, histogram,
                                                      hardware, firmware, freeSpace, totalSpace ->
                DelhiDiagnosticFromDeviceDataModel(
                    hours, buttons.shutterCount, buttons.encoderCount, buttons.powerButtonCount,
                    buttons.powerMenuButtonCount, buttons.recordButtonCount, freeSpace, totalSpace.toULong(),
                    hardware, firmware, temperature.map { it.toUInt() }, histogram.map { it.toUInt() }
                )
            }
        )
    }

    /**
     * Decoded as a little endian 32-bit unsigned value. A reply shorter than four bytes makes
     * bytesToUInt fail, which errors the Single.
     */
    private fun readOperatingHours(): Single<UInt> {
        return bleController.readCharacteristic(DelhiCharacteristics.Product.operatingHours)
            .map { bytesToUInt(it) }
    }

    private fun readFreeCapacityOfStorage(): Single<UInt> {
        return bleController.readCharacteristic(DelhiCharacteristics.Product.freeCapacityOfStorage)
            .map { bytesToUInt(it) }
    }

    private fun readTotalCapacityOfStorage(): Single<UInt> {
        return bleController.readCharacteristic(DelhiCharacteristics.Product.totalCapacityOfStorage)
            .map { bytesToUInt(it) }
    }

    /**
     * Same characteristic as the SSID read in readDeviceInfo, but decoded through
     * bytesToUtf8String.
     */
    fun readSSID(): Single<String> {
        return bleController.readCharacteristic(DelhiCharacteristics.Product.wlanSsidUuid)
            .map { it.bytesToUtf8String() }
    }

    /**
     * The name is sent as UTF-8 bytes. The returned string is the device's reply decoded back,
     * which may differ from ssidName if the device trims or rejects it.
     */
    fun writeSSID(ssidName: String): Single<String> {
        return bleController.writeCharacteristic(
            DelhiCharacteristics.Product.wlanSsidUuid,
            ssidName.toByteArray(Charsets.UTF_8)
        )
            .map { it.bytesToUtf8String() }
    }

    /**
     * The enabled parameter does not switch GPS. It selects the characteristic variant: true
     * addresses the current profile's UUID, and false the other-profile UUID built by
     * profileCharacteristic. The same holds for every read and write below that takes enabled.
     */
    internal fun readGPSEnabled(enabled: Boolean): Single<Boolean> {
        return bleController.readCharacteristic(profileCharacteristic(DelhiCharacteristics.Product.gpsEnabled, enabled))
            .map { it.bytesToBoolean() }
    }

    /**
     * The reply is decoded by bytesToIntUnpadded and mapped back to an enum through
     * DelhiCalibrationMode.getInstance.
     */
    internal fun readCalibrationMode(enabled: Boolean): Single<DelhiCalibrationMode> {
        return bleController.readCharacteristic(profileCharacteristic(DelhiCharacteristics.Product.calibrationMode, enabled))
            .map { DelhiCalibrationMode.getInstance(it.bytesToIntUnpadded()) }
    }

    /**
     * Decoded the same way as the calibration mode, but through DelhiStatusLEDMode.getInstance.
     */
    internal fun readStatusLED(enabled: Boolean): Single<DelhiStatusLEDMode> {
        return bleController.readCharacteristic(profileCharacteristic(DelhiCharacteristics.Product.statusLED, enabled))
            .map { DelhiStatusLEDMode.getInstance(it.bytesToIntUnpadded()) }
    }

    /**
     * Sends the mode's id as a single byte, so only its low 8 bits are written. The returned mode
     * is rebuilt from the device's reply.
     */
    internal fun writeCalibrationMode(
        value: DelhiCalibrationMode,
        enabled: Boolean
    ): Single<DelhiCalibrationMode> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.calibrationMode, enabled)

        return bleController.writeCharacteristic(characteristic, byteArrayOf(value.id.toByte()))
            .map { DelhiCalibrationMode.getInstance(it.bytesToIntUnpadded()) }
    }

    /**
     * Pairs with writeColorScheme, which writes the ordinal. getInstance must therefore map
     * ordinals back to modes.
     */
    internal fun readColorScheme(enabled: Boolean): Single<DelhiColorSchemeMode> {
        return bleController.readCharacteristic(profileCharacteristic(DelhiCharacteristics.Product.colorScheme, enabled))
            .map { DelhiColorSchemeMode.getInstance(it.bytesToIntUnpadded()) }
    }

    /**
     * Writes the enum ordinal rather than an id. Reordering the constants of DelhiColorSchemeMode
     * therefore changes the byte sent to the device.
     */
    internal fun writeColorScheme(value: DelhiColorSchemeMode, enabled: Boolean): Single<DelhiColorSchemeMode> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.colorScheme, enabled)

        return bleController.writeCharacteristic(characteristic, byteArrayOf(value.ordinal.toByte()))
            .map { DelhiColorSchemeMode.getInstance(it.bytesToIntUnpadded()) }
    }

    /**
     * Sends the id as one byte, and the reply is mapped back through
     * DelhiStatusLEDMode.getInstance.
     */
    internal fun writeStatusLED(value: DelhiStatusLEDMode, enabled: Boolean): Single<DelhiStatusLEDMode> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.statusLED, enabled)

        return bleController.writeCharacteristic(characteristic, byteArrayOf(value.id.toByte()))
            .map { DelhiStatusLEDMode.getInstance(it.bytesToIntUnpadded()) }
    }

    /**
     * Sends the lang string as UTF-8 bytes and returns the reply as a String, not as a
     * DelhiLanguage.
     */
    internal fun writeLanguage(value: DelhiLanguage, enabled: Boolean): Single<String> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.language, enabled)

        return bleController.writeCharacteristic(characteristic, value.lang.toByteArray(Charsets.UTF_8))
            .map { it.bytesToUtf8String() }
    }

    /**
     * Reply decoded with bytesToBoolean from whichever profile variant enabled selects.
     */
    internal fun readTouchlessStandbyActivity(enabled: Boolean): Single<Boolean> {
        return bleController.readCharacteristic(
            profileCharacteristic(DelhiCharacteristics.Product.touchlessStandbyActivity, enabled)
        )
            .map { it.bytesToBoolean() }
    }

    /**
     * When smallerThan reports the firmware as below 2.15.0, this returns 0 without any BLE
     * traffic. Otherwise the value is encoded with intToBytes, which is wider than the one-byte
     * writes elsewhere.
     */
    internal fun writeZoomBehaviour(value: Int, firmwareVersion: String, enabled: Boolean): Single<Int> {
        if (smallerThan(firmwareVersion, "2.15.0")) return Single.just(0)
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.zoomBehaviour, enabled)
        return bleController.writeCharacteristic(characteristic, value.intToBytes())
            .map { it.bytesToInt() }
    }

    /**
     * An empty reply yields 1F instead of failing; any other reply is decoded by bytesToFloat.
     */
    internal fun readZoomStep(enabled: Boolean): Single<Float> {
        return bleController.readCharacteristic(profileCharacteristic(DelhiCharacteristics.Product.zoomStep, enabled))
            .map { if (it.isNotEmpty()) it.bytesToFloat() else 1F }
    }

    /**
     * Packs the flags into four bytes. The first byte holds eight flags, most significant bit
     * first, in the order set below. The second byte carries only gpsLock, in its lowest bit. The
     * last two bytes are zero.
     */
    internal fun writeOSDElementsVisibility(
        value: DelhiOSDElementsVisibility,
        enabled: Boolean
    ): Single<DelhiOSDElementsVisibility> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.osdElementsVisibility, enabled)
        // For example, with only remainingPhotos and batteryLevel on, the string becomes
        // "10000001", which parses to 129 and is sent as the byte 0x81.
        var byteString1 = ""
        byteString1 += if (value.remainingPhotos) '1' else '0'
        byteString1 += if (value.recordingMode) '1' else '0'
        byteString1 += if (value.time) '1' else '0'
        byteString1 += if (value.nucMode) '1' else '0'
        byteString1 += if (value.imageOptimization) '1' else '0'
        byteString1 += if (value.zoomLevel) '1' else '0'
        byteString1 += if (value.connectivityStatus) '1' else '0'
        byteString1 += if (value.batteryLevel) '1' else '0'
        // The seven leading zeros place gpsLock in bit 0, so gpsLock on makes the second byte
        // 0x01.
        var byteString2 = ""
        for (i in 0..6)
            byteString2 += "0"
        byteString2 += if (value.gpsLock) '1' else '0'

        // parseInt yields at most 255, and toByte keeps those 8 bits, so no flag is lost even
        // though Kotlin bytes are signed.
        val visibilityBytes = byteArrayOf(Integer.parseInt(byteString1, 2).toByte(), Integer.parseInt(byteString2, 2).toByte(), 0x00, 0x00)

        return bleController.writeCharacteristic(characteristic, visibilityBytes)
            .map { it.toOsdElementsVisibility() }
    }

    /**
     * Reply decoded with bytesToBoolean, so the returned value is what the device reports.
     */
    internal fun writeAutomaticBrightness(value: Boolean, enabled: Boolean): Single<Boolean> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.automaticBrightness, enabled)

        return bleController.writeCharacteristic(characteristic, booleanToBytes(value))
            .map { it.bytesToBoolean() }
    }

    /**
     * Writes one byte, so only the low 8 bits are sent. For example, 300 is sent as 44. The reply
     * is decoded with bytesToInt.
     */
    internal fun writeBrightnessLevel(value: Int, enabled: Boolean): Single<Int> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.brightnessLevel, enabled)

        return bleController.writeCharacteristic(characteristic, byteArrayOf(value.toByte()))
            .map { it.bytesToInt() }
    }

    /**
     * Unlike writeBrightnessLevel, this writes the value through intToBytes rather than a single
     * byte.
     */
    internal fun writeBrightnessLevelStatusLED(value: Int, enabled: Boolean): Single<Int> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.brightnessLevelStatusLED, enabled)

        return bleController.writeCharacteristic(characteristic, value.intToBytes())
            .map { it.bytesToInt() }
    }

    /**
     * Both Booleans are independent: value is the GPS state to write, while enabled only picks the
     * profile variant of the characteristic.
     */
    internal fun writeGPSEnabled(value: Boolean, enabled: Boolean): Single<Boolean> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.gpsEnabled, enabled)

        return bleController.writeCharacteristic(characteristic, booleanToBytes(value))
            .map { it.bytesToBoolean() }
    }

    /**
     * Only the write side exists in this class; getSyncData and getProfile never read the
     * microphone status back.
     */
    internal fun writeMicrophoneStatus(value: Boolean, enabled: Boolean): Single<Boolean> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.microphoneStatus, enabled)

        return bleController.writeCharacteristic(characteristic, booleanToBytes(value))
            .map { it.bytesToBoolean() }
    }

    /**
     * Reads the three palettes' colours and, on firmware that smallerThan does not report as below
     * 2.15.0, their names. All six Singles are zipped into a fixed three-entry list, in the order
     * palette 1, 2, 3.
     */
    internal fun readColorPalettes(firmwareVersion: String): Single<List<CustomColorScheme>> {
        val colorModelPalette1Single = getColorModelFor(DelhiCharacteristics.Product.colorPalette1)

        val colorModelPalette2Single = getColorModelFor(DelhiCharacteristics.Product.colorPalette2)

        val colorModelPalette3Single = getColorModelFor(DelhiCharacteristics.Product.colorPalette3)

        val palette1NameSingle = if (!smallerThan(firmwareVersion, "2.15.0")) {
            bleController.readCharacteristic(DelhiCharacteristics.Product.colorPalette1Name)
                .map { it.bytesToUtf8String() }
        } else {
            // Older firmware has no name characteristic read here, so fixed names "User1", "User2"
            // and "User3" are used instead.
            Single.just("User1")
        }

        val palette2NameSingle = if (!smallerThan(firmwareVersion, "2.15.0")) {
            bleController.readCharacteristic(DelhiCharacteristics.Product.colorPalette2Name)
                .map { it.bytesToUtf8String() }
        } else {
            Single.just("User2")
        }

        val palette3NameSingle = if (!smallerThan(firmwareVersion, "2.15.0")) {
            bleController.readCharacteristic(DelhiCharacteristics.Product.colorPalette3Name)
                .map { it.bytesToUtf8String() }
        } else {
            Single.just("User3")
        }

        return Single.zip(colorModelPalette1Single, colorModelPalette2Single,
            colorModelPalette3Single, palette1NameSingle, palette2NameSingle, palette3NameSingle,
            Function6<List<ColorModel>, List<ColorModel>, List<ColorModel>, String, String, String,
                List<CustomColorScheme>> { colorModelsPalette1, colorModelsPalette2, colorModelsPalette3,
                                           palette1Name, palette2Name, palette3Name ->
                listOf(
                    CustomColorScheme(name = palette1Name, colors = colorModelsPalette1),
                    CustomColorScheme(name = palette2Name, colors = colorModelsPalette2),
                    CustomColorScheme(name = palette3Name, colors = colorModelsPalette3)
                )
            })
    }

    /**
     * Splits the reply into four-byte colour entries ordered green, blue, red, position, and masks
     * each byte to 0..255. A trailing partial chunk is dropped: a 10-byte reply yields two colours
     * and ignores the last two bytes. An empty reply yields an empty list.
     */
    private fun getColorModelFor(characteristic: UUID): Single<List<ColorModel>> {
        return bleController.readCharacteristic(characteristic)
            .map { value ->
                value.toList().chunked(4)
                    .filter { it.size == 4 }
                    .map { colorBytes ->
                        ColorModel(
                            green = colorBytes[0].toInt() and 0xFF,
                            blue = colorBytes[1].toInt() and 0xFF,
                            red = colorBytes[2].toInt() and 0xFF,
                            order = colorBytes[3].toInt() and 0xFF
                        )
                    }
            }
    }

    /**
     * Every colour becomes four bytes. Only the low 8 bits of each component survive toByte, so
     * 256 would be sent as 0.
     */
    fun writeColorPalette(customColorScheme: CustomColorScheme, profileID: DelhiColorSchemeUser): Single<UInt> {
        // Each color is sent as green, blue, red and its position on the 0..255 scale
        val colorValues = customColorScheme.colors.flatMap { color ->
            val order = when (color.order) {
                // Positions 0 to 4 are scaled to 0, 63, 127, 191 and 255, while values already on
                // that scale pass through unchanged. For example, order 2 becomes 127, and order 5
                // falls to 0.
                0 -> 0
                1 -> 63
                2 -> 127
                3 -> 191
                4 -> 255
                63 -> 63
                127 -> 127
                191 -> 191
                255 -> 255
                else -> 0
            }
            listOf(color.green, color.blue, color.red, order).map { it.toUInt() }
        }

        // The three branches differ only in the target characteristic. The reply is decoded with
        // bytesToUInt, which needs at least four bytes and reverses the reply array.
        return when (profileID) {
            DelhiColorSchemeUser.USER_ONE -> bleController.writeCharacteristic(
                DelhiCharacteristics.Product.colorPalette1,
                colorValues.map { it.toByte() }.toByteArray()
            )
                .map { bytesToUInt(it) }
            DelhiColorSchemeUser.USER_TWO -> bleController.writeCharacteristic(
                DelhiCharacteristics.Product.colorPalette2,
                colorValues.map { it.toByte() }.toByteArray()
            )
                .map { bytesToUInt(it) }
            DelhiColorSchemeUser.USER_THREE -> bleController.writeCharacteristic(
                DelhiCharacteristics.Product.colorPalette3,
                colorValues.map { it.toByte() }.toByteArray()
            )
                .map { bytesToUInt(it) }
        }
    }

    /**
     * The early return inside each branch leaves the whole function, so older firmware gets Unit
     * with no write. Newer firmware gets the name as UTF-8 bytes, and the reply is discarded.
     */
    fun writeColorPaletteName(
        customColorScheme: CustomColorScheme,
        profileID: DelhiColorSchemeUser,
        firmwareVersion: String
    ): Single<Unit> {
        return when (profileID) {
            DelhiColorSchemeUser.USER_ONE -> {
                if (smallerThan(firmwareVersion, "2.15.0")) return Single.just(Unit)
                bleController.writeCharacteristic(
                    DelhiCharacteristics.Product.colorPalette1Name,
                    customColorScheme.name.toByteArray(Charsets.UTF_8)
                )
                    .map { Unit }
            }
            DelhiColorSchemeUser.USER_TWO -> {
                if (smallerThan(firmwareVersion, "2.15.0")) return Single.just(Unit)
                bleController.writeCharacteristic(
                    DelhiCharacteristics.Product.colorPalette2Name,
                    customColorScheme.name.toByteArray(Charsets.UTF_8)
                )
                    .map { Unit }
            }
            DelhiColorSchemeUser.USER_THREE -> {
                if (smallerThan(firmwareVersion, "2.15.0")) return Single.just(Unit)
                bleController.writeCharacteristic(
                    DelhiCharacteristics.Product.colorPalette3Name,
                    customColorScheme.name.toByteArray(Charsets.UTF_8)
                )
                    .map { Unit }
            }
        }
    }

    /**
     * Both writes target current-profile characteristics. The zip ignores their replies and
     * returns the input unchanged, so a device that adjusts either value is not reflected in the
     * result.
     */
    fun writeZoomData(zoomData: DelhiZoomSettings, firmwareVersion: String): Single<DelhiZoomSettings> {
        val zoomStepSingle = writeZoomStep(zoomData.zoomMode.step, true)

        val zoomBehaviourSingle = writeZoomBehaviour(zoomData.zoomBehaviour.id, firmwareVersion, true)

        return Single.zip(zoomStepSingle, zoomBehaviourSingle, BiFunction<Float, Int, DelhiZoomSettings> { _, _ -> zoomData })
    }

    /**
     * Reads the current profile's step and behaviour. On old firmware the behaviour is 0 without a
     * read, and both values are mapped to enums through their getInstance functions.
     */
    fun readZoomData(firmwareVersion: String): Single<DelhiZoomSettings> {
        val zoomStepSingle = readZoomStep(true)

        val zoomBehaviourSingle = readZoomBehaviour(firmwareVersion, true)

        return Single.zip(zoomStepSingle, zoomBehaviourSingle, BiFunction<Float, Int, DelhiZoomSettings> { zoomStep, zoomBehaviour ->
            DelhiZoomSettings(zoomMode = DelhiZoomMode.getInstance(zoomStep), zoomBehaviour = DelhiZoomBehaviour.getInstance(zoomBehaviour))
        })
    }

    /**
     * Encodes the step as a little endian IEEE float. For example, 2.0 is 0x40000000, sent as 00
     * 00 00 40. The reply is decoded with bytesToFloat.
     */
    internal fun writeZoomStep(value: Float, enabled: Boolean): Single<Float> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.zoomStep, enabled)
        val valueBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array()

        return bleController.writeCharacteristic(characteristic, valueBytes)
            .map { it.bytesToFloat() }
    }

    /**
     * Shares the firmware gate of writeZoomBehaviour, so reads and writes both give 0 on old
     * firmware without BLE traffic.
     */
    internal fun readZoomBehaviour(firmwareVersion: String, enabled: Boolean): Single<Int> {
        if (smallerThan(firmwareVersion, "2.15.0")) return Single.just(0)
        return bleController.readCharacteristic(profileCharacteristic(DelhiCharacteristics.Product.zoomBehaviour, enabled))
            .map { it.bytesToInt() }
    }

    /**
     * Read with bytesToInt, while writeTouchlessStandbySeconds sends only one byte.
     */
    internal fun readTouchlessStandbySeconds(enabled: Boolean): Single<Int> {
        return bleController.readCharacteristic(
            profileCharacteristic(DelhiCharacteristics.Product.touchlessStandbySeconds, enabled)
        )
            .map { it.bytesToInt() }
    }

    /**
     * Decoded with bytesToIntUnpadded and mapped through DelhiSceneMode.getInstance, matching the
     * id byte that writeSceneMode sends.
     */
    internal fun readSceneMode(enabled: Boolean): Single<DelhiSceneMode> {
        return bleController.readCharacteristic(profileCharacteristic(DelhiCharacteristics.Product.sceneMode, enabled))
            .map { DelhiSceneMode.getInstance(it.bytesToIntUnpadded()) }
    }

    internal fun readAutomaticBrightness(enabled: Boolean): Single<Boolean> {
        return bleController.readCharacteristic(
            profileCharacteristic(DelhiCharacteristics.Product.automaticBrightness, enabled)
        )
            .map { it.bytesToBoolean() }
    }

    /**
     * Decoded with bytesToInt, the counterpart of the single byte written by writeBrightnessLevel.
     */
    internal fun readBrightnessLevel(enabled: Boolean): Single<Int> {
        return bleController.readCharacteristic(profileCharacteristic(DelhiCharacteristics.Product.brightnessLevel, enabled))
            .map { it.bytesToInt() }
    }

    internal fun readBrightnessLevelStatusLED(enabled: Boolean): Single<Int> {
        return bleController.readCharacteristic(
            profileCharacteristic(DelhiCharacteristics.Product.brightnessLevelStatusLED, enabled)
        )
            .map { it.bytesToInt() }
    }

    /**
     * Decoded with bytesToInt; writeContrastLevel sends a single byte.
     */
    internal fun readContrastLevel(enabled: Boolean): Single<Int> {
        return bleController.readCharacteristic(profileCharacteristic(DelhiCharacteristics.Product.contrastLevel, enabled))
            .map { it.bytesToInt() }
    }

    /**
     * Sends one byte, so values outside 0..255 keep only their low 8 bits. The returned value is
     * the device's reply.
     */
    internal fun writeContrastLevel(
        value: Int,
        enabled: Boolean
    ): Single<Int> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.contrastLevel, enabled)

        return bleController.writeCharacteristic(characteristic, byteArrayOf(value.toByte()))
            .map { it.bytesToInt() }
    }

    /**
     * Writes the ordinal and maps the reply back by indexing values(). A reply outside the enum
     * range throws ArrayIndexOutOfBoundsException, which errors the Single.
     */
    internal fun writeTimeFormat(value: DelhiTimeFormat, enabled: Boolean): Single<DelhiTimeFormat> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.timeFormat, enabled)

        return bleController.writeCharacteristic(characteristic, byteArrayOf(value.ordinal.toByte()))
            .map { DelhiTimeFormat.values()[it.bytesToInt()] }
    }

    /**
     * Same ordinal round trip as writeTimeFormat, with the same out-of-range failure on the reply.
     */
    internal fun writeDateFormat(value: DelhiDateFormat, enabled: Boolean): Single<DelhiDateFormat> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.dateFormat, enabled)

        return bleController.writeCharacteristic(characteristic, byteArrayOf(value.ordinal.toByte()))
            .map { DelhiDateFormat.values()[it.bytesToInt()] }
    }

    internal fun writeTouchlessStandbyActivity(value: Boolean, enabled: Boolean): Single<Boolean> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.touchlessStandbyActivity, enabled)

        return bleController.writeCharacteristic(characteristic, booleanToBytes(value))
            .map { it.bytesToBoolean() }
    }

    /**
     * One byte only, so 300 seconds would be sent as 44.
     */
    internal fun writeTouchlessStandbySeconds(value: Int, enabled: Boolean): Single<Int> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.touchlessStandbySeconds, enabled)

        return bleController.writeCharacteristic(characteristic, byteArrayOf(value.toByte()))
            .map { it.bytesToInt() }
    }

    /**
     * Sends the id byte and rebuilds the mode from the reply through DelhiSceneMode.getInstance.
     */
    internal fun writeSceneMode(value: DelhiSceneMode, enabled: Boolean): Single<DelhiSceneMode> {
        val characteristic = profileCharacteristic(DelhiCharacteristics.Product.sceneMode, enabled)

        return bleController.writeCharacteristic(characteristic, byteArrayOf(value.id.toByte()))
            .map { DelhiSceneMode.getInstance(it.bytesToIntUnpadded()) }
    }

    /**
     * Used by readDateTime and by getProfile, which overwrites syncData.dateTime with each
     * profile's read.
     */
    internal fun readLocalDateTime(): Single<DateTime> {
        return bleController.readCharacteristic(DelhiCharacteristics.Product.dateTimeUuid)
            .map { parseDateTime(it) }
    }

    /**
     * Writes 0x01 to start streaming and 0x00 to stop it. The result is true only if the first
     * reply byte is exactly 1, and an empty reply throws NoSuchElementException inside map.
     */
    fun setStreamingStatusControl(
        value: Boolean
    ): Single<Boolean> {
        return bleController.writeCharacteristic(
            DelhiCharacteristics.Product.streamingStatusControl,
            byteArrayOf(if (value) 0x01 else 0x00)
        )
            .map { it.first() == 1.toByte() }
    }

    // Reads a little endian unsigned 32 bit value; the array is reversed in place
    internal fun bytesToUInt(value: ByteArray): UInt {
        // The caller's array is changed, so it must not be reused afterwards. After the reversal,
        // the default big endian read takes the first four bytes, which are the last four bytes of
        // the reply. For example, 10 00 00 00 reads as 16. Fewer than four bytes throws
        // BufferUnderflowException.
        value.reverse()
        // toUInt keeps the bit pattern, so FF FF FF FF becomes 4294967295 rather than -1.
        return ByteBuffer.wrap(value).int.toUInt()
    }

    // Year as little endian short, followed by month, day, hour, minute and second
    internal fun parseDateTime(value: ByteArray): DateTime {
        // Replies shorter than seven bytes fall back to the phone's current time instead of
        // failing; bytes beyond the seventh are ignored.
        if (value.size < 7) return DateTime.now()

        // Byte 1 is the high byte and byte 0 the low byte, so the bytes 0x34, 0x12 give 0x1234,
        // which is 4660.
        val year: Short = ByteBuffer.wrap(byteArrayOf(value[1], value[0])).short
        val parsedMonth: Int = Integer.parseInt(byteToBinaryString(value[2]), 2)
        // A month or day of 0 is raised to 1, which Joda accepts. Any other out-of-range field,
        // such as month 13, makes the with-calls below throw IllegalFieldValueException.
        val month: Int = if (parsedMonth == 0) 1 else parsedMonth
        val parsedDay: Int = Integer.parseInt(byteToBinaryString(value[3]), 2)
        val day: Int = if (parsedDay != 0) parsedDay else 1
        val hour: Int = Integer.parseInt(byteToBinaryString(value[4]), 2)
        val minute: Int = Integer.parseInt(byteToBinaryString(value[5]), 2)
        val second: Int = Integer.parseInt(byteToBinaryString(value[6]), 2)

        // The result starts from DateTime() in the default time zone. The milliseconds of the
        // current instant are therefore kept, and only year through second are replaced.
        return DateTime().withYear(year.toInt()).withMonthOfYear(month).withDayOfMonth(day).withHourOfDay(hour).withMinuteOfHour(minute).withSecondOfMinute(second)
    }

    /**
     * Reads one profile's settings into the matching entry of syncData.delhiProfileSettingsModel,
     * mutating syncData in place. It also overwrites syncData.dateTime and syncData.colorPalettes,
     * so when called for several profiles the last call wins.
     */
    internal fun getProfile(
        profileIndex: Int,
        syncData: DelhiSyncData,
        firmwareVersion: String
    ): Single<DelhiSyncData> {
        // Only profile 0 uses the current-profile characteristics; profiles 1 to 3 read the other
        // variant after their index has been selected.
        val enabled = profileIndex == 0
        // If no entry has this profileOrder, settings is null. Every read still runs, but its
        // value is discarded by the safe calls.
        val settings = syncData.delhiProfileSettingsModel.find { it.profileOrder == profileIndex }
        // Selects the profile and turns streaming off before any read. Each read is followed by a
        // step that stores the value and passes syncData on, so the reads happen strictly one at a
        // time.
        return Single.just(syncData)
            .flatMap { writeSelectedProfileIndex(profileIndex) }
            .flatMap { setStreamingStatusControl(false) }
            .flatMap { Single.just(syncData) }
            .flatMap { readColorScheme(enabled) }
            .flatMap { value -> settings?.colorScheme = value.ordinal; Single.just(syncData) }
            .flatMap { readSceneMode(enabled) }
            .flatMap { value -> settings?.sceneMode = value.id; Single.just(syncData) }
            .flatMap { readStatusLED(enabled) }
            .flatMap { value -> settings?.statusLed = value.id; Single.just(syncData) }
            .flatMap { readBrightnessLevel(enabled) }
            .flatMap { value -> settings?.brightness = value; Single.just(syncData) }
            .flatMap { readLocalDateTime() }
            .map { value -> syncData.apply { dateTime = value } }
            .flatMap { readBrightnessLevelStatusLED(enabled) }
            .flatMap { value -> settings?.statusLEDBrightness = value; Single.just(syncData) }
            .flatMap { readContrastLevel(enabled) }
            .flatMap { value -> settings?.contrast = value; Single.just(syncData) }
            .flatMap { readAutomaticBrightness(enabled) }
            .flatMap { value -> settings?.isAutomatedBrightnessControllOn = value; Single.just(syncData) }
            .flatMap { readGPSEnabled(enabled) }
            .flatMap { value -> settings?.isGpsOn = value; Single.just(syncData) }
            .flatMap { readTouchlessStandbyActivity(enabled) }
            .flatMap { value -> settings?.isTouchlessStandbyOn = value; Single.just(syncData) }
            .flatMap { readTouchlessStandbySeconds(enabled) }
            .flatMap { value -> settings?.touchlessStandbyDurationInSec = value; Single.just(syncData) }
            .flatMap { readZoomStep(enabled) }
            .flatMap { value -> settings?.mainZoomStep = value; Single.just(syncData) }
            .flatMap { readCalibrationMode(enabled) }
            .flatMap { value -> settings?.nucCalibration = value.id; Single.just(syncData) }
            .flatMap { readZoomBehaviour(firmwareVersion, enabled) }
            .flatMap { value -> settings?.mainZoomBehaviour = value; Single.just(syncData) }
            .flatMap { readColorPalettes(firmwareVersion) }
            .flatMap { value -> syncData.colorPalettes = value; Single.just(syncData) }
    }

    /**
     * Writes one profile's settings to the device and returns the same syncData object. The OSD
     * visibility, language and date and time formats come from syncData as a whole, so every
     * profile receives the same values.
     */
    fun setProfile(
        profileIndex: Int,
        syncData: DelhiSyncData,
        firmwareVersion: String
    ): Single<DelhiSyncData> {
        // If no entry has this profileOrder, nothing is written and streaming is left as it was.
        val profileSettings = syncData.delhiProfileSettingsModel.find { it.profileOrder == profileIndex }
            ?: return Single.just(syncData)
        // As in getProfile, only profile 0 writes the current-profile characteristics.
        val enabled = profileIndex == 0
        // Streaming is turned off before the profile is selected and turned back on only after the
        // last write. A failure midway therefore leaves streaming off.
        return Single.just(syncData)
            .flatMap { setStreamingStatusControl(false) }
            .flatMap { writeSelectedProfileIndex(profileIndex) }
            .flatMap { readCalibrationMode(profileIndex == 0) }
            .flatMap { writeColorScheme(DelhiColorSchemeMode.getInstance(profileSettings.colorScheme), enabled) }
            .flatMap { writeCalibrationMode(DelhiCalibrationMode.getInstance(profileSettings.nucCalibration), enabled) }
            .flatMap { writeSceneMode(DelhiSceneMode.getInstance(profileSettings.sceneMode), enabled) }
            .flatMap { writeStatusLED(DelhiStatusLEDMode.getInstance(profileSettings.statusLed), enabled) }
            .flatMap { writeBrightnessLevel(profileSettings.brightness, enabled) }
            .flatMap { writeBrightnessLevelStatusLED(profileSettings.statusLEDBrightness, enabled) }
            .flatMap { writeContrastLevel(profileSettings.contrast, enabled) }
            .flatMap { writeAutomaticBrightness(profileSettings.isAutomatedBrightnessControllOn, enabled) }
            .flatMap { writeGPSEnabled(profileSettings.isGpsOn, enabled) }
            .flatMap { writeMicrophoneStatus(profileSettings.isMicrophoneRecordingOn, enabled) }
            .flatMap { writeTouchlessStandbyActivity(profileSettings.isTouchlessStandbyOn, enabled) }
            .flatMap { writeTouchlessStandbySeconds(profileSettings.touchlessStandbyDurationInSec, enabled) }
            .flatMap { writeZoomStep(profileSettings.mainZoomStep, enabled) }
            .flatMap { writeOSDElementsVisibility(syncData.osdElementsVisibility, enabled) }
            .flatMap { writeZoomBehaviour(profileSettings.mainZoomBehaviour, firmwareVersion, enabled) }
            .flatMap { writeLanguage(syncData.language, enabled) }
            .flatMap { writeDateFormat(syncData.dateFormat, enabled) }
            .flatMap { writeTimeFormat(syncData.timeFormat, enabled) }
            .flatMap { setStreamingStatusControl(true) }
            .flatMap { Single.just(syncData) }
    }

    /**
     * Encoded with intToBytes; the result is the device's reply decoded with bytesToBoolean.
     */
    internal fun writeSelectedProfileIndex(value: Int): Single<Boolean> {
        return bleController.writeCharacteristic(DelhiCharacteristics.Product.selectedProfileIndex, value.intToBytes())
            .map { it.bytesToBoolean() }
    }

    /**
     * Helpers that derive per-profile and per-palette UUIDs by editing the UUID text before
     * parsing it.
     */
    companion object {
        /**
         * Digit used for the current profile's characteristic variant.
         */
        private const val defaultIndex = 0

        // Profile characteristics differ only in the digit after "E18F": 0 for the current profile, 1 otherwise
        private fun profileCharacteristic(characteristics: String, isCurrent: Boolean): UUID {
            // replace changes every occurrence, and a string without "E18F0" comes back unchanged.
            // Text that is not a valid UUID makes UUID.fromString throw IllegalArgumentException.
            val profileIndex = if (isCurrent) defaultIndex else 1
            return UUID.fromString(characteristics.replace("E18F0", "E18F$profileIndex"))
        }

        /**
         * Rewrites the "E18F0303" segment by palette index: index 0 gives E18F0302, index 1 leaves
         * E18F0303 unchanged, and index 2 gives E18F0304.
         */
        internal fun paletteCharacteristic(index: Int, characteristics: String): UUID {
            return UUID.fromString(characteristics.replace("E18F0303", "E18F030${index + 2}"))
        }
    }
}
