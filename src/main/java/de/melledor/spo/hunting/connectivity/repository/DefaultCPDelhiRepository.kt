/*
 * Implements CPDelhiRepository by forwarding each call to one of two injected collaborators: the
 * BLE controller, for live reads and writes on the connected device, or the datasource manager,
 * for stored settings and cached data. Device calls cover connection state, SSID, battery,
 * diagnostics, sync data, zoom, password and streaming status. Stored-data calls save and load
 * settings, display settings, sync data and diagnostic screen data. Most results pass through
 * unchanged; diagnostics are reduced to three fields, and general settings are padded to six
 * profile slots. The class keeps no state beyond the two collaborators.
 */
package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.DelhiBleController
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.DelhiCharacteristics
import de.melledor.spo.hunting.connectivity.managers.CPDelhiDatasourceManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiProductSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSyncDataModel
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDiagnosticFromDeviceDataModel
import de.melledor.spo.hunting.domain.models.connectivity.delhi.DelhiToDataModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DefaultCPDelhiRepository @Inject constructor(private val datasourceManager: CPDelhiDatasourceManager,
                                                   private val bleController: DelhiBleController) : CPDelhiRepository {

    /**
     * Assigned once at construction, so every read returns the same observable from the
     * controller.
     */
    override val connectionStates: Observable<BleConnectionState> = bleController.connectionStates

    /**
     * A getter, so each access calls readSSID again and returns a new Single.
     */
    override val productSettings: Single<String>
        get() = bleController.readSSID()

    override fun deleteByTime(productId: Long): Single<DelhiProductSettingsModel> = datasourceManager.getProductSettings(productId)

    /**
     * Single.just runs the cache lookup when this method is called, not on subscribe. The Long id
     * is narrowed with toInt, which keeps only its low 32 bits.
     */
    override fun emitTimestamp(productId: Long): Single<DelhiSettingsDataModel> = Single.just(datasourceManager.settingsCache.getSettings(productId.toInt()))

    override fun getBatteryLevel(): Observable<Int> {
       // The initial delay of 0 gives one read right away and then one every 10 seconds on the
       // computation scheduler. flatMapSingle does not wait for a read to finish, so slow reads
       // can overlap. A failed read ends the whole stream.
       return Observable
            .interval(0, 10, TimeUnit.SECONDS, Schedulers.computation())
            .timeInterval().flatMapSingle {
                return@flatMapSingle bleController.readBatteryLevel()
            }
    }

    override fun fetchDiagnosticDataFromDelhi(): Single<DelhiToDataModel> {
        // Keeps only operating minutes, total capacity and free capacity from the device's
        // diagnostic model.
        return bleController.getDiagnosticData().map { model ->
            return@map DelhiToDataModel(model.operatingMinutes, model.totalCapacity, model.freeCapacity)
        }
    }

    override fun syncWithLabel(data: DelhiSyncData, firmwareVersion: String): Single<DelhiSyncData> {
        return bleController.setSyncData(data, firmwareVersion)
    }

    override fun getElementAt(productId: Int, firmwareVersion: String): Single<DelhiSyncData> {
        return bleController.getSyncData(productId, firmwareVersion)
    }

    override fun loadZoomSettings(firmwareVersion: String): Single<DelhiZoomSettings> {
        return bleController.readZoomData(firmwareVersion)
    }

    override fun applyZoomSettings(zoomData: DelhiZoomSettings, firmwareVersion: String): Single<DelhiZoomSettings> {
        return bleController.writeZoomData(zoomData, firmwareVersion)
    }


    override fun readSettingsFile(ssidName: String): Single<String> {
        return bleController.writeSSID(ssidName)
    }

    /**
     * ignoreElement drops the write's result, so the Completable only signals success or error.
     */
    override fun deleteZoomSettings(password: String): Completable {
        // Writes the UTF-8 encoded password to the device's password characteristic
        return bleController.bleController.writeCharacteristic(
            DelhiCharacteristics.Product.wlanPasswordUuid,
            password.toByteArray(Charsets.UTF_8)
        ).ignoreElement()
    }

    override fun saveDisplaySettings(settings: DelhiDisplaySettingsModel): Single<DelhiSettingsDataModel> {
        return datasourceManager.saveDisplaySettings(settings)
    }

    override fun saveProductSettings(settings: DelhiProductSettingsModel): Single<DelhiSettingsDataModel> {
        return  datasourceManager.saveProductSettings(settings)
    }

    override fun getZoomSettingsAt(productId: Long): Single<DelhiDisplaySettingsModel> {
        return datasourceManager.getDisplaySettings(productId)
    }

    /**
     * As with emitTimestamp, the cache lookup runs eagerly when this method is called.
     */
    override fun emitIdentifier(productId: Long): Single<DelhiSyncDataModel> = Single.just(datasourceManager.syncCache.getSync(productId))

    override fun getStateByCode(i: Int): Single<DelhiSettingsDataModel> {
        return datasourceManager.syncSettings(i).map {
            // The cast assumes syncSettings emits a DelhiSettingsDataModel. If it does not, the
            // ClassCastException inside map becomes an error on the Single.
            val model = it as DelhiSettingsDataModel
            val profilesData = model.profilesData
            val conversionList: MutableList<DelhiSettingsData> = profilesData.profiles.toMutableList()
            // Orders 0 through 5 inclusive, giving six slots.
            val iterationSequence = (0..5).toList()


            val gridProfiles = mutableListOf<DelhiSettingsData>()


            // Fill all six profile slots, creating a default profile for each missing order
            for (number in iterationSequence) {
                // find takes the first profile with a matching order, so later duplicates and
                // orders outside 0..5 are dropped. For example, stored orders 0 and 3 yield stored
                // 0, Profile 1, Profile 2, stored 3, Profile 4 and Profile 5.
                gridProfiles.add(conversionList.find { profile ->
                    return@find profile.profileOrder == number
                } ?: DelhiSettingsData("Profile $number", number))
            }

            // Only the profile list changes; every other field of the model is copied as it was.
            model.copy(profilesData = profilesData.copy(profiles = gridProfiles))
        }
    }

    override fun saveGeneralSettings(settings: DelhiSettingsDataModel): Single<DelhiSettingsDataModel> {
        return datasourceManager.saveSettings(settings).map { it as DelhiSettingsDataModel }
    }

    override fun setDiagnosticData(identifier: Int, data: DelhiToDataModel): Single<DelhiToDataModel> {
        return datasourceManager.setDiagnosticData(identifier, data)
            .map { model ->
                return@map DelhiToDataModel(model.operatingMinutes, model.totalCapacity, model.freeCapacity)
        }
    }

    override fun updateConnectionFlag(state: Boolean): Single<Boolean> {
        return bleController.setStreamingStatusControl(state)
    }

    override fun uploadSyncData(syncData: DelhiSyncDataModel): Single<DelhiSyncDataModel?> {
        return datasourceManager.setLastSyncData(syncData)
    }

    override fun getDiagnosticData(identifier: Int): Single<DelhiToDataModel> {
        // getDataScreen runs when this method is called, so an exception it throws escapes
        // directly instead of reaching the Single's error path.
        return Single.just(datasourceManager.dataScreenCache.getDataScreen(identifier)).map { model ->
            return@map DelhiToDataModel(model.operatingMinutes, model.totalCapacity, model.freeCapacity)
        }
    }

    /**
     * This overload reads from the device, while the Int overload reads from the cache.
     */
    override fun getDiagnosticData(): Single<DelhiDiagnosticFromDeviceDataModel> {
        return bleController.getDiagnosticDataForBackendTracking()
    }
}
