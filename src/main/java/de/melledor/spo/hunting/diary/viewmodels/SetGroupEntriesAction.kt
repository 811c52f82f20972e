/*
 * After group entries are saved, reruns loadCommand to refresh the whole entry list. It then hands
 * the request model given at construction to DiaryGroupEntriesDoneCallback.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModel

internal class SetGroupEntriesAction(val entries : DiaryGroupEntriesModel, val viewModel: DiaryMainViewModel) : (DiaryGroupEntriesModel) -> Unit {
    override fun invoke(model: DiaryGroupEntriesModel) {
        viewModel
            .loadCommand
            .executeCommand()
            .then(DiaryGroupEntriesDoneCallback(entries, viewModel))
    }
}
