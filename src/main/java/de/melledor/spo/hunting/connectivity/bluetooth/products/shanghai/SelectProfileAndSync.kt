/*
 * Ignores the incoming response, calls the controller's requestMtu with the index of the selected
 * profile, and emits the same syncData only after that call has completed.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.Observable
import io.reactivex.Single

import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData

class SelectProfileAndSync(
    private val controller: ShanghaiBleController,
    private val syncData: ShanghaiSyncData
) : (ByteArray) -> Single<ShanghaiSyncData> {

    override operator fun invoke(response: ByteArray) =
        controller.requestMtu(syncData.indexOfSelectedProfile).andThen(Single.just(syncData))
}
