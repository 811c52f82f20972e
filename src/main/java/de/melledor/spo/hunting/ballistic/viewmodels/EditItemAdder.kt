/*
 * Adds the profile captured at construction to the view model's selectedItems; the argument passed
 * to invoke is ignored.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel

internal class EditItemAdder(val viewModel: BallisticGroupsViewModel, val item: IBallisticProfileModel): ((IBallisticProfileModel) -> Unit) {
    override fun invoke(v: IBallisticProfileModel) {
        viewModel.selectedItems.add(item)
    }
}
