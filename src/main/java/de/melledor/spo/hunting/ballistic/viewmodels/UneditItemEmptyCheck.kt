/*
 * Returns true when selectedItems is empty, ignoring the profile passed in; uneditItemCommand
 * returns this as its result.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel

internal class UneditItemEmptyCheck(val viewModel: BallisticGroupsViewModel): ((IBallisticProfileModel) -> Boolean){
    override fun invoke(v: IBallisticProfileModel): Boolean = viewModel.selectedItems.isEmpty()
}
