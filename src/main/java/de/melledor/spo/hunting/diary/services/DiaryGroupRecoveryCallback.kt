/*
 * Recovers a failed diary group request by mode. In every mode an IOException saves the group to
 * diaryGroupsCache and any other Throwable is rethrown; only the returned value differs between
 * modes.
 */
package de.melledor.spo.hunting.diary.services

import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import java.io.IOException

// Falls back to the group cache when the request failed with an I/O error.
class DiaryGroupRecoveryCallback(
    val service: DiaryService,
    val apiModel: DiaryGroupApiModel,
    val mode: Int
) : RecoveryCallback<Any?, Any?> {

    override fun recover(o: Any?): Any? {
        when (mode) {

            0 -> {
                val e = (o as Throwable)
                if (e is IOException) {
                    service.diaryGroupsCache.saveGroup(apiModel)
                } else {
                    throw e
                }
                // Modes 0 and 1 both resolve with the group model itself.
                return apiModel;
            }
            1 -> {
                val e = (o as Throwable)
                if (e is IOException) {
                    service.diaryGroupsCache.saveGroup(apiModel)
                } else {
                    throw e
                }
                return apiModel
            }
        }

        val e = (o as Throwable)
        if (e is IOException) {
            service.diaryGroupsCache.saveGroup(apiModel)
        } else {
            throw e
        }
        // Any mode other than 0 or 1 resolves with true instead of the model, so callers must not
        // expect a DiaryGroupApiModel from it.
        return true
    }
}
