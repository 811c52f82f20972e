/*
 * Follow-up step of deleteCommand: for each diary entry of the deleted ground it starts
 * fetchDiaryStats, merges those calls and, when they succeed, completes the command's emitter.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.extensions.toAsync

import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class DeleteGroundAction(val ground: HuntingGroundModel, val viewModel: HuntingGroundEntryTabsViewModel, val emitter: SingleEmitter<Unit>): Function1<Unit, Any> {
    override fun invoke(p1: Unit): Any {
        return Single.merge(ground.diaryFeed.map { viewModel.diaryService.fetchDiaryStats(it.id) })
                .collect({ Unit }, { _, _ -> })
                .doOnSuccess { emitter.onSuccess(Unit) }
                .toAsync()
    }

}
