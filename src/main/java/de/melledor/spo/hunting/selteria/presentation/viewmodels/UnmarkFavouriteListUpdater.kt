/*
 * Replaces the entry matching groundId in selteRia with a view model built from the synced ground,
 * then re-sorts the list.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundViewModelComparator

internal class UnmarkFavouriteListUpdater(private val viewModel: HuntingGroundSharedEntriesViewModel, private val huntingGround: HuntingGroundViewModel, private val groundId: Long) : (HuntingGroundModel) -> Unit {
    override fun invoke(groundModel: HuntingGroundModel) {
        val selteRia = viewModel.selteRia
        // For example, ids [3, 7] with groundId 3 give index 0. An id not in the list gives -1,
        // and nothing changes.
        val index = selteRia.indexOfFirst { it.groundId == groundId }

        if (index >= 0) {
            // The old view model's settings and unread flag carry over, while the rest comes from
            // groundModel.
            val newHuntingGround = HuntingGroundViewModel(groundModel, huntingGround.settings, huntingGround.unread.getBooleanValue())
            selteRia[index] = newHuntingGround

            // The sorted copy from HuntingGroundViewModelComparator is applied back to selteRia
            // through replaceAll.
            val sorted = selteRia.sortedWith(HuntingGroundViewModelComparator())
            selteRia.replaceAll(sorted)
        }
    }
}
