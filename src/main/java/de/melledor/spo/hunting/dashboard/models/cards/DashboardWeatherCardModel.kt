package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.ILocationInfoModel
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel

/**
 * [IDashboardCardModel] implementation for a Weather card in section Dashboard.
 *
 * @param locations The list of world weather locations.
 */
class DashboardWeatherCardModel(locations: List<ILocationInfoModel>) : IDashboardCardModel {

    override val type: DashboardSectionType = DashboardSectionType.Weather
    var entries: MutableList<DashboardWeatherCardItemModel> = mutableListOf()

    init {
        entries.clear()
        // One item per location, keeping the input order.
        entries.addAll(locations.map { DashboardWeatherCardItemModel(it) })
    }

    /**
     * An empty location list hides the card.
     */
    override fun isCardVisible(): Boolean = size() > 0

    override fun size(): Int = entries.size

}
