/*
 * Picks one of three offline fallbacks by mode for a failed diary request. Each branch casts the
 * failure to Throwable and rethrows anything that is not an IOException. Otherwise it updates the
 * service's caches and returns a value in place of the request's result, so the promise chain
 * continues.
 */
package de.melledor.spo.hunting.diary.services

import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import java.io.IOException

// Falls back to the local caches when the request failed with an I/O error.
class DiaryApiRecoveryCallback(
    val service: DiaryService,
    val apiModel: DiaryApiModel,
    val mode: Int
) : RecoveryCallback<Any?, Any?> {

    override fun recover(o: Any?): Any? {
        when (mode) {

            // Mode 0 queues the entry in the pending cache and drops it from the diary cache. It
            // resolves with true rather than the model.
            0 -> {
                val e = (o as Throwable)
                if (e is IOException) {
                    service.pendingDiaryCache.addEntry(apiModel)
                    service.diaryCache.removeEntry(apiModel)
                } else {
                    throw e
                }
                return true
            }
            1 -> {
                val e = (o as Throwable)
                if (e is IOException) {
                    // Images are stored under id 0 here, whereas the default branch stores them
                    // under apiModel.id.
                    service.storeImages(0, apiModel.animalModel?.images)
                    service.diaryCache.saveEntry(apiModel)
                } else {
                    throw e
                }
                return apiModel
            }
        }

        val e = (o as Throwable)
        if (e is IOException) {
            service.storeImages(apiModel.id, apiModel.animalModel?.images)
            service.diaryCache.saveEntry(apiModel)
        } else {
            throw e
        }
        return apiModel
    }
}
