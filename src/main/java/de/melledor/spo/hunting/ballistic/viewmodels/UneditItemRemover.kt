/*
 * Removes one occurrence of the captured profile from selectedItems, ignoring the argument passed
 * to invoke; an absent profile changes nothing.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel

internal class UneditItemRemover(val viewModel: BallisticGroupsViewModel, val item: IBallisticProfileModel): ((IBallisticProfileModel) -> Unit) {
    override fun invoke(v: IBallisticProfileModel) {
        viewModel.selectedItems.remove(item)
    }
}
