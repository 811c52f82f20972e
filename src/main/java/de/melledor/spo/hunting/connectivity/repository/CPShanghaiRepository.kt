package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.domain.models.connectivity.shanghai.ShanghaiDiagnosticModel

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandValue
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncProductData
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDelayWithCompletable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn

/**
 * Several members return RxJava operator classes, so an implementation must keep that exact final
 * operator.
 */
interface CPShanghaiRepository {
    fun isConnected(): Boolean
    fun observeConnectionState(): Observable<BleConnectionState>
    fun readSetting(index: Int): SingleMap<*, *>
    fun disconnect()
    fun readDeviceName(): Single<String>
    fun readFirmwareVersion(): Single<Int>
    fun syncData(product: ShanghaiSyncData): Single<ShanghaiSyncData>
    fun restoreBackup(backup: ZeroingProfileBackupModel): Single<ZeroingProfileBackupModel>
    fun applySettings(settings: ShanghaiSettingsDataModel): SingleMap<*, *>
    fun readProfileCount(): Single<Int>
    /**
     * onErrorReturn turns failures into a fallback value. Callers of readValueAt, selectProfile
     * and readValueOrDefault get that value instead of an error.
     */
    fun readValueAt(valueIndex: Int): Single<List<String>>
    fun selectProfile(profileIndex: Int): Single<ShanghaiDiagnosticModel>
    fun loadCoordinates(): Single<List<ZeroingProfileCoordinates>>
    fun loadBackup(backupId: Int): Single<ZeroingProfileBackupModel>
    fun resetSettings(): Single<ShanghaiDiagnosticModel>
    fun readCount(): Single<Int>
    fun readSyncProgress(): Single<Int>
    fun readDeviationPoint(): Single<ZeroingProfileDeviationPoint>
    fun isSyncing(): Boolean
    fun getProductSyncData(): Single<ShanghaiSyncProductData>
    /**
     * The source Single is subscribed only after the Completable completes. If the Completable
     * errors, the source never runs and the error is passed on.
     */
    fun waitForSync(value: Int): Single<Int>
    fun saveDiagnostics(diagnosticData: ShanghaiDiagnosticDataModel): Single<ShanghaiDiagnosticModel>
    fun fetchSyncData(index: Int): Single<ShanghaiSyncData>
    fun executeCommand(value: CommandValue): Single<Int>

    fun uploadSyncData(model: ShanghaiSyncData): Single<ShanghaiSyncData>
    fun readValueOrDefault(modelId: Int): SingleOnErrorReturn<*>
    fun setSyncing(value: Boolean)
    /**
     * List<*> is not type-checked, so wrong element types are only caught, if at all, inside the
     * implementation.
     */
    fun saveZeroingProfiles(profiles: List<*>): SingleDelayWithCompletable<*>
    /**
     * sendCommand signals only completion. Use sendCommandResult or readCommandValue when an Int
     * reply is needed.
     */
    fun sendCommand(value: CommandValue): Single<CommandValue>
    fun sendCommandResult(value: CommandValue): Single<Int>
    fun readCommandValue(value: CommandValue): Single<Int>
    fun readSyncState(): Single<Int>
    fun saveProfileRow(profile: ZeroingProfileRowItemDataModel): SingleMap<*, *>

    fun disconnectDevice(): Completable
    fun setBackupEnabled(enabled: Boolean)
}
