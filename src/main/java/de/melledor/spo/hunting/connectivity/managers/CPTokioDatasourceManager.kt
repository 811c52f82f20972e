/*
 * Keeps local caches and remote services in step for one connected product, covering zeroing
 * profile backups, zeroing profile names and diagnostic data screens. The backup and name methods
 * compare the remote `modified` value with the cached one. A newer remote value overwrites the
 * cache, while a newer cached value is uploaded. Remote calls are promises turned into RxJava
 * Singles through promiseToSingle on the io scheduler. Cache calls are synchronous and several run
 * when a method is called, not when its Single is subscribed. Diagnostic data flows from
 * setDiagnosticData into the data screen cache, and sendDataToApi later uploads every cached
 * screen.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.interfaces.ICPTokioDatasourceManager
import de.melledor.spo.hunting.connectivity.mappers.toTokioZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioApiDataScreenModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioDataScreenDataModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioZeroingProfileBackupApiModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioZeroingProfileBackupCacheModel
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioFullDiagnosticDataModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPTokioZeroingProfileBackupService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPTokioZeroingProfileNamesService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiTokioDataService
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiZeroingProfileNamesCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPTokioDataScreenCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPTokioZeroingProfileBackupCache

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Holds no state of its own: each feature pairs one injected cache with one API service, and all
 * persistence goes through those caches.
 */
class CPTokioDatasourceManager @Inject constructor(
    private val dataScreenCache: ICPTokioDataScreenCache,
    private val apiDataService: IApiTokioDataService,
    private val zeroingCache: ICPShanghaiZeroingProfileNamesCache,
    private val zeroingApiService: IApiCPTokioZeroingProfileNamesService,
    internal val zeroingBackupCache: ICPTokioZeroingProfileBackupCache,
    private val zeroingBackupApiService: IApiCPTokioZeroingProfileBackupService
) : ICPTokioDatasourceManager {

    companion object {
        const val defaultValue: Int = 0
        private val TAG = Companion::class.simpleName
    }

    /**
     * Uploads the backup; on success the copy returned by the server is cached. On any error the
     * input's own fields are cached and emitted instead, so the Single succeeds even offline. An
     * exception from the cache write inside doOnSuccess also ends up in onErrorReturn, which then
     * writes the input.
     */
    override fun createZeroingProfilesBackup(model: TokioZeroingProfileBackupModel): Single<TokioZeroingProfileBackupModel> {

        return zeroingBackupApiService.saveProfileBackup(
            TokioZeroingProfileBackupApiModel(
                connectedProductId = model.connectedProductId,
                profiles = model.profiles,
                modified = model.modified,
                created = model.created
            )
        )
            .promiseToSingle(Schedulers.io())
            .doOnSuccess { saved ->

                zeroingBackupCache.saveBackup(
                    TokioZeroingProfileBackupCacheModel(
                        saved.connectedProductId,
                        saved.profiles,
                        saved.modified,
                        saved.created
                    )
                )
            }
            .onErrorReturn {
                // keep the backup locally when the upload fails
                val apiModel = TokioZeroingProfileBackupApiModel(
                    connectedProductId = model.connectedProductId,
                    profiles = model.profiles,
                    modified = model.modified,
                    created = model.created
                )
                // The fallback writes the caller's values, not a server copy, because no server
                // response exists on this path.
                zeroingBackupCache.saveBackup(
                    TokioZeroingProfileBackupCacheModel(
                        apiModel.connectedProductId,
                        apiModel.profiles,
                        apiModel.modified,
                        apiModel.created
                    )
                )
                // The emitted fallback goes through the same mapping below as a successful upload.
                apiModel
            }
            .map { it.toTokioZeroingProfileBackupModel() }
    }

    /**
     * Loads the remote backup, picks a winner by comparing `modified` with the cached copy, and
     * falls back to the cache on any error.
     */
    override fun getZeroingProfilesBackup(productId: Int): Single<TokioZeroingProfileBackupModel> {

        // Read once when the method is called, so every branch below compares against this
        // snapshot and not against the cache at subscription time.
        val cacheValue = zeroingBackupCache.getBackup(productId)

        return zeroingBackupApiService.loadProfileBackup(
            productId
        )
            .promiseToSingle(Schedulers.io())
            .flatMap { apiValue ->

                val result = when {
                    // when we don't have a cache value, we will fill cache with api data
                    cacheValue == null -> {
                        zeroingBackupCache.saveBackup(
                            TokioZeroingProfileBackupCacheModel(
                                apiValue.connectedProductId,
                                apiValue.profiles,
                                apiValue.modified,
                                apiValue.created
                            )
                        )

                        Single.just(apiValue.toTokioZeroingProfileBackupModel())
                    }
                    // Example: remote modified 200 and cached 150 means the server copy replaces
                    // the cache and is returned.
                    apiValue.modified > cacheValue.modified -> {
                        // when server modified is greater than local cache, we  will fill cache with server data
                        zeroingBackupCache.saveBackup(
                            TokioZeroingProfileBackupCacheModel(
                                apiValue.connectedProductId,
                                apiValue.profiles,
                                apiValue.modified,
                                apiValue.created
                            )
                        )

                        Single.just(apiValue.toTokioZeroingProfileBackupModel())
                    }
                    // Example: remote 100 and cached 150 means the cached copy is uploaded and the
                    // server's response to that save is returned; the cache is not rewritten here.
                    apiValue.modified < cacheValue.modified -> {
                        // when server data is less than cache, we send data to server
                        zeroingBackupApiService.saveProfileBackup(
                            TokioZeroingProfileBackupApiModel(
                                connectedProductId = cacheValue.connectedProductId,
                                profiles = cacheValue.profiles,
                                modified = cacheValue.modified,
                                created = cacheValue.created
                            )
                        )
                            .promiseToSingle(Schedulers.io())
                            .map { it.toTokioZeroingProfileBackupModel() }
                    }
                    // when both timestamps are equal, we return api value
                    else -> {
                        Single.just(apiValue.toTokioZeroingProfileBackupModel())
                    }
                }

                result
            }
            .onErrorReturn {
                // Any error, including one from the upload in the branch above, falls back to the
                // snapshot taken when the method was called.
                cacheValue?.toModel()
            }
    }

    /**
     * Uses the same newest-wins rule as the backup sync, but results are delivered on the Android
     * main thread.
     */
    override fun syncZeroingProfileNames(productId: Int): Single<CPSettings> {
        // Snapshot taken at call time and reused by the comparison and by the error fallback.
        val cacheValue = zeroingCache.getProfileName(productId)
        return zeroingApiService.loadProfileName(productId)
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
            .flatMap { remoteZeroingProfileNames ->
                when {
                    cacheValue != null -> {
                        when {
                            // Example: remote modified 300 against cached 250 overwrites the cache
                            // with the remote names.
                            remoteZeroingProfileNames.modified > cacheValue.modified -> {
                                zeroingCache.saveProfileName(
                                    remoteZeroingProfileNames
                                )

                                Single.just(remoteZeroingProfileNames)
                            }
                            remoteZeroingProfileNames.modified < cacheValue.modified -> {
                                // Local names are newer, so they are pushed; the emitted value is
                                // the server's reply, and the cache is left as it was.
                                zeroingApiService.saveProfileName(cacheValue)
                                    .promiseToSingle(Schedulers.io())
                            }
                            else -> Single.just(remoteZeroingProfileNames)
                        }
                    }
                    else -> {
                        // No cached names yet, so the first successful load seeds the cache.
                        zeroingCache.saveProfileName(
                            remoteZeroingProfileNames
                        )

                        Single.just(remoteZeroingProfileNames)
                    }
                }
            }
            .onErrorReturn {
                // On a remote failure the cached snapshot is emitted instead of the error.
                cacheValue
            } as Single<CPSettings>
    }

    /**
     * Saves [model] on remote and writes the result to cache.
     *
     * @param model is required to be of type [ZeroingProfileRowItemDataModel]. When saving on remote fails,
     * the model is marked as offline and cached with the current time as modification time; the error is
     * still passed on.
     */
    override fun saveZeroingProfileNames(model: CPSettings): Single<CPSettings> {

        // The cast runs at call time, so a model of any other type throws ClassCastException
        // before any Single exists rather than emitting it as an error.
        return zeroingApiService.saveProfileName(model as ZeroingProfileRowItemDataModel)
            .promiseToSingle(Schedulers.io())
            .doOnSuccess { zeroingCache.saveProfileName(it) }
            .doOnError {

                // mark model as offline
                (model as ICacheEntry).offline = true
                // The offline copy gets the current time in whole seconds, for example 5_250 ms
                // becomes 5, so it counts as newer than older entries when `modified` values are
                // compared.
                val csModel = model.copy(
                    modified = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                )
                // doOnError only adds this side effect; the original error still reaches the
                // subscriber.
                zeroingCache.saveProfileName(csModel)
                zeroingCache.getProfileName(csModel.connectedProductId)
            } as Single<CPSettings>
    }

    /**
     * Sends one request per cached data screen. flatMapSingle runs the requests concurrently, so
     * replies may arrive in any order, and the first failure ends the Observable. The cache list
     * is read at call time; an empty list completes without items.
     */
    override fun sendDataToApi(): Observable<TokioApiDataScreenModel> {
        return Observable.fromIterable(dataScreenCache.getDataScreens())
            .flatMapSingle {
                // Several values are converted with toInt to fit the request model, while the
                // cache keeps them in their original types.
                val request = TokioApiDataScreenModel(
                    totalOperatingTime = it.operatingMinutes.toInt(),
                    firmwareVersion = it.firmwareVersion,
                    shutterCounter = it.shutterCounter,
                    batteryChargingCycles = it.batteryChargingCycles,
                    stateOfCharge = it.stateOfCharge,
                    deadPixelsCorrectedByFactory = it.deadPixelCorrectedByFactory,
                    deadPixelsCorrectedByUser = it.deadPixelsCorrectedByUser,
                    freeStorageCapacity = it.freeCapacity.toInt(),
                    precalibrationX1 = it.precalibrationX1.toInt(),
                    precalibrationY1 = it.precalibrationY1.toInt(),
                    precalibrationX065 = it.precalibrationX065.toInt(),
                    precalibrationY065 = it.precalibrationY065.toInt(),
                )

                // The product id goes as a separate argument, not inside the request body.
                apiDataService.fetchTokioDataScreen(
                    request,
                    it.connectedProductId
                )
                    .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
            }
    }

    /**
     * Because the value is captured once, resubscribing to the returned Single replays the same
     * cached item and never rereads the cache.
     */
    override fun loadItem(productId: Int): Single<TokioDataScreenDataModel> {
        // Single.just evaluates its argument immediately, so the cache is read at call time, not
        // on subscription.
        // With nothing cached, NoCacheDataException is thrown here, so callers can fall back
        // to reading the device.
        return Single.just(dataScreenCache.getDataScreen(productId) ?: throw NoCacheDataException)
    }

    /**
     * Stores diagnostic data read from the device in the data screen cache and returns the stored
     * entry. The write happens synchronously at call time, before anyone subscribes.
     */
    override fun setDiagnosticData(productId: Int, data: TokioFullDiagnosticDataModel): Single<TokioDataScreenDataModel> {

        val cacheModel = TokioDataScreenDataModel(
            connectedProductId = productId,
            operatingMinutes = data.operatingMinutes,
            firmwareVersion = data.firmwareVersion,
            shutterCounter = data.shutterCounter,
            batteryChargingCycles = data.batteryChargingCycles,
            stateOfCharge = data.stateOfCharge,
            deadPixelCorrectedByFactory = data.deadPixelCorrectedByFactory,
            deadPixelsCorrectedByUser = data.deadPixelsCorrectedByUser,
            freeCapacity = data.freeCapacity,
            precalibrationX1 = data.precalibrationX1,
            precalibrationY1 = data.precalibrationY1,
            precalibrationX065 = data.precalibrationX065,
            precalibrationY065 = data.precalibrationY065
        )

        // Saving replaces what sendDataToApi and loadItem will see for this product id.
        dataScreenCache.saveDataScreen(cacheModel)

        return Single.just(Unit)
            .flatMap {
                // Unlike loadItem, this read is deferred into flatMap, so it happens on
                // subscription and a missing entry arrives as an error signal instead of being
                // thrown to the caller.
                Single.just(dataScreenCache.getDataScreen(productId) ?: throw NoCacheDataException)
            }
    }
}

/**
 * Builds the domain model from a cached backup by position, in the order id, profiles, created,
 * modified; getZeroingProfilesBackup uses it for its offline fallback.
 */
private fun TokioZeroingProfileBackupCacheModel.toModel() =
    TokioZeroingProfileBackupModel(connectedProductId, profiles, created, modified)
