/*
 * Wraps ballistic profiles as a dashboard card. The card reports its section type, its row count
 * and its visibility, all derived from the held entries and the userHasEntries flag.
 */
package de.melledor.spo.hunting.dashboard.models.cards

import androidx.databinding.ObservableArrayList

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel

class DashboardBallisticCardModel(
    ballistic: List<IBallisticProfileModel>,
    var userHasEntries: Boolean
) : IDashboardCardModel {
    override val type: DashboardSectionType
        get() = DashboardSectionType.Ballistic

    /**
     * The card is hidden only when userHasEntries is true while entries is empty.
     */
    override fun isCardVisible(): Boolean =
        !userHasEntries || entries.isNotEmpty()

    override fun size(): Int =
        entries.size

    /**
     * Copies the constructor list into an observable list, and both size and visibility read from
     * this copy.
     */
    var entries: List<IBallisticProfileModel> = ObservableArrayList<IBallisticProfileModel>().apply { addAll(ballistic) }
}
