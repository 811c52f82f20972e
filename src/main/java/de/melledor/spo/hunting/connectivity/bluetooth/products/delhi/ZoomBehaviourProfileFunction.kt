/*
 * Reads the zoom behaviour through the controller, passing the stored name and flag; the sync data
 * argument is not used.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class ZoomBehaviourProfileFunction(
    private val controller: DelhiBleController,
    private val name: String,
    private val flag: Boolean,
) : (DelhiSyncData) -> Single<Int> {
    override fun invoke(syncData: DelhiSyncData): Single<Int> {
        return controller.readZoomBehaviour(name, flag)
    }
}
