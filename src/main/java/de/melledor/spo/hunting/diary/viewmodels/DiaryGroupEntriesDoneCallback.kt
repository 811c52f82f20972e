/*
 * When a jdeferred promise finishes, runs the main view model's groupEntriesCommand for the
 * model's group, but only when that group and its id are both non-null.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModel

import org.jdeferred.DoneCallback

class DiaryGroupEntriesDoneCallback(private val model: DiaryGroupEntriesModel, private val viewModel: DiaryMainViewModel) : DoneCallback<Unit?> {
    override fun onDone(result: Unit?) {
        model.group?.id?.let {
            viewModel.groupEntriesCommand.execute(model.group)
        }
    }
}
