/*
 * On success, casts the result to DiaryGroupApiModel and stores it in diaryGroupsCache. The mode 0
 * branch and the default path do the same thing, so mode does not change the behavior.
 */
package de.melledor.spo.hunting.diary.services

import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import org.jdeferred.DoneCallback

class GroupCacheDoneCallback(val service: DiaryService, val mode: Int) : DoneCallback<Any?> {

    override fun onDone(result: Any?) {
        when (mode) {
            0 -> {
                // A result of any other type throws ClassCastException.
                val model = (result as DiaryGroupApiModel)
                service.diaryGroupsCache.storeDiaryGroup(model)
                return
            }
        }
        val model = (result as DiaryGroupApiModel)
        service.diaryGroupsCache.storeDiaryGroup(model)
    }
}
