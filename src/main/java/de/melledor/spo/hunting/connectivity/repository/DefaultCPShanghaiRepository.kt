/*
 * Implements CPShanghaiRepository by passing calls to three injected sources: device operations go
 * to the BLE controller, stored product data goes to the datasource manager, and two boolean flags
 * go to the preferences. Most methods hand back the source's Rx type unchanged. Datasource results
 * are cast to their data model and mapped to a settings, row-item, or diagnostic model. Three
 * reads (readValueOrDefault, readValueAt and readSetting) turn any error into a fallback value
 * instead of failing. The only ordering between calls is inside waitForSync and
 * loadSyncProductData, and the connection state stream is shared across callers.
 */
package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.ballistic.viewmodels.SingleResultFunction
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandValue
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.interfaces.ICPShanghaiDatasourceManager
import de.melledor.spo.hunting.connectivity.mappers.ConnectedProductsMapper
import de.melledor.spo.hunting.connectivity.mappers.toZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncProductData
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel
import de.melledor.spo.hunting.data.mappers.connectivity.shanghai.toPresentation
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel
import de.melledor.spo.hunting.domain.models.connectivity.shanghai.ShanghaiDiagnosticModel
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

/**
 * All dependencies arrive through the injected constructor, and the class keeps no state of its
 * own apart from the connection state stream.
 */
class DefaultCPShanghaiRepository @Inject constructor(
    private val datasourceManager: ICPShanghaiDatasourceManager,
    private val bleController: IShanghaiBleController,
    private val sharedPreferences: ShanghaiPreferences,
) : CPShanghaiRepository {

    // pixel repair: add a point
    override fun readCount(): Single<Int> = bleController.getBatteryLevelSingle()

    /**
     * Obtained once when the repository is constructed, so every caller of observeConnectionState
     * receives this same Observable instance rather than triggering a new controller call.
     */
    val connectionStateObservable = bleController.observeConnectionState()

    /**
     * Returns the controller's Single unchanged; dispatchCommand is the Completable counterpart
     * that emits no value.
     */
    override fun sendCommand(editMode: CommandValue): Single<CommandValue> = bleController.sendCommandSingle(editMode)

    /**
     * toSingleDefault turns the write's completion into a Single emitting Unit, and a write error
     * still reaches the subscriber as an error.
     */
    override fun writeCoordinates(coordinates: List<ZeroingProfileCoordinates>): Single<Unit> = bleController.writeDescriptors(coordinates).toSingleDefault(Unit)

    override fun saveProfiles(): Completable = bleController.saveZeroingProfiles()

    // index of the profile selected on the device
    override fun readProfileCount() = bleController.getIndexOfCurrentlySelectedZeroingProfile()

    // diagnostic data read from the device
    override fun resetSettings(): Single<ShanghaiDiagnosticModel> = bleController.observeWriteResults().map { it.toPresentation() }

    /**
     * Passes the controller's Single through with no mapping.
     */
    override fun loadCoordinates(): Single<List<ZeroingProfileCoordinates>> = bleController.syncFlatMap()

    override fun readDeviationPoint(): Single<ZeroingProfileDeviationPoint> = bleController.readSettingsSingle()

    // pixel repair: cancel the point
    override fun readSyncState(): Single<Int> = bleController.getBatteryLevelSingleCancel()

    // pixel repair: save the point
    override fun readFirmwareVersion(): Single<Int> = bleController.readDeviceInfoSingle()

    /**
     * The saved result is cast to ShanghaiSettingsDataModel inside map, so a result of another
     * type fails the Single with a ClassCastException. Unlike readSetting, there is no error
     * fallback here.
     */
    override fun applySettings(settings: ShanghaiSettingsDataModel) = datasourceManager.saveSettings(settings).map { with(ConnectedProductsMapper) { (it as ShanghaiSettingsDataModel).toSettingsModel() } }

    /**
     * Hands out the stream captured at construction instead of asking the controller again.
     */
    override fun observeConnectionState(): Observable<BleConnectionState> = connectionStateObservable

    /**
     * Returns nothing; the call goes to the controller right away and is not wrapped in an Rx
     * type.
     */
    override fun disconnect() {
        bleController.disconnect()
    }

    // diagnostic data stored for the product
    override fun selectProfile(productId: Int): Single<ShanghaiDiagnosticModel> = datasourceManager.getDiagnosticData(productId).map(ShanghaiDiagnosticDataModel::toPresentation)

    /**
     * Returns the datasource's Single unchanged, with no error handling.
     */
    override fun getZeroingProfilesBackup(productId: Int): Single<ZeroingProfileBackupModel> = datasourceManager.getZeroingProfilesBackup(productId)

    override fun createBackup(backup: ZeroingProfileBackupModel): Single<ZeroingProfileBackupModel> = datasourceManager.createZeroingProfilesBackup(backup)

    /**
     * Reads the stored flag written by the setter, not the live link state.
     */
    override var showAgain: Boolean
        get() = sharedPreferences.isFlagSet()
        set(value) = sharedPreferences.setFlag(value)

    /**
     * Reads the stored opt-in value written by the setter.
     */
    override var autoMode: Boolean
        get() = sharedPreferences.isOptedIn()
        set(value) = sharedPreferences.setOptedIn(value)

    // factory reset
    override fun readSyncProgress(): Single<Int> = bleController.readStatusSingle()

    override fun readBatteryLevel(): Single<Int> = bleController.getBatteryLevel()

    /**
     * flatMap subscribes to the write-results read only after the sync result has emitted, then
     * pairs the two into one ShanghaiSyncProductData. An error from either read fails the whole
     * Single.
     */
    override fun loadSyncProductData(): Single<ShanghaiSyncProductData> =
        bleController.observeSyncResult().flatMap { syncData -> bleController.observeWriteResults().map { ShanghaiSyncProductData(syncData, it) } }

    // writes the settings to the device; emits the data written
    override fun writeSyncData(syncData: ShanghaiSyncData): Single<ShanghaiSyncData> = bleController.uploadSyncData(syncData).map { syncData }

    /**
     * onErrorReturn sits after map, so it also catches a failed cast. For any error,
     * ErrorFallbackMapper built from profileId and 1 supplies the value, which is then cast to
     * ZeroingProfileRowItemModel, so the Single emits instead of failing.
     */
    override fun readValueOrDefault(profileId: Int) = datasourceManager.syncZeroingProfileNames(profileId).map { (it as ZeroingProfileRowItemDataModel).toZeroingProfileRowItemModel() }.onErrorReturn { ErrorFallbackMapper(profileId, 1).apply(it) as ZeroingProfileRowItemModel }

    // pixel repair: move the point
    override fun executeCommand(command: CommandValue): Single<Int> = bleController.readCommandSingle(command)

    /**
     * Returns the datasource's Single unchanged.
     */
    override fun fetchSyncData(productId: Int): Single<ShanghaiSyncData> = datasourceManager.getSerialNumber(productId)

    override fun uploadSyncData(syncData: ShanghaiSyncData): Single<ShanghaiSyncData> = datasourceManager.syncData(syncData)

    override fun dispatchCommand(remoteControlMode: CommandValue): Completable = bleController.sendCommand(remoteControlMode)

    /**
     * Same cast-then-map as readValueOrDefault, but without a fallback, so a failure reaches the
     * caller.
     */
    override fun saveProfileRow(rowItemsModel: ZeroingProfileRowItemDataModel) = datasourceManager.saveZeroingProfileNames(rowItemsModel).map { (it as ZeroingProfileRowItemDataModel).toZeroingProfileRowItemModel() }

    /**
     * andThen subscribes to the index read only after the selection completes, so the read never
     * starts if the selection fails.
     */
    override fun waitForSync(profileId: Int): Single<Int> = bleController.requestMtu(profileId).andThen(bleController.getIndexOfCurrentlySelectedZeroingProfile())

    /**
     * The suppression covers the generic cast of the fallback to List<String>. On success, each
     * profile name entry becomes its name string, in the original order. On any error, the value
     * from SingleResultFunction(4) is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun readValueAt(productId: Int): Single<List<String>> = datasourceManager.syncZeroingProfileNames(productId).map { (it as ZeroingProfileRowItemDataModel).profileNames.map { name -> name.name } }.onErrorReturn { SingleResultFunction(4).apply(it) as List<String> }

    /**
     * with(ConnectedProductsMapper) brings toSettingsModel into scope. Any error, including a
     * failed cast, is replaced by the ErrorFallbackMapper value built from productId and 0.
     */
    override fun readSetting(productId: Int) = datasourceManager.syncSettings(productId).map { with(ConnectedProductsMapper) { (it as ShanghaiSettingsDataModel).toSettingsModel() } }.onErrorReturn { ErrorFallbackMapper(productId, 0).apply(it) as ShanghaiSettingsModel }

    /**
     * The datasource's stored result is converted to the presentation model through the
     * toPresentation method reference.
     */
    override fun saveDiagnostics(data: ShanghaiDiagnosticDataModel): Single<ShanghaiDiagnosticModel> = datasourceManager.setDiagnosticData(data).map(ShanghaiDiagnosticDataModel::toPresentation)

    // pixel repair: open or close
    override fun sendCommandResult(command: CommandValue): Single<Int> = bleController.writeCommandValue(command)
}
