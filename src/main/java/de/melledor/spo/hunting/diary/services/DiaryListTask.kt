/*
 * Acts as both a queued list task and a cache buffer action for the diary service. execute syncs a
 * single entry, while run fetches a listing from diaryApi and maps it through a list function that
 * receives the service.
 */
package de.melledor.spo.hunting.diary.services

import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.helpers.QueuedListTask
import org.jdeferred.Promise

class DiaryListTask(val service: DiaryService, val mode: Int) : QueuedListTask.Task<IDiaryEntryModel>,
    CacheBuffer.Action {

    override fun execute(model: IDiaryEntryModel): Promise<*, *, *> {
        // Delegates to syncEntry and returns its promise unchanged.
        return service.syncEntry(model)
    }

    // Mode 1 lists the diary entries, any other mode lists the diary groups.
    override fun run(): Promise<*, *, *> {
        when (mode) {
            1 -> {
                return service.diaryApi.get()
                    .thenMap(ListDiaryFunction(service))

            }
        }
        return service.diaryApi.groups.thenMap(ListGroupsFunction(service))
    }
}
