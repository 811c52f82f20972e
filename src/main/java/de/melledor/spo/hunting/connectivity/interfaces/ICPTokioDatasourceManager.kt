package de.melledor.spo.hunting.connectivity.interfaces

import io.reactivex.Observable
import io.reactivex.Single

import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioApiDataScreenModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioDataScreenDataModel

import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioFullDiagnosticDataModel

/**
 * Backups and profile names fall back to the cache when the server cannot be reached;
 * saveZeroingProfileNames uses doOnError, so its errors still reach subscribers.
 */
interface ICPTokioDatasourceManager {
    fun sendDataToApi(): Observable<TokioApiDataScreenModel>

    fun createZeroingProfilesBackup(model: TokioZeroingProfileBackupModel): Single<TokioZeroingProfileBackupModel>

    fun loadItem(productId: Int): Single<TokioDataScreenDataModel>

    fun setDiagnosticData(productId: Int, data: TokioFullDiagnosticDataModel): Single<TokioDataScreenDataModel>

    /**
     * getZeroingProfilesBackup and syncZeroingProfileNames use onErrorReturn, so their failures
     * arrive as the cached value.
     */
    fun getZeroingProfilesBackup(productId: Int): Single<TokioZeroingProfileBackupModel>

    fun syncZeroingProfileNames(productId: Int): Single<CPSettings>

    fun saveZeroingProfileNames(model: CPSettings): Single<CPSettings>
}
