/*
 * A dashboard card for hunting grounds that keeps at most the first five ground view models, and
 * derives its size and visibility from them.
 */
package de.melledor.spo.hunting.dashboard.models.cards

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel

class DashboardHuntingGroundCardModel(
    groundsList: List<HuntingGroundViewModel>,
    var userHasEntries: Boolean
) : IDashboardCardModel {
    override val type: DashboardSectionType

    override fun isCardVisible(): Boolean =
        !userHasEntries || entries.isNotEmpty()

    override fun size(): Int =
        entries.size

    var entries: ObservableList<HuntingGroundViewModel>

    init {
        type = DashboardSectionType.HuntingGround
        entries = ObservableArrayList()

        if (groundsList.isNotEmpty()) {
            // The cap limits the end of the sublist: 3 grounds keep all 3, and 7 grounds keep 5.
            // addAll then copies those items out of the sublist view.
            entries.addAll(groundsList.subList(0, groundsList.size.coerceAtMost(5)))
        }
    }
}
