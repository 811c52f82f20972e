package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

import io.reactivex.Single

class SyncDataSettingsUploader(private val controller: ShanghaiBleController) : (ShanghaiSettingsDataModel) -> Single<*> {
    override fun invoke(settings: ShanghaiSettingsDataModel): Single<*> {
        // Each success of observeDataSingle becomes ShanghaiSyncData for these settings; errors
        // pass through map unchanged.
        return controller.observeDataSingle().map(SyncDataIndexMapper(settings))
    }
}
