/*
 * Declares Shanghai product operations as RxJava Singles: diagnostic data, zeroing-profile backups
 * and names, settings, serial number and sync data. Each read takes an Int product id; each write
 * takes a full model and returns one of the same type.
 */
package de.melledor.spo.hunting.connectivity.interfaces

import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel
import io.reactivex.Single

interface ICPShanghaiDatasourceManager {

    fun getDiagnosticData(productId: Int): Single<ShanghaiDiagnosticDataModel>

    fun getZeroingProfilesBackup(productId: Int): Single<ZeroingProfileBackupModel>

    fun syncZeroingProfileNames(productId: Int): Single<CPSettings>

    fun saveZeroingProfileNames(model: CPSettings): Single<CPSettings>

    fun syncSettings(productId: Int): Single<CPSettings>

    fun createZeroingProfilesBackup(model: ZeroingProfileBackupModel): Single<ZeroingProfileBackupModel>

    fun setDiagnosticData(data: ShanghaiDiagnosticDataModel): Single<ShanghaiDiagnosticDataModel>

    fun saveSettings(settings: CPSettings): Single<CPSettings>

    /**
     * The serial number arrives wrapped in ShanghaiSyncData, the same type syncData accepts.
     */
    fun getSerialNumber(productId: Int): Single<ShanghaiSyncData>

    fun syncData(syncData: ShanghaiSyncData): Single<ShanghaiSyncData>

}
