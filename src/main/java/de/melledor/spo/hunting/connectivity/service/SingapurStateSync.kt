/*
 * Syncs the stored Singapur version for one product. From the version and product-info pair it
 * reads the serial number and fetches the Singapur list from the service. It then runs the serial
 * lookup and the check-and-save version step as successive maps on the returned Single.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurProductInfoModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel
import io.reactivex.Single

/**
 * Same shape as Dti4StateSync, except the entries compared against the current version come from
 * listSingapur.
 */
internal class SingapurStateSync
    (
    private val service: ConnectedProductsService,
    private val ssid:String) : (Pair<SingapurVersionModel, SingapurProductInfoModel>) -> Single<*> {
    override fun invoke(stateInfo: Pair<SingapurVersionModel, SingapurProductInfoModel>): Single<*> {
        val currentVersion = stateInfo.first
        // The serial number is read as soon as invoke runs, before anything subscribes; the ssid
        // given at construction passes to the version step unchanged.
        val serialNumber = stateInfo.second.OEM_SERIL_NUM
        return service.listSingapur()
            .map(ConnectedProductsServiceGetSingapurBySerialFirstMatch(serialNumber))
            .map(ConnectedProductsServiceCheckAndUpdateSingapurVersionSaveIfChanged(currentVersion, ssid, service))
    }
}
