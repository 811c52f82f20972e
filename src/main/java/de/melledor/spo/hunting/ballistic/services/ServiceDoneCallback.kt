/*
 * After a request succeeds, clears local state for one of two services chosen by mode. Mode 0
 * drops a ballistic profile's owned images and its cached entry. Any other mode removes a cached
 * connected product and deletes the usage data for the entry's serial number.
 */
package de.melledor.spo.hunting.ballistic.services

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import org.jdeferred.DoneCallback

internal class ServiceDoneCallback(val mode: Int, val service: Any, val model: Any, val entry: Any) : DoneCallback<Any> {
    override fun onDone(result: Any?) {
        // The untyped fields must match the mode; a mismatched service, model or entry fails with
        // ClassCastException at the casts below.
        when (mode) {
            0 -> {
                (service as BallisticService).imagesCache.removeOwnedImages(model as IBallisticProfileModel)
                service.ballisticCache.removeBallistic(entry as BallisticApiModel)
            }
            else -> {
                (service as ConnectedProductsService).connCache.removeConnectedProduct(model as ConnectedProductApiModel)
                service.deleteUsageDataForSerial((entry as ConnectedProductModel).serialNumber)
            }
        }
    }

}
