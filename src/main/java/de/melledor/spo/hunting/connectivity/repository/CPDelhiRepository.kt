/*
 * Declares the Delhi contract as RxJava types. Observable is used for values that can arrive
 * repeatedly, Single for one-shot reads and writes that return a model, and Completable where only
 * completion matters. Some calls take a Long productId and others an Int. Several device calls
 * take a firmwareVersion string, so callers need that version before syncing or handling zoom
 * settings. As an interface it fixes signatures only, and threading and caching are left to
 * implementations.
 */
package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiProductSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSyncDataModel
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDiagnosticFromDeviceDataModel
import de.melledor.spo.hunting.domain.models.connectivity.delhi.DelhiToDataModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The Delhi's data: what the device reads and writes over Bluetooth and what the datasource
 * manager caches and stores per product id.
 */
interface CPDelhiRepository {
    /**
     * This is an Observable, so it can report each change of connection state to a subscriber for
     * as long as that subscriber stays subscribed.
     */
    val connectionStates: Observable<BleConnectionState>

    /** The device's SSID, read anew on each access. */
    val productSettings: Single<String>

    fun deleteByTime(productId: Long): Single<DelhiProductSettingsModel>
    fun emitTimestamp(productId: Long): Single<DelhiSettingsDataModel>
    /**
     * Unlike the other get calls, this returns an Observable, so it can deliver more than one
     * battery value per subscription.
     */
    fun getBatteryLevel(): Observable<Int>
    fun fetchDiagnosticDataFromDelhi(): Single<DelhiToDataModel>
    fun syncWithLabel(data: DelhiSyncData, firmwareVersion: String): Single<DelhiSyncData>
    /**
     * The productId here is an Int, while deleteByTime and the other id-keyed calls take a Long,
     * so callers holding a Long id must convert it.
     */
    fun getElementAt(productId: Int, firmwareVersion: String): Single<DelhiSyncData>
    fun loadZoomSettings(firmwareVersion: String): Single<DelhiZoomSettings>
    fun applyZoomSettings(zoomData: DelhiZoomSettings, firmwareVersion: String): Single<DelhiZoomSettings>
    fun readSettingsFile(ssidName: String): Single<String>

    /**
     * The write's value is dropped; callers see only completion or error.
     */
    fun deleteZoomSettings(password: String): Completable
    fun saveDisplaySettings(settings: DelhiDisplaySettingsModel): Single<DelhiSettingsDataModel>
    fun saveProductSettings(settings: DelhiProductSettingsModel): Single<DelhiSettingsDataModel>
    fun getZoomSettingsAt(productId: Long): Single<DelhiDisplaySettingsModel>
    fun emitIdentifier(productId: Long): Single<DelhiSyncDataModel>
    fun getStateByCode(i: Int): Single<DelhiSettingsDataModel>
    fun saveGeneralSettings(settings: DelhiSettingsDataModel): Single<DelhiSettingsDataModel>
    fun setDiagnosticData(identifier: Int, data: DelhiToDataModel): Single<DelhiToDataModel>
    fun updateConnectionFlag(state: Boolean): Single<Boolean>
    /**
     * Its result type is declared nullable, unlike every other call here, so Kotlin callers must
     * handle a null value.
     */
    fun uploadSyncData(syncData: DelhiSyncDataModel): Single<DelhiSyncDataModel?>
    fun getDiagnosticData(identifier: Int): Single<DelhiToDataModel>
    /**
     * With no argument this overload returns DelhiDiagnosticFromDeviceDataModel, while the Int
     * overload returns DelhiToDataModel.
     */
    fun getDiagnosticData(): Single<DelhiDiagnosticFromDeviceDataModel>
}
