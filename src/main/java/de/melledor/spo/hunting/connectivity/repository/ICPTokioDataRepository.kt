package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioFullDiagnosticDataModel
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.operators.single.SingleOnErrorReturn

/**
 * Repository interface for Tokio devices. Most methods return concrete RxJava operator types with
 * wildcard parameters, so callers must cast the emitted values themselves.
 */
interface ICPTokioDataRepository {
    fun fetchZeroingProfiles(): SingleFlatMap<*, *>

    fun backupZeroingProfile(backup: TokioZeroingProfileBackupModel): Single<TokioZeroingProfileBackupModel>

    /**
     * Takes an untyped list, so element types are not checked here.
     */
    fun saveProfiles(profiles: List<*>): SingleObserveOn<*>

    fun getZeroingProfileBackup(profileIndex: Int): Single<TokioZeroingProfileBackupModel>

    /**
     * sets the zeroing enabled flag
     */
    fun setZeroingEnabled(enabled: Boolean)

    /**
     * returns the zeroing enabled flag
     */
    fun isZeroingEnabled(): Boolean

    fun getProfileRows(): SingleObserveOn<*>

    fun getProfileNames(): SingleObserveOn<*>

    fun setProfileRows(list: List<*>): SingleObserveOn<*>

    fun getBackups(): SingleObserveOn<*>

    fun getCurrentProfile(): SingleObserveOn<*>

    fun getProfileForIndex(index: Int): SingleMap<*, *>

    fun saveRowItem(rowItem: ZeroingProfileRowItemDataModel): SingleMap<*, *>

    fun getDiagnosticData(): SingleObserveOn<*>

    fun getSettings(): SingleObserveOn<*>

    fun loadZeroingProfile(index: Int): SingleFlatMap<*, *>

    fun getFullDiagnostic(): SingleObserveOn<*>

    /**
     * The returned SingleOnErrorReturn replaces an error with a fallback value instead of passing
     * the error to the subscriber.
     */
    fun getProfileOrDefault(index: Int): SingleOnErrorReturn<*>

    fun mapDiagnosticData(
        id: Long,
        diagnosticData: TokioFullDiagnosticDataModel
    ): SingleMap<*, *>
}
