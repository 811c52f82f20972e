/*
 * Declares Delhi product operations as RxJava Singles, each giving its subscriber one value or an
 * error: whole CPSettings are saved or synced, display and product settings are read and saved
 * separately, and diagnostic and last-sync data are set.
 */
package de.melledor.spo.hunting.connectivity.interfaces

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiProductSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiDataScreenDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSyncDataModel
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import de.melledor.spo.hunting.domain.models.connectivity.delhi.DelhiToDataModel
import io.reactivex.Single

/**
 * The Delhi's settings, data screens and last sync, cached per product and sent to the backend.
 */
interface ICPDelhiDatasourceManager {
    fun saveSettings(settings: CPSettings): Single<CPSettings>
    fun syncSettings(productId: Int): Single<CPSettings>
    /**
     * These getters take a Long product id, while syncSettings and setDiagnosticData take an Int.
     */
    fun getDisplaySettings(productId: Long): Single<DelhiDisplaySettingsModel>
    fun getProductSettings(productId: Long): Single<DelhiProductSettingsModel>
    /**
     * Both typed savers return a DelhiSettingsDataModel, not the model passed in.
     */
    fun saveDisplaySettings(settings: DelhiDisplaySettingsModel): Single<DelhiSettingsDataModel>
    fun saveProductSettings(settings: DelhiProductSettingsModel): Single<DelhiSettingsDataModel>
    fun setDiagnosticData(productId: Int, data: DelhiToDataModel): Single<DelhiDataScreenDataModel>
    fun setLastSyncData(syncData: DelhiSyncDataModel): Single<DelhiSyncDataModel?>
}
