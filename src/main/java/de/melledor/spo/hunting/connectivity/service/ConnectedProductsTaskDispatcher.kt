/*
 * Runs one of several connected-product jobs, chosen by the integer kind, and can serve as a
 * queued task, a cache-buffer action or a promise done-filter. The no-argument run either fetches
 * the product list or uploads the offline cache's pending sync model, then chains a store step
 * onto the result. Run with an argument either saves one product or re-stores one usage table.
 * filterDone caches an API product and passes it on.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.models.api.sync.ConnectedProductsSyncApiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.helpers.QueuedListTask
import org.jdeferred.DoneFilter
import org.jdeferred.Promise

class ConnectedProductsTaskDispatcher(
    private val service: ConnectedProductsService,
    private val kind: Int
) :
    QueuedListTask.Task<Any, Throwable, Int, Any>, CacheBuffer.Action<Any>, DoneFilter<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun run(): Promise<Any, Throwable, Int> {
        // Only kind 2 fetches the list; every other value, including 0 and 1, takes the sync
        // branch.
        return when (kind) {
            2 -> {
                service.apiConnService.get().thenMap(ConnectedProductsServiceListStoreInCache(
                    service
                )) as Promise<Any, Throwable, Int>
            }
            else -> {
                // The pending model is read from the offline cache when run() is called, before
                // the request is sent.
                val model: ConnectedProductsSyncApiModel = service.offlineCache.data()

                service.apiConnService.syncConnectedProducts(model).thenMap(SyncStoreProducts(
                    service
                )) as Promise<Any, Throwable, Int>
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run(d: Any): Promise<Any, Throwable, Int> {
        // Only kind 0 treats the argument as a product; any other kind casts it to a usage table,
        // so an argument of another type throws ClassCastException.
        when (kind) {
            0 -> {
                val x: ConnectedProductModel = d as ConnectedProductModel
                return service.saveConnectedProduct(x) as Promise<Any, Throwable, Int>
            }
            else -> {
                val x2: VictoryUsageDataTableModel = d as VictoryUsageDataTableModel
                // The table is stored with the flag set to false, and Unit is wrapped through
                // toDeferred as the task's result.
                service.usageDataCache.storeVictoryUsageDataTableFlagged(x2, false)
                return Unit.toDeferred() as Promise<Any, Throwable, Int>
            }
        }
    }

    override fun filterDone(d: Any): Any {
        // Both branches do the same work: they cast, cache and return the model unchanged, so the
        // next step in the promise chain receives it.
        when (kind) {
            0 -> {
                val apiModel: ConnectedProductApiModel = d as ConnectedProductApiModel
                service.connCache.storeConnectedProduct(apiModel)
                return apiModel
            }
            else -> {
                val apiModel: ConnectedProductApiModel = d as ConnectedProductApiModel
                service.connCache.storeConnectedProduct(apiModel)
                return apiModel
            }
        }
    }
}
