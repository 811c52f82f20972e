package de.melledor.spo.hunting.ballistic.services

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.helpers.QueuedListTask
import org.jdeferred.Promise

/**
 * One class serves both as a cache action that syncs each buffered profile and as a queued task
 * whose work depends on mode.
 */
internal class BallisticServiceTask(private val service: BallisticService, private val mode:Int) : CacheBuffer.Action<IBallisticProfileModel>, QueuedListTask.Task {
    override fun apply(item: IBallisticProfileModel): Promise<*, *, *> {
        return service.requestProfileSync(item)
    }

    override fun run(): Promise<*, *, *> {
        // Mode 0 calls get() on the API service; every other value loads the groups and maps them
        // through the service.
        return when (mode) {
            0 -> service.apiService.get().then(com.polidea.rxandroidble2.internal.operations.a_2(0, service))
            else -> service.apiService.groups.thenMap { groups -> service.mapGroups(groups) }
        }
    }
}
