/*
 * Keeps diagnostic data, zeroing profile names, zeroing profile backups and settings in step
 * between remote API services and local caches, and returns each result as an RxJava Single. The
 * load and sync methods first take a snapshot from the cache, then fetch the remote copy and
 * compare the two by their modified values. A newer remote copy overwrites the cache, a newer
 * cached copy is uploaded, and equal values keep the remote copy. The save methods push to the API
 * and cache whatever the server returns. On any error the save methods cache the input instead,
 * and the load and sync methods fall back to the cached snapshot when there is one.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.interfaces.ICPShanghaiDatasourceManager
import de.melledor.spo.hunting.connectivity.mappers.toZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackupApiModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackupCacheModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPShanghaiDiagnosticDataService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPShanghaiSettingsService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPShanghaiZeroingProfileNamesService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPZeroingProfileBackupService
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiDiagnosticDataCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiLastSyncDataCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiSettingsCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiZeroingProfileNamesCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPZeroingProfileBackupCache
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CPShanghaiDatasourceManager @Inject constructor(
    val diagnosticDataApiService: IApiCPShanghaiDiagnosticDataService,
    val settingsApiService: IApiCPShanghaiSettingsService,
    val zeroingApiService: IApiCPShanghaiZeroingProfileNamesService,
    val zeroingBackupApiService: IApiCPZeroingProfileBackupService,
    val diagnosticDataCache: ICPShanghaiDiagnosticDataCache,
    val lastSyncDataCache: ICPShanghaiLastSyncDataCache,
    val settingsCache: ICPShanghaiSettingsCache,
    val zeroingCache: ICPShanghaiZeroingProfileNamesCache,
    val zeroingBackupCache: ICPZeroingProfileBackupCache,
) : ICPShanghaiDatasourceManager {

    /**
     * Cache-versus-remote merge for diagnostic data. For example, remote modified 5 against cached
     * 3 saves and returns the remote copy, while remote 3 against cached 5 uploads the cached copy
     * and emits the server's reply.
     */
    override fun getDiagnosticData(productId: Int): Single<ShanghaiDiagnosticDataModel> {
        // Read once, when the method is called rather than when the Single is subscribed, so a
        // cache write made in between is not seen by the comparison.
        val cacheDiagnosticDataModel = diagnosticDataCache.getDiagnostic(productId)

        return diagnosticDataApiService.loadDiagnosticData(productId)
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
            .flatMap { remoteDiagnosticData ->
                if (cacheDiagnosticDataModel == null || remoteDiagnosticData.modified > cacheDiagnosticDataModel.modified) {
                    // remote wins
                    diagnosticDataCache.saveDiagnostic(remoteDiagnosticData)
                    // A missing cache entry also lands here, so the first load for a product
                    // always fills the cache.
                    Single.just(remoteDiagnosticData)
                } else if (cacheDiagnosticDataModel != null && remoteDiagnosticData.modified < cacheDiagnosticDataModel.modified) {
                    // local wins
                    diagnosticDataApiService.saveDiagnosticData(cacheDiagnosticDataModel).promiseToSingle()
                } else {
                    // Equal modified values: the remote copy is returned and the cache is left
                    // untouched.
                    Single.just(remoteDiagnosticData)
                }
            }
            .onErrorReturn {
                // Connectivity failed, check cache
                if (cacheDiagnosticDataModel != null) {
                    // This handler sits after flatMap, so it also catches a failed upload in the
                    // local-wins branch and a throwing cache save, and answers with the snapshot
                    // taken at call time.
                    cacheDiagnosticDataModel
                } else
                    throw it
            }
    }

    /**
     * Same merge as getDiagnosticData, but the remote and cached copies have different model
     * types, so each side is rebuilt field by field before it crosses over, and every result is
     * converted to ZeroingProfileBackupModel.
     */
    override fun getZeroingProfilesBackup(productId: Int): Single<ZeroingProfileBackupModel> {
        // Snapshot taken at call time. Its modified value decides which side wins.
        val cacheZeroingBackup = zeroingBackupCache.getBackup(productId)

        // Only the io scheduler is passed here, unlike the diagnostic and settings loads, which
        // also pass the Android main-thread scheduler.
        return zeroingBackupApiService.loadProfileBackup(productId)
            .promiseToSingle(Schedulers.io())
            .flatMap { remoteZeroingBackup ->
                if (cacheZeroingBackup == null || remoteZeroingBackup.modified > cacheZeroingBackup.modified) {
                    // remote wins
                    zeroingBackupCache.saveBackup(
                        ZeroingProfileBackupCacheModel(
                            remoteZeroingBackup.connectedProductId,
                            remoteZeroingBackup.profiles,
                            remoteZeroingBackup.modified,
                            remoteZeroingBackup.created,
                        )
                    )
                    // Results are converted with toZeroingProfileBackupModel, so callers never see
                    // the API model.
                    Single.just(remoteZeroingBackup.toZeroingProfileBackupModel())
                } else if (cacheZeroingBackup != null && remoteZeroingBackup.modified < cacheZeroingBackup.modified) {
                    // local wins
                    zeroingBackupApiService.saveProfileBackup(
                        ZeroingProfileBackupApiModel(
                            cacheZeroingBackup.connectedProductId,
                            cacheZeroingBackup.profiles,
                            cacheZeroingBackup.created,
                            cacheZeroingBackup.modified,
                        )
                    )
                        .promiseToSingle(Schedulers.io())
                        .map { it.toZeroingProfileBackupModel() }
                } else {
                    // Equal modified values: the remote copy is converted and returned without
                    // writing to the cache.
                    Single.just(remoteZeroingBackup.toZeroingProfileBackupModel())
                }
            }
            .onErrorReturn {
                // Connectivity failed, check cache
                if (cacheZeroingBackup != null) {
                    // Fallback builds the domain model straight from the cached fields, because
                    // the cache model is not the API model that the map calls convert.
                    ZeroingProfileBackupModel(cacheZeroingBackup.connectedProductId, cacheZeroingBackup.profiles, cacheZeroingBackup.created, cacheZeroingBackup.modified)
                } else {
                    throw it
                }
            }
    }

    /**
     * Same merge rule as the other sync methods, applied to zeroing profile names.
     */
    override fun syncZeroingProfileNames(productId: Int): Single<CPSettings> {
        val cacheProfileName = zeroingCache.getProfileName(productId)

        // The unchecked cast to Single<CPSettings> at the end of this chain is needed because the
        // remote and cached profile-name models come back under the CPSettings interface type.
        return zeroingApiService.loadProfileName(productId)
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
            .flatMap { remoteZeroingProfileNames ->
                if (cacheProfileName == null || remoteZeroingProfileNames.modified > cacheProfileName.modified) {
                    // remote wins
                    zeroingCache.saveProfileName(remoteZeroingProfileNames)
                    // A missing cache entry takes this branch, so the remote names are saved and
                    // returned.
                    Single.just(remoteZeroingProfileNames)
                } else if (cacheProfileName != null && remoteZeroingProfileNames.modified < cacheProfileName.modified) {
                    // local wins
                    zeroingApiService.saveProfileName(cacheProfileName).promiseToSingle(Schedulers.io())
                } else {
                    // nothing wins
                    Single.just(remoteZeroingProfileNames)
                }
            }
            .onErrorReturn {
                // Connectivity failed, check cache
                if (cacheProfileName != null) {
                    // Reached on a network failure, a failed upload or a failed cache write, as
                    // long as a snapshot existed when the method was called.
                    cacheProfileName
                } else {
                    // With no cached copy there is nothing to fall back on, so the original error
                    // is passed to the subscriber.
                    throw it
                }
            } as Single<CPSettings>
    }

    /**
     * The cast to ZeroingProfileRowItemDataModel runs before any Single exists. A different
     * CPSettings type therefore throws ClassCastException to the caller directly instead of going
     * to onErrorReturn.
     */
    override fun saveZeroingProfileNames(model: CPSettings): Single<CPSettings> {
        return zeroingApiService.saveProfileName(model as ZeroingProfileRowItemDataModel).promiseToSingle(Schedulers.io())
            .doOnSuccess {
                // The server's reply, not the input, is cached, so any fields the server changes
                // end up locally.
                zeroingCache.saveProfileName(it)
            }
            .onErrorReturn {
                // Connectivity failed, keep it in the cache
                zeroingCache.saveProfileName(model)
                // The input is emitted as though the save had succeeded, so the result alone does
                // not show whether the upload happened.
                model
            } as Single<CPSettings>
    }

    /**
     * Settings version of the cache-versus-remote merge. Unlike the other sync methods, its upload
     * in the local-wins branch also passes the main-thread scheduler.
     */
    override fun syncSettings(productId: Int): Single<CPSettings> {
        val cacheSettingsDataModel = settingsCache.getSettings(productId)

        return settingsApiService.loadSettings(productId)
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
            .flatMap { remoteSettings ->
                if (cacheSettingsDataModel == null || remoteSettings.modified > cacheSettingsDataModel.modified) {
                    settingsCache.saveSettings(remoteSettings)
                    Single.just(remoteSettings)
                } else if (cacheSettingsDataModel != null && remoteSettings.modified < cacheSettingsDataModel.modified) {
                    // Emits the server's reply to the upload, not the cached copy that was sent.
                    settingsApiService.saveSettings(cacheSettingsDataModel).promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
                } else {
                    Single.just(remoteSettings)
                }
            }
            .onErrorReturn {
                // Connectivity failed, check cache
                if (cacheSettingsDataModel != null) {
                    // A cached copy older than the server is still returned here if the load
                    // fails.
                    cacheSettingsDataModel
                } else {
                    throw it
                }
            } as Single<CPSettings>
    }

    /**
     * Uploads a new backup and caches the server's reply. If anything fails, the input is cached
     * and echoed instead, so offline backups are kept until the next sync compares modified
     * values.
     */
    override fun createZeroingProfilesBackup(model: ZeroingProfileBackupModel): Single<ZeroingProfileBackupModel> {
        return zeroingBackupApiService.saveProfileBackup(
            ZeroingProfileBackupApiModel(
                model.connectedProductId,
                model.profiles,
                model.created,
                model.modified
            )
        ).promiseToSingle(Schedulers.io())
            .doOnSuccess {
                // The cache model's constructor takes its arguments in its own order, so fields
                // are passed by that order and not the API model's.
                zeroingBackupCache.saveBackup(
                    ZeroingProfileBackupCacheModel(
                        it.connectedProductId,
                        it.profiles,
                        it.modified,
                        it.created
                    )
                )
            }
            .onErrorReturn {
                // Connectivity failed, keep the backup in the cache
                zeroingBackupCache.saveBackup(
                    ZeroingProfileBackupCacheModel(
                        model.connectedProductId,
                        model.profiles,
                        model.modified,
                        model.created
                    )
                )
                // The fallback is built as an API model so that the shared map below converts both
                // paths alike.
                ZeroingProfileBackupApiModel(
                    model.connectedProductId,
                    model.profiles,
                    model.created,
                    model.modified
                )
            }
            .map { it.toZeroingProfileBackupModel() }
    }

    /**
     * Uploads diagnostic data and caches the server's reply. On failure the input is cached and
     * returned unchanged.
     */
    override fun setDiagnosticData(data: ShanghaiDiagnosticDataModel): Single<ShanghaiDiagnosticDataModel> {
        return diagnosticDataApiService.saveDiagnosticData(data)
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
            .doOnSuccess {
                // A throw here turns into an error, which the handler below catches by caching the
                // original input.
                diagnosticDataCache.saveDiagnostic(it)
            }
            .onErrorReturn {
                // Connectivity failed, keep it in the cache
                diagnosticDataCache.saveDiagnostic(data)
                data
            }
    }

    /**
     * The cast to ShanghaiSettingsDataModel runs eagerly, so any other CPSettings type throws at
     * the call site rather than through the Single.
     */
    override fun saveSettings(settings: CPSettings): Single<CPSettings> {
        return settingsApiService.saveSettings(settings as ShanghaiSettingsDataModel)
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
            .doOnSuccess {
                settingsCache.saveSettings(it)
            }
            .onErrorReturn {
                // Connectivity failed, keep it in the cache
                settingsCache.saveSettings(settings)
                // A later syncSettings call uploads this cached copy if its modified value is
                // newer than the server's.
                settings
            } as Single<CPSettings>
    }

    /**
     * Makes no network call: it wraps whatever the last-sync cache holds for the product, read
     * when the method is called.
     */
    override fun getSerialNumber(productId: Int): Single<ShanghaiSyncData> {
        return Single.just(lastSyncDataCache.getLastSync(productId))
    }

    /**
     * Emits the given data back unchanged, with no API or cache access.
     */
    override fun syncData(syncData: ShanghaiSyncData): Single<ShanghaiSyncData> {
        return Single.create { emitter ->
            emitter.onSuccess(syncData)
        }
    }

}
