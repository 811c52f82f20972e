/*
 * A screen view model for one product reached over Bluetooth LE: it shows connection state,
 * battery level and whether newer firmware is available, and it syncs settings both ways between
 * the app's stored data and the product. It works only after the root view model has loaded the
 * product: `observeConnectionState` waits for the root init command to finish, then maps each BLE
 * state, triggers the firmware check and reloads the battery. The two sync paths,
 * `syncSettingsWithApp` and `syncSettingsWithProduct`, report progress through `Resource` fields
 * and reset `syncDataChangedSubject` to false when they succeed. Firmware availability is read
 * from `shanghaiPreferences`, keyed by product number, and compared with the product's stored
 * version by `compareVersions`.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai

import android.util.Log

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.trigger
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.mappers.toShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.mappers.toZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItem
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.providers.shanghai.ICPShanghaiTrackingCacheProvider
import de.melledor.spo.hunting.connectivity.repository.CPShanghaiRepository
import de.melledor.spo.hunting.core.exceptions.shanghai.ShanghaiException
import de.melledor.spo.hunting.core.extensions.fieldValue
import de.melledor.spo.hunting.core.extensions.logTag
import de.melledor.spo.hunting.core.extensions.updateValue
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.data.database.providers.ShanghaiFirmwareProvider
import de.melledor.spo.hunting.shared.extensions.subscribeAndForget
import de.melledor.spo.hunting.shared.extensions.subscribeWithNext
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.tools.ShanghaiSyncDiffer
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject

import org.jdeferred.Promise
import org.joda.time.DateTime

import java.util.concurrent.TimeUnit

/**
 * Several public members below are aliases of the root view model's commands and fields rather
 * than copies, so running them here acts on the root's state.
 */
class CPOverviewShanghaiViewModel(
    private val root: CPOverviewShanghaiRootViewModel,
    private val repository: CPShanghaiRepository,
    val bleGlobalConnectionChecker: BleGlobalConnectionChecker,
    private val syncDiffer: ShanghaiSyncDiffer,
    val trackingCache: ICPShanghaiTrackingCacheProvider,
    val analyticsProvider: IAnalyticsProvider,
    private val bleController: IShanghaiBleController,
    private val shanghaiFirmwareProvider: ShanghaiFirmwareProvider,
    private val shanghaiPreferences: ShanghaiPreferences,
    private val assetsUpdater: AssetsUpdater,
    private val networkHelper: NetworkHelper,
    val bluetoothConnector: ILegacyBluetoothConnector
) : BaseViewModel() {

    /**
     * A SerialDisposable holds one disposable at a time; both manual sync runs attach here instead
     * of to `disposeBag`, so they share this single slot.
     */
    val syncDisposable = SerialDisposable()

    //download firmware fields:
    val isFirmwareUpdateAvailable = ObservableBoolean(false)
    /**
     * Written only when `updateFirmwareAvailability` finds a newer version; it is not cleared when
     * no update is available.
     */
    val newFirmwareVersion: ObservableField<String> = ObservableField("")
    /**
     * Triggered on every Connected event in `observeConnectionState`, including in preview.
     */
    val checkShanghaiCommand = PromiseCommand<Unit, SyncCPFirmwareApiModel>(::checkShanghai)

    val connectedDuration = ObservableInt()

    /**
     * Stays Disconnected for preview products, because `observeConnectionState` only writes it
     * when `isPreview` is false.
     */
    val connectionState: ObservableField<CPConnectionState> =
        ObservableField(CPConnectionState.Disconnected)

    var isPreviewMode = false

    val initCommand = root.initCommand
    val deleteCommand = root.deleteCommand
    /**
     * `updateCommand` and `firmwareUpdateCommand` both point at the root's save command, so the
     * firmware path saves the product through the same command as a normal update.
     */
    val updateCommand = root.saveCommand
    val firmwareUpdateCommand = root.saveCommand

    /**
     * Fed by both `loadBattery` and `loadDataOnConnectionSuccess` with either Success or Error,
     * and it replays the latest value to each new subscriber.
     */
    val batterySubject: BehaviorSubject<Resource<Int>> = BehaviorSubject.create()
    val batteryLevelObservable = batterySubject.hide()
    val shanghaiModel = root.product
    /**
     * Evaluated once at construction, so later changes to the root product do not change it.
     */
    val isPreview = root.isDemoProduct()

    val isBusy: ObservableBoolean = root.newProduct

    /**
     * Each moves from Loading to Success or Error for one sync direction; a Loading value in
     * `settingsSyncResult` keeps `updateSyncEnabled` false.
     */
    val productSyncResult = ObservableField<Resource<Unit>>()
    val settingsSyncResult = ObservableField<Resource<Unit>>()

    /**
     * Set to false after either sync succeeds or when the differ fails; otherwise it carries the
     * differ's result.
     */
    val syncDataChangedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val hasSyncDataChanged = syncDataChangedSubject.hide()
    val isSyncEnabled = ObservableField<Boolean>()

    val lastSyncData = ObservableField<ShanghaiSyncData>()

    /**
     * Registered in `disposeBag` so the command is released together with the view model's other
     * subscriptions.
     */
    val downloadFirmwareCommand: RxCommand<Unit, ByteArray> =
        RxCommand<Unit, ByteArray> { updateFirmware() }.also { disposeBag.add(it) }

    val isFirmwareUpdating = ObservableBoolean(false)

    /**
     * Reads the raw firmware for the product number, then on success saves the product with the
     * version string stored under that number, clears the update flag, deletes the cached firmware
     * and recomputes availability.
     */
    private fun updateFirmware(): Single<ByteArray> {
        // Falls back to an empty product number when no product is loaded.
        val productNumber = shanghaiModel.fieldValue?.productNumber.orEmpty()
        return bleController.readRawData(productNumber)
            .doOnSuccess { firmware ->
                shanghaiModel.fieldValue?.copy(
                    firmwareVersion = shanghaiPreferences.getString(shanghaiModel.get()?.productNumber)
                )?.let(firmwareUpdateCommand::execute)
                // `updateFirmwareAvailability` reads this same key through `getBoolean`, so after
                // this write it sets `isFirmwareUpdateAvailable` to false.
                shanghaiPreferences.putBooleanForKey(productNumber, false)
                shanghaiFirmwareProvider.deleteFirmware(productNumber)
                updateFirmwareAvailability()
                Single.just(firmware)
            }
    }

    /**
     * Pushes the app's stored sync data to the product: it rewrites that data with this product's
     * id, marks it as coming from the product and stamps the current time, then applies settings,
     * saves diagnostics, uploads the sync data and saves the profile rows.
     */
    private fun syncSettingsWithApp(): Single<Unit> {
        // Set when the method is called, before the returned Single is subscribed.
        settingsSyncResult.set(Resource.Loading())
        return repository.loadSyncProductData()
            .flatMap { syncProductData ->
                shanghaiModel.fieldValue?.id?.toInt()?.let { productId ->
                    val tempLastSyncData = syncProductData.syncData.copy(
                        id = productId.toLong(),
                        settings = syncProductData.syncData.settings.copy(productId),
                        isFromShanghai = true,
                        modifiedDate = DateTime.now().millis
                    )
                    val diagnostics = syncProductData.diagnosticData.copy(productId)
                    val settings = tempLastSyncData.settings.copy(productId)
                    repository.readValueOrDefault(productId)
                        .flatMap { item ->
                            val list = ArrayList<ZeroingProfileRowItem>()
                            // Marks only the row whose index equals the stored selected index; for
                            // example, with four names and index 2 the third row is selected, and
                            // an out-of-range index selects none.
                            item.profilesNames.forEachIndexed { index, it ->
                                list.add(
                                    ZeroingProfileRowItem(
                                        it.name,
                                        index == tempLastSyncData.indexOfSelectedProfile
                                    )
                                )
                            }
                            val profileRowItemModel = ZeroingProfileRowItemModel(productId, list)
                            val setSettingsBLE = repository.applySettings(settings)
                            val diagnosticSaved = repository.saveDiagnostics(diagnostics)
                            val syncDataSaved = repository.uploadSyncData(tempLastSyncData)
                            val profileRowSaved =
                                repository.saveProfileRow(profileRowItemModel.toZeroingProfileRowItemDataModel())
                            // zip waits for all four Singles; if any of them fails, the whole
                            // chain fails and ends in `doOnError` below, and only the uploaded
                            // sync data from the third result is kept.
                            Single.zip(
                                setSettingsBLE,
                                diagnosticSaved,
                                syncDataSaved,
                                profileRowSaved
                            ) { _, _, syncData, _ ->
                                syncDataChangedSubject.onNext(false)
                                lastSyncData.set(syncData)
                            }
                        }
                        .doOnSuccess {
                            settingsSyncResult.set(Resource.Success(Unit))
                        }
                } ?: Single.error<Unit>(ShanghaiException.ProductIdNullPointerException())
            }
            .doOnError {
                // Also catches the missing-product-id error raised inside `flatMap`, so every
                // failure path ends in an Error state.
                settingsSyncResult.set(Resource.Error(it))
            }
    }

    /**
     * Enables sync only when an update is available, the connection has lasted more than 30, and
     * an app-side sync is not loading; otherwise the result is false.
     */
    fun updateSyncEnabled() {
        isSyncEnabled.set(
            if (
                isFirmwareUpdateAvailable.get()
                && connectedDuration.get() > 30
                && settingsSyncResult.fieldValue !is Resource.Loading<*>
            ) {
                // Either the preferences are active or they hold a key for this product number.
                shanghaiPreferences.isActive()
                        || shanghaiPreferences.contains(shanghaiModel.fieldValue?.productNumber)
            } else false
        )
    }

    /**
     * Clears the shown device name after asking the repository to disconnect.
     */
    fun disconnectDevice() {
        repository.disconnect()
        bluetoothConnector.getDeviceName().updateValue(null)
    }

    /**
     * Without a product number it resolves at once with null instead of asking the assets updater.
     */
    private fun checkShanghai(unit: Unit): Promise<SyncCPFirmwareApiModel, Throwable, Int> =
            shanghaiModel.fieldValue?.productNumber?.let {
                assetsUpdater.checkShanghai(it)
            } ?: Deferred<SyncCPFirmwareApiModel>().resolve(null)

    /**
     * Publishes the result to `batterySubject` and still passes an error downstream, so in
     * `runSyncWithProduct` and `runSynchronizationWithApp` a failed battery read stops the sync.
     */
    fun loadBattery(): Single<Int> = repository.readBatteryLevel()
        .doOnSuccess { batterySubject.onNext(Resource.Success(it)) }
        .doOnError { batterySubject.onNext(Resource.Error(it)) }

    /**
     * Reads the battery, then checks the first sync record from `root.productIds` and pushes the
     * app's data only if that record is stale; if the battery read fails, nothing after it runs.
     */
    fun loadDataOnConnectionSuccess() {
        repository.readBatteryLevel()
            .doOnSuccess { battery -> batterySubject.onNext(Resource.Success(battery)) }
            .doOnError { error -> batterySubject.onNext(Resource.Error(error)) }
            .flatMap {
                // `firstOrError` takes only the first record and fails if the stream completes
                // empty.
                root.productIds.flatMapSingle { repository.fetchSyncData(it) }
                    // The app pushes its data only when the last sync came from the product and is older than 14 days
                    .map { syncData ->
                        val isOutdate =
                            System.currentTimeMillis() > syncData.modifiedDate + TimeUnit.DAYS.toMillis(14L)
                        // For example, a record from the product modified 20 days ago gives true
                        // and syncs; one modified 10 days ago, or one not from the product, gives
                        // false and ends in `UnnecessaryInitSyncException`.
                        isOutdate && syncData.isFromShanghai
                    }
                    .firstOrError()
                    .flatMap { toSync ->
                        if (toSync) {
                            syncSettingsWithApp()
                        } else {
                            Single.error<Unit>(ShanghaiException.UnnecessaryInitSyncException())
                        }
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeAndForget()
            .disposeWith(disposeBag)
    }

    /**
     * Subscribes to connection changes once, after the root init command first reports Finished;
     * `take(1)` stops later init runs from starting a second subscription.
     */
    fun observeConnectionState() {
        // the state is read once the product is loaded (the init command finished)
        root.initCommand.states.filter { it == ActionState.Finished }.take(1)
            .flatMap { repository.observeConnectionState() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithNext {
                // Any BLE state other than Connected is shown as Disconnected.
                val state = if (it == BleConnectionState.Connected) {
                    CPConnectionState.Connected
                } else {
                    CPConnectionState.Disconnected
                }
                if (state == CPConnectionState.Connected) checkShanghaiCommand.trigger()
                if (!isPreview) {
                    if (state == CPConnectionState.Connected) {
                        val device = bleController.bleDevice
                        // Connected is only published when the connected device's name contains
                        // this product's serial number.
                        val result = device?.name?.contains(shanghaiModel.fieldValue!!.serialNumber) ?: false
                        // If the device name does not match, `connectionState` keeps its previous
                        // value.
                        if (result) {
                            connectionState.set(state)
                        }
                    } else if (state == CPConnectionState.Disconnected) {
                        connectionState.set(state)
                    }
                }
                // The battery is reloaded on every state change, disconnects included, and a
                // failed read lands in `batterySubject` as an Error.
                loadBattery()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeAndForget()
                    .disposeWith(disposeBag)
                Log.i("BLE", it.toString())
            }
            .disposeWith(disposeBag)
    }

    /**
     * For each sync record, stores it in `lastSyncData` and asks the differ whether it has
     * changed; on an error it publishes false and the subscription ends.
     */
    fun observeHasLastSyncDataChanged() {
        root.productIds.flatMapSingle { repository.fetchSyncData(it) }
            .doOnNext {
                lastSyncData.set(it)
            }
            .flatMapSingle { lastSync -> syncDiffer.hasSyncDataChanged(lastSync.id.toInt()) }
            .subscribe(syncDataChangedSubject::onNext) {
                syncDataChangedSubject.onNext(false)
                Log.e(logTag, it.stackTraceToString())
            }
            .disposeWith(disposeBag)
    }

    /**
     * Reads the product's settings and selected profile index, builds a sync record stamped with
     * the current time, writes it, then uploads it; any failure sets `productSyncResult` to Error.
     */
    private fun syncSettingsWithProduct(): Single<Unit> =
        shanghaiModel.fieldValue?.id?.toInt()?.let { productId ->
            productSyncResult.set(Resource.Loading())
            repository.readSetting(productId)
                .flatMap { settings ->
                    repository.readValueOrDefault(productId)
                        .map { zeroingProfileRowItemModel ->
                            ShanghaiSyncData(
                                id = productId.toLong(),
                                indexOfSelectedProfile = zeroingProfileRowItemModel.indexOfSelectedProfile,
                                settings = settings.toShanghaiSettingsDataModel(),
                                modifiedDate = DateTime.now().millis
                            )
                        }
                }
                .flatMap { syncData ->
                    repository.writeSyncData(syncData)
                }
                .flatMap { syncData ->
                    lastSyncData.set(syncData)
                    // The upload result replaces the value just set from `writeSyncData`, so
                    // `lastSyncData` ends up holding the uploaded copy.
                    repository.uploadSyncData(syncData)
                        .doOnSuccess { lastSyncData.set(it) }
                }
                .map { }
                .doOnSuccess {
                    productSyncResult.set(Resource.Success(Unit))
                    syncDataChangedSubject.onNext(false)
                }
                .doOnError {
                    productSyncResult.set(Resource.Error(it))
                }
        } ?: Single.error<Unit>(ShanghaiException.ProductIdNullPointerException())

    /**
     * Loads the battery first and pulls settings from the product only if that succeeds.
     */
    fun runSyncWithProduct() {
        loadBattery()
            .flatMap { syncSettingsWithProduct() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeAndForget()
            .disposeWith(syncDisposable)
    }

    /**
     * Loads the battery first and pushes the app's settings only if that succeeds.
     */
    fun runSynchronizationWithApp() {
        loadBattery()
            .flatMap { syncSettingsWithApp() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeAndForget()
            .disposeWith(syncDisposable)
    }

    /**
     * Reads the stored update flag and the latest version string for this product number; an
     * update counts as available only when the flag is set and the latest version is newer than
     * the product's version.
     */
    fun updateFirmwareAvailability() {
        val isConnected = shanghaiPreferences.getBoolean(shanghaiModel.fieldValue?.productNumber)
        val latestVersion = shanghaiPreferences.getString(shanghaiModel.fieldValue?.productNumber)

        isFirmwareUpdateAvailable.set(
            if (isConnected) {
                val currentVersion = root.product.fieldValue?.firmwareVersion
                // Versions are compared segment by segment, numerically where both segments are
                // numbers. A missing current
                // version counts as empty, so any non-empty latest version counts as newer.
                if (compareVersions(latestVersion, currentVersion.orEmpty()) > 0) {
                    // With latest "1.10.0" and current "1.9.2", the second segments compare as 10
                    // > 9, so the update is shown; a plain string comparison would have ranked
                    // "1.10" below "1.9".
                    newFirmwareVersion.set(latestVersion)
                    true
                } else false
            } else false
        )
    }

    /**
     * Splits both strings on dots and treats missing segments as empty, returning the first
     * non-zero segment result; for example, "1.2" vs "1.2.0" compares "" with "0" as strings and
     * returns a negative value.
     */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.')
        val y = b.split('.')
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrNull(i).orEmpty()
            val q = y.getOrNull(i).orEmpty()
            val n = p.toIntOrNull()
            val m = q.toIntOrNull()
            // A segment pair where either side is not an integer falls back to string order; for
            // example, "2" vs "2b" is negative.
            val c = if (n != null && m != null) n.compareTo(m) else p.compareTo(q)
            if (c != 0) return c
        }
        return 0
    }
}
