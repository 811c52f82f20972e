package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import com.polidea.rxandroidble2.RxBleDevice
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.ble.utils.BleConnectionStatus
import de.melledor.spo.hunting.ble.utils.bleExceptions.BleAlreadyConnectedDeviceException
import de.melledor.spo.hunting.ble.utils.bleExceptions.BleSourceNullPointerException
import de.melledor.spo.hunting.ble.utils.bleExceptions.FirmwareUpdateCancel
import de.melledor.spo.hunting.ble.utils.controller.IBluetoothController
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker
import de.melledor.spo.hunting.connectivity.bluetooth.products.CPShanghaiFirmwareHelper
import de.melledor.spo.hunting.connectivity.bluetooth.products.ShanghaiFirmwareUpdateState
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel
import de.melledor.spo.hunting.shared.data.database.providers.ShanghaiFirmwareProvider
import de.melledor.spo.hunting.shared.extensions.ignore
import de.melledor.spo.hunting.shared.extensions.joinToHexString
import de.melledor.spo.hunting.shared.helpers.ZipUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil
import timber.log.Timber

@Singleton
class ShanghaiBleController @Inject constructor(
    context: Context,
    val bleController: IBluetoothController,
    private val bleGlobalConnectionNotifier: BleGlobalConnectionChecker,
    val commandBuilder: ICPShanghaiCommandBuilder,
    private val shanghaiFirmwareProvider: ShanghaiFirmwareProvider
) : IShanghaiBleController {

    /**
     * Checked on each subscription. It emits Connected only while a connection exists, otherwise
     * it completes empty.
     */
    private val connectionStateObservable: Observable<BleConnectionState> = Observable.create { emitter ->
        if (bleController.getConnection() != null) {
            emitter.onNext(BleConnectionState.Connected)
        }
        emitter.onComplete()
    }
    private val connectionSubject = PublishSubject.create<BleConnectionStatus>()
    private val connectionStatus: Observable<BleConnectionStatus> = connectionSubject.hide()

    val firmwareUpdateSubject = PublishSubject.create<ShanghaiFirmwareUpdateState>()
    override val firmwareUpdateState: Observable<ShanghaiFirmwareUpdateState> = firmwareUpdateSubject.hide()

    private val disposables = CompositeDisposable()

    companion object {
        val advertisedNameCodes: List<UInt> = listOf(98u, 108u, 101u, 45u, 116u, 115u, 105u, 110u, 91u, 93u)
        val nameLengthRange = 4..20
        val pinLengthRange = 4..8
        const val separatorByte: Byte = 95
    }

    /**
     * Byte 4 of the reply is the setting's current value. A reply shorter than 5 bytes throws
     * ArrayIndexOutOfBoundsException.
     */
    fun addSettingValue(
        model: ShanghaiSettingsDataModel,
        setting: CPShanghaiCommand.Setting,
        transform: (ShanghaiSettingsDataModel, Int) -> ShanghaiSettingsDataModel
    ): Single<ShanghaiSettingsDataModel> {
        return setSettingCommand(setting, null).map { bytes ->
            val settingValue = bytes[4].toInt()
            transform(model, settingValue)
        }
    }

    /**
     * Edit mode is opened before the coordinates are read and closed afterwards. A failed read
     * skips CLOSE.
     */
    override fun syncFlatMap(): Single<List<ZeroingProfileCoordinates>> {
        val allProfiles = ArrayList<ZeroingProfileCoordinates>()

        return sendCommandSingle(CommandValue.OPEN)
            .flatMap { ZeroingCoordinatesRequest(this)(it) }
            .flatMap { ZeroingCoordinatesCollector(allProfiles, this)(it) }
            .flatMap { ZeroingCoordinatesResult(allProfiles)(it) }
    }

    /**
     * Waits for exactly 8 reply bytes, so byte 4 is always present.
     */
    override fun sendCommandSingle(editMode: CommandValue): Single<CommandValue> {
        val cmd =
            commandBuilder.buildFrame(CPShanghaiCommand.ZeroingProfilesInfo.SetZeroingProfileEditMode(editMode), null)
        return getCommandResult(cmd, 5L, 8).map(ZeroingProfileEditModeFunction(this))
    }

    override fun writeCommandValue(command: CommandValue): Single<Int> {
        val cmd = commandBuilder.buildFrame(CPShanghaiCommand.PixelRepair.EnablingCommand(command), null)
        return getCommandResult(cmd, 5L, null).map { it[4].toInt() }
    }

    override fun readSettingsSingle(): Single<ZeroingProfileDeviationPoint> {
        val cmd = commandBuilder.buildFrame(CPShanghaiCommand.ZeroingProfilesInfo.GetPreCalibration(), null)

        return getCommandResult(cmd, 5L, 8).map(PreCalibrationPointParser(this))
    }

    /**
     * The header reply becomes the payload of the body request. A TimeoutException restarts both
     * steps with no limit on attempts.
     */
    override fun readValueSingle(): Single<String> {
        val diagnosticData = CPShanghaiCommand.DeviceInfo.DiagnosticData(
            CPShanghaiCommand.DeviceInfo.DiagnosticDataPart.HEADER
        )
        val diagnosticDataCmd = commandBuilder.buildFrame(
            diagnosticData,
            byteArrayOf(diagnosticData.part.value) + diagnosticData.data
        )

        return observeConnectedState()
            .flatMapSingle { getCommandResult(diagnosticDataCmd, 5L, null) }
            .map { header -> commandBuilder.buildFrame(diagnosticData, header) }
            .flatMapSingle { bodyCmd -> getCommandResult(bodyCmd, 5L, null) }
            .map { body -> joinToHexString(" ", body) }
            .retry { _: Int, error: Throwable -> error is TimeoutException }
            .singleOrError()
    }

    /**
     * toByte keeps only the low 8 bits, so 256 is sent as 0.
     */
    override fun requestMtu(i: Int): Completable {
        val command = CPShanghaiCommand.ZeroingProfilesInfo.SelectZeroingProfile()
        val frame =
            commandBuilder.buildFrame(command, byteArrayOf(i.toByte()))
        return getCommandResult(frame, 5L, 8).ignoreElement()
    }

    override fun getBatteryLevelSingle(): Single<Int> {
        val cmd = commandBuilder.buildFrame(CPShanghaiCommand.PixelRepair.AddCommand(), null)

        return getCommandResult(cmd, 5L, null).map { it[4].toInt() }
    }

    override fun getBatteryLevelSingleCancel(): Single<Int> {
        val cmd = commandBuilder.buildFrame(CPShanghaiCommand.PixelRepair.CancelCommand(), null)

        return getCommandResult(cmd, 5L, null).map { it[4].toInt() }
    }

    override fun readCommandSingle(command: CommandValue): Single<Int> {
        val cmd =
            commandBuilder.buildFrame(CPShanghaiCommand.PixelRepair.MovementCommand(command), null)

        return getCommandResult(cmd, 5L, null).map { it[4].toInt() }
    }

    override fun readDeviceInfoSingle(): Single<Int> {
        val cmd = commandBuilder.buildFrame(CPShanghaiCommand.PixelRepair.SaveCommand(), null)

        return getCommandResult(cmd, 5L, null).map { it[4].toInt() }
    }

    override fun sendCommand(remoteControlMode: CommandValue): Completable {
        val cmd =
            commandBuilder.buildFrame(CPShanghaiCommand.RemoteControlInfo.SendCommand(remoteControlMode), null)

        return getCommandResult(cmd, 5L, null).ignoreElement()
    }

    override fun saveZeroingProfiles(): Completable {
        val cmd = commandBuilder.buildFrame(CPShanghaiCommand.ZeroingProfilesInfo.SaveZeroingProfiles(), null)

        return getCommandResult(cmd, 5L, 8).ignoreElement()
    }

    override fun readStatusSingle(): Single<Int> {
        val cmd = commandBuilder.buildFrame(CPShanghaiCommand.Setting.RestoreFactory(), null)

        return getCommandResult(cmd, 5L, null).map { it[4].toInt() }
    }

    /**
     * The settings are written one after another. The returned bytes are the reply to the last
     * write, CrosshairColor.
     */
    override fun uploadSyncData(syncData: ShanghaiSyncData): Single<ShanghaiSyncData> {
        val settings = syncData.settings

        return observeConnectedState()
            .flatMap { WriteLanguageIfConnected(this, syncData)(it) }
            .flatMap { WriteBrightness(this, settings)(it) }
            .flatMap { WriteColorMode(this, settings)(it) }
            .flatMap { WriteContrast(this, settings)(it) }
            .flatMap { WriteContrastBoost(this, settings)(it) }
            .flatMap { WriteIconMode(this, settings)(it) }
            .flatMap { WriteShutterMode(this, settings)(it) }
            .flatMap { WriteStandByMode(this, settings)(it) }
            .flatMapSingle { SelectProfileAndSync(this, syncData)(it) }
            .firstOrError()
    }

    /**
     * All coordinates go into one frame in list order. An empty list still sends a frame, with an
     * empty payload.
     */
    override fun writeDescriptors(coordinates: List<ZeroingProfileCoordinates>): Completable {
        val command = CPShanghaiCommand.ZeroingProfilesInfo.SetZeroingProfilesCoordinates()
        val list = ArrayList<Byte>()
        coordinates.forEach { list.addAll(it.toByteArray().toList()) }

        val frame =
            commandBuilder.buildFrame(command, list.toByteArray())

        return getCommandResult(frame, 5L, 8).ignoreElement()
    }

    /**
     * Emits Initial before any file work. An IOException during extraction, or no .fbin file in
     * the output, fails with BleSourceNullPointerException without touching the device.
     */
    override fun readRawData(productNumber: String): Single<ByteArray> {
        firmwareUpdateSubject.onNext(ShanghaiFirmwareUpdateState.Initial)
        val zipFile = File(shanghaiFirmwareProvider.getCacheDirectory(), "shanghai_firmware.zip")

        val firmwareFile = try {
            val outputDir = File(shanghaiFirmwareProvider.getCacheDirectory(), "shanghai_firmware/$productNumber")
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }
            ZipUtils.extractZip(
                outputDir,
                FileInputStream(zipFile)
            )

            // the first unzipped .fbin file is the firmware image
            outputDir.listFiles()?.firstOrNull { it.extension == "fbin" }
        } catch (e: IOException) {
            Timber.e(e)
            null
        }

        return if (firmwareFile != null) {
            val firmwareData = firmwareFile.readBytes()
            val firmwareSize = firmwareData.size

            // start byte, send file command, opcode, message type and module id
            val output = arrayListOf<Byte>(-86, 17, 1, -113, 4, 0)
            output.addAll(CPShanghaiFirmwareHelper.encodeIntLittleEndian(firmwareSize))
            // chunk size of one package before it gets cut again for the bluetooth rules
            output.addAll(CPShanghaiFirmwareHelper.encodeIntLittleEndian(8192))
            // number of required sections
            output.addAll(CPShanghaiFirmwareHelper.encodeIntLittleEndian(ceil(firmwareSize / 8192.0).toInt()))

            // checksum followed by the end bytes
            val checksum = output.reduce { acc, byte -> (acc + byte).toByte() }
            // The checksum is the byte sum of all 18 preceding bytes, start byte included,
            // wrapping modulo 256. The frame ends up 21 bytes long.
            output.addAll(listOf(checksum, -21, -86))

            // For 20000 bytes: ceil(10.0) * 55 = 550 plus ceil(15.625) * 50 = 800, giving 1350.
            val eta = (ceil(firmwareSize / 2000.0) * 55.0).toLong() + (ceil(firmwareData.size / 1280.0) * 50.0).toLong()

            // Byte 4 of the reply is the device status. It gets 30 s, longer than the 5 s used for
            // ordinary commands.
            getCommandResult(output.toByteArray(), 30L, null).flatMap { response ->
                val status = response[4].toInt()
                if (status == 1) {
                    firmwareUpdateSubject.onNext(ShanghaiFirmwareUpdateState.StartSendFile(eta.toInt()))
                    val rxBleConnection = bleController.getConnection()
                    if (rxBleConnection != null) {
                        val mtuSize = rxBleConnection.mtu
                        // Each package is a 4-byte little endian index, 8192 data bytes and a
                        // 4-byte checksum, 8200 bytes in all. For a 20000-byte image: ceil(20000 /
                        // 8192) = 3 sections, and the last holds 3616 bytes plus 4576 padding
                        // bytes.
                        val packages = firmwareData.toList().chunked(8192).mapIndexed { index, section ->
                            val sectionPackage = ArrayList(CPShanghaiFirmwareHelper.encodeIntLittleEndian(index))
                            val sectionData = ArrayList(section)
                            // a short section is padded with 0xFF up to the full section size
                            val paddingSize = 8192 - sectionData.size
                            sectionData.addAll(ByteArray(paddingSize) { (-1).toByte() }.toList())
                            sectionPackage.addAll(sectionData)
                            // checksum: sum of all little endian 32 bit words of the package
                            val sectionChecksum = sectionPackage.chunked(4)
                                .map { word -> ByteBuffer.wrap(word.toByteArray().apply { reverse() }).int.toUInt() }
                                .reduce { acc, word -> acc + word }
                            // The preceding 8196 bytes split evenly into 2049 words. The UInt sum
                            // wraps modulo 2^32 before it is appended little endian.
                            sectionPackage.addAll(CPShanghaiFirmwareHelper.encodeIntLittleEndian(sectionChecksum.toInt()))
                            sectionPackage
                        }

                        // mtuSize was read before discovery. chunked throws
                        // IllegalArgumentException if mtuSize - 3 is not positive.
                        bleController.getConnection()
                            ?.discoverServices()
                            ?.flatMap { services -> services.getCharacteristic(ShanghaiCharacteristics.WRITE.uuid) }
                            ?.flatMap { characteristic ->
                                // the ATT header takes 3 bytes of the MTU
                                sendPackages(packages, mtuSize - 3, characteristic, packages.size, 0, 5)
                            }
                            ?: Single.error<ByteArray>(BleSourceNullPointerException())
                    } else {
                        Single.error<ByteArray>(BleSourceNullPointerException())
                    }
                } else if (status != -5 && status != -4) {
                    firmwareUpdateSubject.onNext(ShanghaiFirmwareUpdateState.Error)
                    Single.error<ByteArray>(BleSourceNullPointerException())
                } else {
                    firmwareUpdateSubject.onNext(ShanghaiFirmwareUpdateState.Error)
                    Single.error<ByteArray>(FirmwareUpdateCancel())
                }
            }.flatMap {
                // Reached only after every package was confirmed. The flash step needs an 8-byte
                // reply with status 1 at byte 4.
                firmwareUpdateSubject.onNext(ShanghaiFirmwareUpdateState.FinishSendFile)
                // save file to flash
                getCommandResult(byteArrayOf(-86, 5, 1, -113, 4, 1, 68, -21, -86), 5L, 8)
                    .flatMap { response ->
                        if (response[4].toInt() == 1) {
                            Single.just(response)
                        } else {
                            Single.error<ByteArray>(BleSourceNullPointerException())
                        }
                    }
            }.onErrorResumeNext { error: Throwable ->
                firmwareUpdateSubject.onNext(ShanghaiFirmwareUpdateState.Error)
                // Every failure passes through here, so branches that already emitted Error emit
                // it a second time.
                Single.error<ByteArray>(error)
            }
        } else {
            Single.error(BleSourceNullPointerException())
        }
    }

    override fun observeStateChanges(): Observable<BleConnectionStatus> = connectionStatus

    override val bleDevice: RxBleDevice?
        get() = bleController.getDevice()

    /**
     * An empty customIdentifier is treated like null.
     */
    override fun connect(customIdentifier: String?) {
        val advertisedName = if (customIdentifier != null && customIdentifier.isNotEmpty()) {
            "MELLEDOR_DTC3/$customIdentifier"
        } else {
            "MELLEDOR_DTC3"
        }

        // isConnected is read once when connect is called, not when the chain is subscribed.
        Single.just(bleGlobalConnectionNotifier.isConnected())
            .flatMapObservable { isAnyDeviceConnected ->
                if (isAnyDeviceConnected) {
                    Observable.error(BleAlreadyConnectedDeviceException())
                } else {
                    bleController.establishConnection(advertisedName)
                }
            }
            .flatMap {
                // wait for the pairing status before the connection counts as established
                bleController.getConnection()
                    ?.setupNotification(ShanghaiCharacteristics.NOTIFY.uuid)
                    ?.flatMap { notification -> notification }
                    ?.flatMap { bytes -> Observable.fromIterable(bytes.toList()) }
                    ?.filter { byte -> byte != 0.toByte() }
                    ?.buffer(11, 11)
                    ?.doOnNext { pairingStatus -> Log.d("BLE pairing", joinToHexString(" ", pairingStatus.toByteArray())) }
                    ?.firstOrError()
                    ?.ignoreElement()
                    ?.andThen(Observable.just(Unit))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Emitted once the first 11 non-zero notification bytes arrive. Their content
                    // is only logged, not checked.
                    connectionSubject.onNext(BleConnectionStatus.Success)
                },
                {
                    connectionSubject.onNext(BleConnectionStatus.Error(it))
                }
            )
            .also {
                // Kept so disconnect can cancel a scan or pairing wait that is still pending.
                disposables.add(it)
            }
    }

    override fun disconnect() {
        // Subscriptions are cleared first, so the link teardown reaches no success or error
        // callback.
        disposables.clear()
        bleController.clearBleData()
    }

    override fun observeConnectionState(): Observable<BleConnectionState> = bleController.getConnectionState()

    /**
     * Emits exactly one value while connected, and nothing otherwise. singleOrError and
     * firstOrError callers then fail with NoSuchElementException. The device name is read at call
     * time, not at subscription.
     */
    fun observeConnectedState(): Observable<Boolean> {
        val isShanghaiDevice = bleController.getDevice()?.name?.contains("MELLEDOR_DTC3") ?: false

        return Observable.zip(
            Observable.just(isShanghaiDevice),
            connectionStateObservable,
            BiFunction<Boolean, BleConnectionState, Boolean> { isShanghai, connectionState ->
                isShanghai && connectionState == BleConnectionState.Connected
            }
        )
    }

    /**
     * Sends one section package per call and recurses on the reply. Starts at packNum 0 with retry
     * 5, so each package gets the first attempt plus up to five resends. Reaching packagesLength
     * ends with an empty array.
     */
    fun sendPackages(
        packages: List<List<Byte>>,
        mtuSize: Int,
        characteristic: BluetoothGattCharacteristic,
        packagesLength: Int,
        packNum: Int,
        retry: Int
    ): Single<ByteArray> {
        // Checked before anything is written, so exhausting the retries sends nothing more.
        if (retry < 0) {
            firmwareUpdateSubject.onNext(ShanghaiFirmwareUpdateState.Error)
            return Single.error(BleSourceNullPointerException())
        }

        Log.d("FW sending", "Package $packNum out of $packagesLength")

        if (packNum == packagesLength) {
            return Single.just(ByteArray(0))
        }

        val chunks = packages.getOrNull(packNum)?.chunked(mtuSize) ?: return Single.just(ByteArray(0))

        // Chunks before the last are handed to writeCharacteristic while this method runs, before
        // the returned Single is subscribed. Only the last chunk waits up to 20 s for an 8-byte
        // reply. With mtuSize 244, an 8200-byte package becomes 34 chunks, 33 of 244 bytes and one
        // of 148.
        chunks.forEachIndexed { index, list ->
            if (index == chunks.lastIndex) {
                return getCommandResultNoResponse(
                    list.toByteArray(),
                    characteristic,
                    20L,
                    8
                ).flatMap { response ->
                    // the device confirms a received package with 8F 33 01 1C
                    if (response.sliceArray(2..5).toList() == listOf<Byte>(-113, 51, 1, 28)) {
                        // A confirmed package moves on and restores the full retry budget of 5 for
                        // the next one.
                        sendPackages(
                            packages,
                            mtuSize,
                            characteristic,
                            packagesLength,
                            packNum + 1,
                            5
                        )
                    } else {
                        // Without the confirmation the whole package is resent from its first
                        // chunk, with one attempt fewer.
                        sendPackages(
                            packages,
                            mtuSize,
                            characteristic,
                            packagesLength,
                            packNum,
                            retry - 1
                        )
                    }
                }
            }
            bleController.getConnection()
                ?.writeCharacteristic(characteristic, list.toByteArray())
                ?.ignore()
        }

        // Reached only when the package gives no chunks. Any non-empty package returns from inside
        // the loop at its last chunk.
        firmwareUpdateSubject.onNext(ShanghaiFirmwareUpdateState.Error)
        return Single.error(BleSourceNullPointerException())
    }

    fun getCommandResult(
        bytes: ByteArray,
        secondsTimeout: Long,
        expectedResultSize: Int?
    ): Single<ByteArray> {
        Log.i("BLE command", joinToHexString(" ", bytes))

        // The notification source comes first, so Single.zip subscribes to it before the write is
        // issued. Only the notification bytes are returned; the write result is dropped.
        return Single.zip(
            setNotificationObservable(secondsTimeout, expectedResultSize)
                ?: Single.error(BleSourceNullPointerException()),
            (bleController.getConnection()?.writeCharacteristic(ShanghaiCharacteristics.WRITE.uuid, bytes)
                ?: Single.error(
                    BleSourceNullPointerException()
                )),
            BiFunction<ByteArray, ByteArray, ByteArray> { notificationResult, _ -> notificationResult }
        )
    }

    private fun getCommandResultNoResponse(
        bytes: ByteArray,
        characteristic: BluetoothGattCharacteristic,
        secondsTimeout: Long,
        expectedResultSize: Int?
    ): Single<ByteArray> {
        Log.i("BLE command", joinToHexString(" ", bytes))

        return Single.zip(
            setNotificationObservable(secondsTimeout, expectedResultSize)
                ?: Single.error(BleSourceNullPointerException()),
            (bleController.getConnection()?.writeCharacteristic(characteristic, bytes)
                ?: Single.error(
                    BleSourceNullPointerException()
                )),
            BiFunction<ByteArray, ByteArray, ByteArray> { notificationResult, _ -> notificationResult }
        )
    }

    /**
     * The inner retry repeats timed-out commands without limit. The 30 s timeout bounds the whole
     * attempt, and the outer retry starts it again.
     */
    override fun getShanghaiInformation(): Single<ShanghaiBleModel> {
        val cmd = commandBuilder.buildFrame(CPShanghaiCommand.DeviceInfo.SoftwareVersion(), null)

        return getCommandResult(cmd, 5L, null)
            .map(SoftwareNumberDecoder)
            .retry { _: Int, error: Throwable -> error is TimeoutException }
            .map(ShanghaiInformationModelFactory(this))
            .flatMap { ShanghaiInformationValidator(it) }
            .timeout(30L, TimeUnit.SECONDS)
            .retry { _: Int, error: Throwable ->
                (error is TimeoutException)
            }
    }

    /**
     * Expects a 24-byte reply; the retry and timeout pattern matches getShanghaiInformation.
     */
    override fun observeDeviceInfo(): Single<String> {
        val shanghaiCmd = commandBuilder.buildFrame(CPShanghaiCommand.DeviceInfo.HardwareVersion(), null)

        return getCommandResult(shanghaiCmd, 5L, 24)
            .map { value -> joinToHexString(" ", value) }
            .retry { _: Int, error: Throwable -> (error is TimeoutException) }
            .timeout(30L, TimeUnit.SECONDS)
            .retry { _: Int, error: Throwable ->
                (error is TimeoutException)
            }
    }

    override fun getIndexOfCurrentlySelectedZeroingProfile(): Single<Int> {
        return observeConnectedState()
            .flatMapSingle {
                getCommandResult(
                    commandBuilder.buildFrame(CPShanghaiCommand.ZeroingProfilesInfo.GetIndexOfSelectedZeroingProfile(), null),
                    5L,
                    8
                ).map { it[4].toInt() }
            }
            .singleOrError()
    }

    override fun getBatteryLevel(): Single<Int> {
        return observeConnectedState()
            .flatMapSingle {
                getCommandResult(
                    commandBuilder.buildFrame(CPShanghaiCommand.DeviceInfo.BatteryLevel(), null),
                    5L,
                    null
                )
            }
            .map { it[4].toInt() }
            .firstOrError()
    }

    /**
     * A null value builds the frame without a payload.
     */
    fun setSettingCommand(setting: CPShanghaiCommand.Setting, value: Byte?): Single<ByteArray> {
        val byteArray = if (value != null) byteArrayOf(value) else null
        return getCommandResult(commandBuilder.buildFrame(setting, byteArray), 5L, null)
    }

    /**
     * The model is threaded through the chain, and each step fills one field from byte 4 of its
     * reply.
     */
    override fun observeSyncResult(): Single<ShanghaiSyncData> {
        return observeConnectedState()
            .flatMapSingle { SyncDataConnectionCheck(this)(it) }
            .flatMapSingle { BrightnessSettingsUpdater(this)(it) }
            .flatMapSingle { ColorModeSettingsUpdater(this)(it) }
            .flatMapSingle { ContrastSettingsUpdater(this)(it) }
            .flatMapSingle { SyncDataContrastBoostMapper(this)(it) }
            .flatMapSingle { SyncDataIconModeMapper(this)(it) }
            .flatMapSingle { SyncDataShutterMapper(this)(it) }
            .flatMapSingle { SyncDataStandByMapper(this)(it) }
            .flatMapSingle { SyncDataSettingsUploader(this)(it) }
            .firstOrError()
    }

    /**
     * The header reply gives the body's size; format errors and timeouts are retried up to three
     * times.
     */
    override fun observeWriteResults(): Single<ShanghaiDiagnosticDataModel> {
        val diagnosticData = CPShanghaiCommand.DeviceInfo.DiagnosticData(
            CPShanghaiCommand.DeviceInfo.DiagnosticDataPart.HEADER
        )
        val diagnosticDataCmd = commandBuilder.buildFrame(
            diagnosticData,
            byteArrayOf(diagnosticData.part.value) + diagnosticData.data
        )

        return observeConnectedState()
            .flatMapSingle { DiagnosticDataRequest(this, diagnosticDataCmd)(it) }
            .map(DiagnosticHeaderParser(this))
            .flatMapSingle { DiagnosticDataWriter(this)(it) }
            .map(DiagnosticDataParser(this))
            .retry { count: Int, error: Throwable -> DiagnosticRetryPolicy(count, error) }
            .singleOrError()
    }

    /**
     * Returns null when there is no connection; callers turn that into
     * BleSourceNullPointerException.
     */
    fun setNotificationObservable(
        secondsTimeout: Long,
        expectedResultSize: Int?
    ): Single<ByteArray>? {
        // Notifications are flattened to bytes and regrouped into exactly expectedResultSize
        // bytes, so a reply split across notifications is joined. A shorter reply never fills the
        // buffer and ends in a TimeoutException.
        return if (expectedResultSize != null) {
            bleController.getConnection()?.setupNotification(ShanghaiCharacteristics.NOTIFY.uuid)
                ?.flatMap { notification -> notification }
                ?.flatMap { bytes -> Observable.fromIterable(bytes.toList()) }
                ?.buffer(expectedResultSize, expectedResultSize)
                ?.timeout(secondsTimeout, TimeUnit.SECONDS, Schedulers.computation())
                ?.firstOrError()
                ?.map { it.toByteArray() }
        } else {
            // Without a size, the first notification alone is the reply; copyOf gives the caller
            // its own array.
            bleController.getConnection()?.setupNotification(ShanghaiCharacteristics.NOTIFY.uuid)
                ?.flatMap { notification -> notification }
                ?.map { it.copyOf() }
                ?.timeout(secondsTimeout, TimeUnit.SECONDS, Schedulers.computation())
                ?.firstOrError()
        }
    }
}
