/*
 * Bridges a device-facing product service, a local data source and preferences behind one
 * repository interface. Product calls return hex strings, which most methods decode to bytes and
 * parse into settings, coordinates, image shift, diagnostics or a success flag. Most product calls
 * subscribe on the IO scheduler and deliver results on the Android main thread. Data-source calls
 * add no scheduler change, so they emit on whatever thread the data source uses. The class holds
 * no mutable state of its own, only the four injected collaborators.
 */
package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.interfaces.ICPTokioDatasourceManager
import de.melledor.spo.hunting.connectivity.mappers.toZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.connectivity.models.tokio.api.toDomain
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioAllSettingsModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfilesImageShift
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates
import de.melledor.spo.hunting.shared.api.tcp.mappers.mapToPrecalibration
import de.melledor.spo.hunting.shared.api.tcp.mappers.mapToTokioZeroingProfilesCoordinates
import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioAllSettings
import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioDiagnosticData
import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioImageShift
import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioStorageInfo
import de.melledor.spo.hunting.shared.api.tcp.mappers.toZeroingProfileBoolean
import de.melledor.spo.hunting.shared.extensions.hexToBytes
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.toFullDiagnostics
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioFullDiagnosticDataModel
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * All work is delegated to the injected collaborators; every public method returns an Rx Single
 * except the two flag accessors, which read and write preferences synchronously.
 */
class DefaultCPTokioDataRepository @Inject constructor(
    private val service: ITCPRequestInterface,
    private val dataSourceManager: ICPTokioDatasourceManager,
    private val sharedPreferences: ITokioPreferences,
    private val tokioProductService: ITokioProductService,
) : ICPTokioDataRepository {

    override fun setFlag(flag: Boolean) {
        sharedPreferences.setFlag(flag)
    }

    override fun getFlag(): Boolean {
        return sharedPreferences.isFlagSet()
    }

    /**
     * Loads the stored record for id and copies its fields into a new diagnostic model; an error
     * from loadItem passes through unchanged.
     */
    override fun getDiagnosticDataFromCache(id: Int): Single<TokioFullDiagnosticDataModel> =
        dataSourceManager
            .loadItem(id)
            .map {
                // Arguments are positional, so their order must match the model's constructor. The
                // ninth value is a fixed constant, never the stored record's value, and
                // setDiagnosticData builds the same model the same way, so the two mappings should
                // be changed together.
                TokioFullDiagnosticDataModel(
                    it.operatingMinutes,
                    it.firmwareVersion,
                    it.shutterCounter,
                    it.batteryChargingCycles,
                    it.stateOfCharge,
                    it.deadPixelCorrectedByFactory,
                    it.deadPixelsCorrectedByUser,
                    it.freeCapacity,
                    // 32 * 1024 * 1024
                    33554432uL,
                    it.precalibrationX1,
                    it.precalibrationY1,
                    it.precalibrationX065,
                    it.precalibrationY065
                )
            }

    /**
     * Pass-through with no mapping or thread change; empty and error results are whatever the data
     * source emits.
     */
    override fun getZeroingProfilesBackup(id: Int): Single<TokioZeroingProfileBackupModel> =
        dataSourceManager.getZeroingProfilesBackup(id)

    override fun saveZeroingProfilesBackup(model: TokioZeroingProfileBackupModel): Single<TokioZeroingProfileBackupModel> =
        dataSourceManager.createZeroingProfilesBackup(model)

    /**
     * The hex reply is converted to bytes and then to a pair of deviation points by
     * mapToPrecalibration.
     */
    override fun getZeroingProfiles(): Single<Pair<ZeroingProfileDeviationPoint, ZeroingProfileDeviationPoint>> =
        tokioProductService.getZeroingProfiles().map { it.hexToBytes().mapToPrecalibration() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Because observeOn comes before map, the cast and the name extraction run on the main thread.
     * Any data-source error, and a ClassCastException if the emitted item is not a
     * ZeroingProfileRowItemDataModel, become an empty list, so callers cannot tell a failure from
     * a device with no names.
     */
    override fun getProfileNames(deviceId: Int): Single<List<String>> {
        return dataSourceManager.syncZeroingProfileNames(deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { (it as ZeroingProfileRowItemDataModel).profileNames.map { it.name } }
            .onErrorReturn { emptyList() }
    }

    /**
     * The value selectSlot returns is discarded and the requested index is emitted instead, e.g.
     * selectActiveProfile(2) emits 2 once selectSlot succeeds; an error from selectSlot still
     * reaches the subscriber.
     */
    override fun selectActiveProfile(index: Int): Single<Int> = tokioProductService.selectSlot(index)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap {
            Single.just(index)
        }

    /**
     * Sends the coordinates with sendList, and its reply goes to toZeroingProfileBoolean without
     * the hexToBytes step the other boolean calls use.
     */
    override fun setMoveReticleData(data: List<TokioZeroingProfileCoordinates>): Single<Boolean> =
        tokioProductService.sendList(data).map { it.toZeroingProfileBoolean() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Issues readCalibration and reports its decoded reply as a boolean.
     */
    override fun saveImageShift(): Single<Boolean> =
        tokioProductService.readCalibration().map { it.hexToBytes().toZeroingProfileBoolean() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Uses the same cast as getProfileNames but has no error fallback, so a cast failure or
     * data-source error reaches the subscriber; no scheduler is set here.
     */
    override fun saveProfileNames(data: ZeroingProfileRowItemDataModel): Single<ZeroingProfileRowItemModel> =
        dataSourceManager
            .saveZeroingProfileNames(
                data
            ).map { (it as ZeroingProfileRowItemDataModel).toZeroingProfileRowItemModel() }

    /**
     * Mirrors setMoveReticleData, except that the coordinates go through sendBatch rather than
     * sendList.
     */
    override fun setZeroClipData(data: List<TokioZeroingProfileCoordinates>): Single<Boolean> =
        tokioProductService.sendBatch(data).map { it.toZeroingProfileBoolean() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * The reply is hex-decoded, then reduced to a success flag.
     */
    override fun closeZeroingProfiles(): Single<Boolean> =
        tokioProductService.closeZeroingProfiles().map { it.hexToBytes().toZeroingProfileBoolean() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Issues startScan on the product service and reports its decoded reply as a boolean.
     */
    override fun openZeroingProfiles(): Single<Boolean> =
        tokioProductService.startScan().map { it.hexToBytes().toZeroingProfileBoolean() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Issues readId and parses the decoded bytes into an image-shift model.
     */
    override fun readImageShift(): Single<TokioZeroingProfilesImageShift> =
        tokioProductService.readId().map { it.hexToBytes().parseToTokioImageShift() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Waits 500 ms after the storage info arrives, then reads the diagnostic data and merges both
     * results into one model. There is no scheduler switch, so results arrive on RxJava's
     * computation thread used by delay, not the main thread.
     */
    override fun getDiagnosticData(): Single<TokioFullDiagnosticDataModel> =
        tokioProductService.readStatus()
            .delay(500L, TimeUnit.MILLISECONDS)
            .flatMap { storageInfo ->
                tokioProductService
                    .observeStatus()
                    .flatMap { diagnosticData ->
                        Single.just(
                            diagnosticData.hexToBytes().parseToTokioDiagnosticData()
                                .toFullDiagnostics(storageInfo.hexToBytes().parseToTokioStorageInfo())
                        )
                    }
            }

    /**
     * If the product sends no coordinates within 8 seconds, this Single fails with a
     * TimeoutException. The first half of the coordinates are the zero clip data, the second half
     * the move reticle data.
     */
    override fun getZeroingCoordinates(): Single<Pair<List<TokioZeroingProfileCoordinates>, List<TokioZeroingProfileCoordinates>>> =
        tokioProductService.readZeroingProfileCoordinates()
            .timeout(8, TimeUnit.SECONDS)
            .map { it.mapToTokioZeroingProfilesCoordinates().let { all -> Pair(all.take(all.size / 2), all.drop(all.size / 2)) } }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun loadSettings(): Single<TokioAllSettingsModel> =
        tokioProductService.observeEvents().map { it.hexToBytes().parseToTokioAllSettings().toDomain() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Issues readVersion and reports its decoded reply as a boolean.
     */
    override fun startMoveReticle(): Single<Boolean> =
        tokioProductService.readVersion().map { it.hexToBytes().toZeroingProfileBoolean() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * The Long id is narrowed with toInt, which keeps only the low 32 bits, so 4294967297L becomes
     * 1 and ids outside Int range address a different record. The model passed in is stored, and
     * the result is rebuilt from what the data source returns.
     */
    override fun setDiagnosticData(
        id: Long,
        diagnosticData: TokioFullDiagnosticDataModel
    ): Single<TokioFullDiagnosticDataModel> =
        dataSourceManager.setDiagnosticData(id.toInt(), diagnosticData)
            .map {
                // Same field-by-field copy as getDiagnosticDataFromCache, so the ninth value is
                // the fixed constant even if the stored model held another value.
                TokioFullDiagnosticDataModel(
                    it.operatingMinutes,
                    it.firmwareVersion,
                    it.shutterCounter,
                    it.batteryChargingCycles,
                    it.stateOfCharge,
                    it.deadPixelCorrectedByFactory,
                    it.deadPixelsCorrectedByUser,
                    it.freeCapacity,
                    // 32 * 1024 * 1024
                    33554432uL,
                    it.precalibrationX1,
                    it.precalibrationY1,
                    it.precalibrationX065,
                    it.precalibrationY065
                )
            }
}
