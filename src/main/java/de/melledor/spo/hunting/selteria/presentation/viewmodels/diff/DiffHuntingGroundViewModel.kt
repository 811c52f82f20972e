/*
 * Compares hunting ground items for the diffing list, casting each one back to its view model and
 * then comparing groundId for identity and groundModel for content.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels.diff

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class DiffHuntingGroundViewModel : DiffObservableList.Callback<Any?> {

    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        // The callback is typed Any?, so a non-null item of another type throws ClassCastException
        // here, while two null items count as the same.
        val oldVm = oldItem as HuntingGroundViewModel?
        val newVm = newItem as HuntingGroundViewModel?

        return oldVm?.groundId == newVm?.groundId
    }

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        val oldHuntingGround = oldItem as HuntingGroundViewModel?
        val newHuntingGround = newItem as HuntingGroundViewModel?

        return oldHuntingGround?.groundModel == newHuntingGround?.groundModel
    }
}
