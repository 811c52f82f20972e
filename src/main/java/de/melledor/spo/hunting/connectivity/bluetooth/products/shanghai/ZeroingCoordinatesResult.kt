/*
 * Ignores the CommandValue and emits a copy of the coordinates list. The copy is taken when invoke
 * runs, so later additions to the list do not change what is emitted.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates

import io.reactivex.Single

class ZeroingCoordinatesResult(private val coordinates: MutableList<ZeroingProfileCoordinates>) : (CommandValue) -> Single<List<ZeroingProfileCoordinates>> {
    override fun invoke(it: CommandValue): Single<List<ZeroingProfileCoordinates>> {
        return Single.just(coordinates.toList())
    }
}
