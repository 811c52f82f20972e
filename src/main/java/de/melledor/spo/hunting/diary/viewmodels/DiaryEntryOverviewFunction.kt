/*
 * Turns a diary entry-overview action into an RxJava Single, and caseId picks which one. Case 0
 * loads the entry named by a state model, but only after the profile fetch succeeds. Case 1 loads
 * a hunting ground by id. Any other case reloads the owner's current entry by its id.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.diary.models.DiaryEntryStateModel
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel

import io.reactivex.Single
import io.reactivex.functions.Function

class DiaryEntryOverviewFunction(private val owner: DiaryEntryOverviewViewModel, private val caseId: Int) : Function<Any, Any> {
    /**
     * Each case casts its input without a check, so the wrong input type throws
     * ClassCastException. The return type is Any, so callers must know which Single each case
     * gives back.
     */
    override fun apply(o: Any): Any {
        return when (caseId) {
            0 -> {
                val model = o as DiaryEntryStateModel
                // The profile result is dropped and only its success matters: if fetchProfile
                // fails, the whole chain fails and getEntry never runs.
                owner.profileService.fetchProfile().flatMap { _ ->
                    Single.just(model)
                }.flatMap { stateModel -> owner.diaryService.getEntry(stateModel.entry.id) }
            }
            1 -> {
                val model = o as DiaryHuntingGroundModel
                owner.selteRiaService.getHuntingGround(model.id, true)
            }
            // Reloads the entry that is currently shown.
            else -> owner.diaryService.loadEntry(getFieldValue<IDiaryEntryModel?>(owner.entry)?.id
                    ?: throw IllegalStateException("id must not be null"))
        }
    }
}
