/*
 * Declares the Shanghai contract: two Boolean flags plus RxJava calls for connection state,
 * settings, zeroing profiles and their backups, sync data, diagnostics and commands. Only
 * observeConnectionState returns an Observable. The other Rx calls return a Single carrying the
 * result, or a Completable where only completion is reported. disconnect is the one plain call.
 * Several calls share types, such as CommandValue for the command calls and ShanghaiSyncData for
 * fetching, writing and uploading sync data, so a value returned by one call can be passed
 * straight to the next.
 */
package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.domain.models.connectivity.shanghai.ShanghaiDiagnosticModel
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandValue
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncProductData
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CPShanghaiRepository {
    /**
     * Whether the zeroing profile instructions are shown again (stored in the preferences).
     */
    var showAgain: Boolean
    /**
     * Whether the pixel repair instructions are shown again (stored in the preferences).
     */
    var autoMode: Boolean
    /**
     * This is the only stream here. Every other Rx call finishes after one result or one
     * completion.
     */
    fun observeConnectionState(): Observable<BleConnectionState>
    fun readSetting(index: Int): Single<ShanghaiSettingsModel>
    /**
     * It returns neither a value nor an Rx type, so callers get no signal of when or whether the
     * disconnect completes.
     */
    fun disconnect()
    fun applySettings(settings: ShanghaiSettingsDataModel): Single<ShanghaiSettingsModel>
    fun readProfileCount(): Single<Int>
    /**
     * The result is a list of strings for one index rather than a model, so turning it into typed
     * values is left to the caller.
     */
    fun readValueAt(valueIndex: Int): Single<List<String>>
    fun selectProfile(profileIndex: Int): Single<ShanghaiDiagnosticModel>
    fun loadCoordinates(): Single<List<ZeroingProfileCoordinates>>
    fun readDeviationPoint(): Single<ZeroingProfileDeviationPoint>
    /**
     * It takes the same ZeroingProfileCoordinates list that loadCoordinates returns, so a read,
     * edit and write cycle needs no conversion. Success carries only Unit.
     */
    fun writeCoordinates(coordinates: List<ZeroingProfileCoordinates>): Single<Unit>
    fun saveProfiles(): Completable
    fun getZeroingProfilesBackup(productId: Int): Single<ZeroingProfileBackupModel>
    /**
     * It takes and returns the ZeroingProfileBackupModel type that getZeroingProfilesBackup
     * returns for a product id, so a fetched backup can be stored again as it is.
     */
    fun createBackup(backup: ZeroingProfileBackupModel): Single<ZeroingProfileBackupModel>
    fun resetSettings(): Single<ShanghaiDiagnosticModel>
    fun readCount(): Single<Int>
    fun readSyncProgress(): Single<Int>
    fun readBatteryLevel(): Single<Int>
    fun loadSyncProductData(): Single<ShanghaiSyncProductData>
    fun writeSyncData(syncData: ShanghaiSyncData): Single<ShanghaiSyncData>
    fun waitForSync(value: Int): Single<Int>
    fun saveDiagnostics(diagnosticData: ShanghaiDiagnosticDataModel): Single<ShanghaiDiagnosticModel>
    fun fetchSyncData(index: Int): Single<ShanghaiSyncData>
    /**
     * This is one of four calls taking a CommandValue, and they differ in what comes back: an Int
     * here and in sendCommandResult, a CommandValue from sendCommand, and bare completion from
     * dispatchCommand.
     */
    fun executeCommand(value: CommandValue): Single<Int>
    fun uploadSyncData(model: ShanghaiSyncData): Single<ShanghaiSyncData>
    fun readValueOrDefault(modelId: Int): Single<ZeroingProfileRowItemModel>
    /**
     * The edit mode the device reports back.
     */
    fun sendCommand(value: CommandValue): Single<CommandValue>
    /**
     * Remote control: signals only completion.
     */
    fun dispatchCommand(remoteControlMode: CommandValue): Completable
    fun sendCommandResult(value: CommandValue): Single<Int>
    fun readSyncState(): Single<Int>
    fun readFirmwareVersion(): Single<Int>
    /**
     * It takes the api-package row type and returns the same ZeroingProfileRowItemModel that
     * readValueOrDefault returns.
     */
    fun saveProfileRow(profile: ZeroingProfileRowItemDataModel): Single<ZeroingProfileRowItemModel>
}
