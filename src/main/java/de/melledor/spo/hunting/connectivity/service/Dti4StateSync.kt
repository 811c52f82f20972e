/*
 * Syncs the stored DTI4 version for one product. It reads the serial number from the product-info
 * half of the pair and fetches the DTI4 list from the service. It then maps that list through a
 * serial lookup and a check-and-save version step.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurProductInfoModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel
import io.reactivex.Single

internal class Dti4StateSync(private val service: ConnectedProductsService,
                                    private val ssid:String) : (Pair<SingapurVersionModel, SingapurProductInfoModel>) -> Single<*> {
    override fun invoke(stateInfo: Pair<SingapurVersionModel, SingapurProductInfoModel>): Single<*> {
        val currentVersion = stateInfo.first
        val serialNumber = stateInfo.second.OEM_SERIL_NUM
        // Both map steps run only once the returned Single is subscribed, and they run in order,
        // so the version step receives whatever the serial lookup produced.
        return service.listDti4()
            .map(ConnectedProductsServiceGetDti4BySerialFirstMatch(serialNumber))
            .map(ConnectedProductsServiceCheckAndUpdateDti4VersionSaveIfChanged(currentVersion, ssid, service))
    }
}
