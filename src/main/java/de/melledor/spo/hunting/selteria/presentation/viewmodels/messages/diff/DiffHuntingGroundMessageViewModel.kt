/*
 * Tells DiffObservableList how to compare message rows. Rows with the same message id are one
 * item, and two null rows also match. A row counts as unchanged when its message models are equal.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.diff

import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundMessageViewModel
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class DiffHuntingGroundMessageViewModel : DiffObservableList.Callback<HuntingGroundMessageViewModel> {
    override fun areItemsTheSame(oldItem: HuntingGroundMessageViewModel?, newItem: HuntingGroundMessageViewModel?): Boolean {
        return oldItem?.message?.id == newItem?.message?.id
    }

    override fun areContentsTheSame(oldItem: HuntingGroundMessageViewModel?, newItem: HuntingGroundMessageViewModel?): Boolean {
        // Only the message model is compared, so toggling selection or expansion does not count as
        // a content change.
        return oldItem?.message == newItem?.message
    }
}
