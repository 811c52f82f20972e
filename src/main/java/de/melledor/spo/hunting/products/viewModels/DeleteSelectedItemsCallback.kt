package de.melledor.spo.hunting.products.viewModels

import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.helpers.TaskResult
import org.jdeferred.DoneCallback

/**
 * Takes the deleted products out of the root view model's list once the deletion has run.
 */
internal class DeleteSelectedItemsCallback(private val model: MPRootViewModel) : DoneCallback<TaskResult<MPProductModel>> {
    override fun onDone(result: TaskResult<MPProductModel>) {
        MPRootViewModelDeleteSelectedItems(model).invoke(result)
    }
}
