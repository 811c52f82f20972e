/*
 * Appends each page of coordinates to the mutable list it was given, then returns the Single from
 * sending CLOSE to the controller.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.Single

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates

class ZeroingCoordinatesCollector(
    private val coordinates: MutableList<ZeroingProfileCoordinates>,
    private val controller: ShanghaiBleController
) : (List<ZeroingProfileCoordinates>) -> Single<CommandValue> {
    override fun invoke(page: List<ZeroingProfileCoordinates>): Single<CommandValue> {
        // addAll runs as soon as invoke is called, before anyone subscribes to the returned CLOSE
        // Single.
        coordinates.addAll(page)
        return controller.sendCommandSingle(CommandValue.CLOSE)
    }
}
