/*
 * Adapts BallisticService calls to two task interfaces. As a queued list task, it syncs one
 * profile per item. As a cache buffer action, mode 0 fetches all profiles into the cache, and any
 * other mode loads the groups and maps them through the service. Each result is cast to an untyped
 * promise so both interfaces share one signature.
 */
package de.melledor.spo.hunting.ballistic.services

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.helpers.QueuedListTask
import org.jdeferred.DoneCallback
import org.jdeferred.Promise

internal class BallisticServiceTask(private val service: BallisticService, private val mode:Int) : CacheBuffer.Action<Any?>, QueuedListTask.Task<Any?, Throwable, Int, IBallisticProfileModel> {
    override fun run(item: IBallisticProfileModel): Promise<Any?, Throwable, Int> {
        return service.requestProfileSync(item) as Promise<Any?, Throwable, Int>
    }

    override fun run(): Promise<Any?, Throwable, Int> {
        return when (mode) {
            // The fetched profiles replace the cached ones, which answer when the server cannot.
            0 -> service.apiService.get().then(DoneCallback { service.ballisticCache.storeAll(it) }) as Promise<Any?, Throwable, Int>
            else -> service.apiService.getGroups().thenMap { groups -> service.mapGroups(groups) } as Promise<Any?, Throwable, Int>
        }
    }
}
