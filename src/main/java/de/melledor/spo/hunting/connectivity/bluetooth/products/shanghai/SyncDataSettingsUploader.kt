/*
 * Gets the index of the currently selected zeroing profile from the controller and maps it through
 * SyncDataIndexMapper into ShanghaiSyncData carrying these settings; an error from the index
 * Single passes through unmapped.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

import io.reactivex.Single

class SyncDataSettingsUploader(private val controller: ShanghaiBleController) : (ShanghaiSettingsDataModel) -> Single<ShanghaiSyncData> {
    override fun invoke(settings: ShanghaiSettingsDataModel): Single<ShanghaiSyncData> {
        return controller.getIndexOfCurrentlySelectedZeroingProfile().map(SyncDataIndexMapper(settings))
    }
}
