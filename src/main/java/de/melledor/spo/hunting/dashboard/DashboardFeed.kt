/*
 * Builds the dashboard's section order from stored settings, adds any section type the stored list
 * lacks when created, and writes the completed list back.
 */
package de.melledor.spo.hunting.dashboard

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.dashboard.services.DashboardSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IDashboardSettings

class DashboardFeed(settings: DashboardSettings) : IDashboardFeed {
    val settings: IDashboardSettings = settings
    val callbacks = arrayListOf<IDashboardFeed.OnDashboardChangedCallback>()
    val sections: MutableList<DashboardSectionType> = this.settings.sectionTypes
    var cards: List<IDashboardCardModel> = ArrayList()

    init {
        if (sections.size < DashboardSectionType.values().size) {
            for (type in DashboardSectionType.values()) {
                // A missing type goes in at index 1, or at 0 if the list is empty: [A] missing B
                // and C becomes [A,B], then [A,C,B].
                if (!sections.contains(type)) sections.add(minOf(1, sections.size), type)
            }
            this.settings.setSectionTypes(sections)
        }
    }
}
