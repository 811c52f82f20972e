/*
 * Step typed on DelhiSyncData that starts controller.readSceneMode with the stored notifyListeners
 * flag. Its Single is star-projected, so callers cannot rely on the emitted type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class DelhiBleControllerGetProfileReadSceneMode(
    private val controller: DelhiBleController,
    private val notifyListeners: Boolean,
) : (DelhiSyncData) -> Single<*> {

    override fun invoke(syncData: DelhiSyncData): Single<*> {
        return controller.readSceneMode(notifyListeners)
    }
}
