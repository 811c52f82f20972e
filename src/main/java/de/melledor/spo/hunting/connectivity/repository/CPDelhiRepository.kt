package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiProductSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSyncDataModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDiagnosticFromDeviceDataModel
import de.melledor.spo.hunting.domain.models.connectivity.delhi.DelhiToDataModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.operators.single.SingleMap

/**
 * Many members return concrete RxJava operator classes instead of Single or Observable. An
 * implementation must end its chain with exactly that operator: getCurrentState must end in map,
 * uploadSyncData in flatMap. The star projections give callers no element type.
 */
interface CPDelhiRepository {
    /**
     * The Single's value is dropped; callers see only completion or error.
     */
    fun deleteZoomSettings(zoomSettingsName: String): CompletableFromSingle<*>
    fun observeSyncResults(): ObservableFlatMapSingle<*, *>
    fun observeConnectionState(): Observable<BleConnectionState>
    fun loadZoomSettings(zoomSettingsName: String): Single<DelhiZoomSettings>
    fun getDiagnosticData(): Single<DelhiDiagnosticFromDeviceDataModel>
    fun applyZoomSettings(zoomSettings: DelhiZoomSettings, zoomSettingsName: String): Single<DelhiZoomSettings>
    fun updateFromDevice(index: Int, toDataModel: DelhiToDataModel): SingleMap<*, *>
    fun uploadSyncData(model: DelhiSyncDataModel): SingleFlatMap<*, *>
    /**
     * The result is one element taken from an Observable as a Single. Values after that element
     * are ignored.
     */
    fun syncWithCloudForDevice(model: DelhiSyncData, name: String): ObservableElementAtSingle<*>
    fun getCurrentState(): SingleMap<*, *>
    fun getLastSyncState(): SingleMap<*, *>
    fun getProductSettings(index: Int): SingleMap<*, *>
    fun getDisplaySettings(index: Int): SingleMap<*, *>
    fun saveProductSettings(model: DelhiProductSettingsModel): SingleFlatMap<*, *>
    fun saveDisplaySetting(model: DelhiDisplaySettingsModel): SingleFlatMap<*, *>
    fun updateLastSyncState(index: Int, value: String): ObservableElementAtSingle<*>
    fun setCurrentConnectionState(state: Boolean): SingleMap<*, *>
    fun mapSettingsToViewModels(settingsModels: DelhiSettingsDataModel): SingleMap<*, *>

    /**
     * SingleJust holds a value fixed when the method is called, so subscribing later does not
     * recompute it.
     */
    fun getReadTimeForTimestamp(timestamp: Long): SingleJust<*>
    fun publishTimestampForUid(timestamp: Long): SingleMap<*, *>
    fun getZoomSettings(timestamp: Long): SingleMap<*, *>
    fun sendDeviceName(name: String): SingleMap<*, *>
    fun publishDeviceIdentifier(identifier: Long): SingleJust<*>
}
