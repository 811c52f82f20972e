/*
 * Pairs sync data with the next diagnostic result observed from the controller's write results,
 * producing combined product data.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncProductData
import io.reactivex.Single

class ShanghaiSyncDataDiagnosticsMapper(private val controller: ShanghaiBleController) :
    Function1<ShanghaiSyncData, Single<ShanghaiSyncProductData>> {

    /**
     * Each call subscribes to observeWriteResults anew and maps its emitted diagnostic model with
     * a factory bound to this syncData.
     */
    override fun invoke(syncData: ShanghaiSyncData): Single<ShanghaiSyncProductData> =
        controller
            .observeWriteResults()
            .map(ShanghaiSyncProductDataFactory(syncData))
}
