/*
 * Handles a delete result by removing from the root's allItems every item whose productId matches
 * a product in taskResult.success; a null allItems becomes an empty list. Reassigning allItems
 * makes the root recompute visibleItems and pageState.
 */
package de.melledor.spo.hunting.products.viewModels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.helpers.TaskResult

internal class MPRootViewModelDeleteSelectedItems constructor(private val model: MPRootViewModel) : (TaskResult<MPProductModel>) -> Unit{

    override fun invoke(taskResult: TaskResult<MPProductModel>) {
        model.allItems.setFieldValue(model.allItems.getFieldValue()?.filter { itemVM -> taskResult.success.map { pM -> pM.id }.contains(itemVM.productId).not() }
                ?: listOf())
    }
}
