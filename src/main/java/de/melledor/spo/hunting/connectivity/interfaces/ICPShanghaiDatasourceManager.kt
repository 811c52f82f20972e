package de.melledor.spo.hunting.connectivity.interfaces

import io.reactivex.Single

import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn

/**
 * Return types are RxJava operator classes, so each implementation must return exactly that class,
 * e.g. SingleJust for getSerialNumber.
 */
interface ICPShanghaiDatasourceManager {

    /**
     * SingleOnErrorReturn replaces an upstream error with a fallback value, so subscribers get a
     * success instead of onError.
     */
    fun getDeviceStatus(index: Int): SingleOnErrorReturn<*>

    fun getBatteryLevel(index: Int): SingleOnErrorReturn<*>

    fun getFirmwareVersion(index: Int): SingleOnErrorReturn<*>

    fun getSerialNumber(index: Int): Single<ShanghaiSyncData>

    fun syncData(data: ShanghaiSyncData): Single<ShanghaiSyncData>

    fun saveSettings(settings: CPSettings): Single<CPSettings>

    fun getProfileCount(index: Int): SingleOnErrorReturn<*>

    fun saveZeroingProfile(profile: ZeroingProfileBackupModel): SingleMap<*, *>

    fun uploadDiagnostics(data: ShanghaiDiagnosticDataModel): SingleOnErrorReturn<*>

    fun applySettings(settings: CPSettings): SingleOnErrorReturn<*>

}
