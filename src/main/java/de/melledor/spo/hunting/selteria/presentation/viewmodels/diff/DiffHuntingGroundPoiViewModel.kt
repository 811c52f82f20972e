/*
 * Compares point-of-interest view models for the diffing list. Two items are the same entry when
 * their model ids match, and their content is equal when the models compare equal.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels.diff

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiViewModel
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class DiffHuntingGroundPoiViewModel : DiffObservableList.Callback<HuntingGroundPoiViewModel> {

    override fun areItemsTheSame(oldItem: HuntingGroundPoiViewModel, newItem: HuntingGroundPoiViewModel): Boolean {
        val oldVm = oldItem as HuntingGroundPoiViewModel?
        val newVm = newItem as HuntingGroundPoiViewModel?

        return oldVm?.model?.id == newVm?.model?.id
    }

    override fun areContentsTheSame(oldItem: HuntingGroundPoiViewModel, newItem: HuntingGroundPoiViewModel): Boolean {
        val oldVm = oldItem as HuntingGroundPoiViewModel?
        val newVm = newItem as HuntingGroundPoiViewModel?

        return oldVm?.model == newVm?.model
    }
}
