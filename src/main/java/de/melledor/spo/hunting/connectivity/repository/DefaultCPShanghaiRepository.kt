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
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncProductData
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

class DefaultCPShanghaiRepository @Inject constructor(
    private val datasourceManager: ICPShanghaiDatasourceManager,
    private val bleController: IShanghaiBleController,
    private val sharedPreferences: ShanghaiPreferences,
) : CPShanghaiRepository {

    override fun readCount(): Single<Int> = bleController.getBatteryLevelSingle()

    /**
     * Created once when the repository is built, so every caller of observeConnectionState shares
     * this one stream instead of getting a new observe call on the controller.
     */
    val connectionStateObservable = bleController.observeConnectionState()

    override fun sendCommand(editMode: CommandValue): Single<CommandValue> = bleController.sendCommandSingle(editMode)

    /**
     * Emits the caller's own list once the writes and sync finish, not values read back from the
     * device; any error from either step fails the Single.
     */
    override fun saveZeroingProfiles(coordinates: List<ZeroingProfileCoordinates>): Single<List<ZeroingProfileCoordinates>> = bleController.writeDescriptors(coordinates).andThen(bleController.startSync()).andThen(Single.just(coordinates))

    override fun readProfileCount() = bleController.observeDataSingle()

    override fun resetSettings(): Single<ShanghaiDiagnosticModel> = bleController.observeWriteResults().map { it.toPresentation() }

    override fun loadCoordinates(): Single<List<ZeroingProfileCoordinates>> = bleController.syncFlatMap()

    override fun readSyncState(): Single<Int> = bleController.readSettingsSingle()

    override fun readFirmwareVersion(): Single<Int> = bleController.readDeviceInfoSingle()

    /**
     * The cast fails inside map if the manager emits another type, and that failure reaches
     * subscribers as an error because there is no fallback here.
     */
    override fun applySettings(settings: ShanghaiSettingsDataModel) = datasourceManager.applySettings(settings).map { with(ConnectedProductsMapper) { (it as ShanghaiSettingsDataModel).toSettingsModel() } }

    override fun observeConnectionState(): Observable<BleConnectionState> = connectionStateObservable

    /**
     * Returns nothing, so callers get no signal when the disconnect finishes.
     */
    override fun disconnect() {
        bleController.disconnect()
    }

    override fun selectProfile(productId: Int): Single<ShanghaiDiagnosticModel> = datasourceManager.getDeviceStatus(productId).map(ShanghaiDiagnosticDataModel::toPresentation)

    override fun readDeviceName() = bleController.observeReadyState()

    override fun loadBackup(productId: Int): Single<ZeroingProfileBackupModel> = datasourceManager.getBatteryLevel(productId)

    override fun setBackupEnabled(enabled: Boolean) {
        sharedPreferences.setFlag(enabled)
    }

    /**
     * Reads the stored flag written by setBackupEnabled, not the live link state.
     */
    override fun isConnected(): Boolean = sharedPreferences.isFlagSet()

    override fun readSyncProgress(): Single<Int> = bleController.readValueSingle()

    /**
     * Any error, including a failed cast, is replaced by the ErrorFallbackMapper value, so this
     * Single never signals an error.
     */
    override fun readValueOrDefault(profileId: Int) = datasourceManager.getFirmwareVersion(profileId).map { (it as ZeroingProfileRowItemDataModel).toZeroingProfileRowItemModel() }.onErrorReturn(ErrorFallbackMapper(profileId, 1))

    override fun executeCommand(command: CommandValue): Single<Int> = bleController.readCommandSingle(command)

    override fun fetchSyncData(productId: Int): Single<ShanghaiSyncData> = datasourceManager.getSerialNumber(productId)

    override fun uploadSyncData(syncData: ShanghaiSyncData): Single<ShanghaiSyncData> = datasourceManager.syncData(syncData)

    override fun dispatchCommand(remoteControlMode: CommandValue): Completable = bleController.sendCommand(remoteControlMode)

    /**
     * Cast or save errors pass through to the subscriber unchanged.
     */
    override fun saveProfileRow(rowItemsModel: ZeroingProfileRowItemDataModel) = datasourceManager.saveSettings(rowItemsModel).map { (it as ZeroingProfileRowItemDataModel).toZeroingProfileRowItemModel() }

    /**
     * Reads the stored opt-in value written by setSyncing.
     */
    override fun isSyncing(): Boolean = sharedPreferences.isOptedIn()

    override fun disconnectDevice(): Completable = bleController.startSync()

    /**
     * andThen subscribes to the data read only after requestMtu completes, so the read never
     * starts if the MTU request fails.
     */
    override fun waitForSync(profileId: Int): Single<Int> = bleController.requestMtu(profileId).andThen(bleController.observeDataSingle())

    override fun readDeviationPoint(): Single<ZeroingProfileDeviationPoint> = bleController.readStatusSingle()

    /**
     * Returns only the profile names; on any error it emits the SingleResultFunction(4) value
     * instead of failing.
     */
    override fun readValueAt(productId: Int): Single<List<String>> = datasourceManager.getFirmwareVersion(productId).map { (it as ZeroingProfileRowItemDataModel).profileNames.map { name -> name.name } }.onErrorReturn(SingleResultFunction(4))

    /**
     * Same fallback pattern as readValueOrDefault, but with 0 as the second argument.
     */
    override fun readSetting(productId: Int) = datasourceManager.getProfileCount(productId).map { with(ConnectedProductsMapper) { (it as ShanghaiSettingsDataModel).toSettingsModel() } }.onErrorReturn(ErrorFallbackMapper(productId, 0))

    override fun syncData(data: ShanghaiSyncData): Single<ShanghaiSyncData> = bleController.uploadSyncData(data)

    override fun getProductSyncData(): Single<ShanghaiSyncProductData> = bleController.observeSyncResult()

    override fun restoreBackup(model: ZeroingProfileBackupModel): Single<ZeroingProfileBackupModel> = datasourceManager.saveZeroingProfile(model)

    override fun setSyncing(syncing: Boolean) {
        sharedPreferences.setOptedIn(syncing)
    }

    override fun saveDiagnostics(data: ShanghaiDiagnosticDataModel): Single<ShanghaiDiagnosticModel> = datasourceManager.uploadDiagnostics(data).map(ShanghaiDiagnosticDataModel::toPresentation)

    override fun sendCommandResult(command: CommandValue): Single<Int> = bleController.sendCommandValue(command)
}
