package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioAllSettingsModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfilesImageShift
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioFullDiagnosticDataModel
import io.reactivex.Single

/**
 * Repository interface for Tokio devices. Device calls subscribe on the IO scheduler and deliver on
 * the main thread unless the implementation says otherwise.
 */
interface ICPTokioDataRepository {
    /**
     * sets the zeroing enabled flag
     */
    fun setFlag(flag: Boolean)

    /**
     * returns the zeroing enabled flag
     */
    fun getFlag(): Boolean

    fun getDiagnosticDataFromCache(id: Int): Single<TokioFullDiagnosticDataModel>

    fun getZeroingProfilesBackup(id: Int): Single<TokioZeroingProfileBackupModel>

    fun saveZeroingProfilesBackup(model: TokioZeroingProfileBackupModel): Single<TokioZeroingProfileBackupModel>

    /**
     * The product's pre-calibration points (X1/Y1 and X065/Y065).
     */
    fun getZeroingProfiles(): Single<Pair<ZeroingProfileDeviationPoint, ZeroingProfileDeviationPoint>>

    /**
     * Any failure becomes an empty list, so callers cannot tell "no profiles" from an error.
     */
    fun getProfileNames(deviceId: Int): Single<List<String>>

    fun selectActiveProfile(index: Int): Single<Int>

    fun setMoveReticleData(data: List<TokioZeroingProfileCoordinates>): Single<Boolean>

    fun saveImageShift(): Single<Boolean>

    fun saveProfileNames(data: ZeroingProfileRowItemDataModel): Single<ZeroingProfileRowItemModel>

    fun setZeroClipData(data: List<TokioZeroingProfileCoordinates>): Single<Boolean>

    fun closeZeroingProfiles(): Single<Boolean>

    fun openZeroingProfiles(): Single<Boolean>

    fun readImageShift(): Single<TokioZeroingProfilesImageShift>

    /**
     * Zero clip coordinates first, move reticle coordinates second.
     */
    fun getZeroingCoordinates(): Single<Pair<List<TokioZeroingProfileCoordinates>, List<TokioZeroingProfileCoordinates>>>

    fun startMoveReticle(): Single<Boolean>

    fun getDiagnosticData(): Single<TokioFullDiagnosticDataModel>

    /**
     * All settings as the product reports them.
     */
    fun loadSettings(): Single<TokioAllSettingsModel>

    fun setDiagnosticData(
        id: Long,
        diagnosticData: TokioFullDiagnosticDataModel
    ): Single<TokioFullDiagnosticDataModel>
}
