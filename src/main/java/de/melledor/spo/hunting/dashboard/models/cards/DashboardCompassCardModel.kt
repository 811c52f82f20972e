/*
 * A compass dashboard card with no rows, whose visibility comes from the injected dashboard
 * settings.
 */
package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IDashboardSettings

class DashboardCompassCardModel(private val settings: IDashboardSettings) : IDashboardCardModel {
    override val type: DashboardSectionType
        get() = DashboardSectionType.Compass

    /**
     * The setting is read on each call, so a changed setting takes effect at the next check.
     */
    override fun isCardVisible(): Boolean =
        settings.sectionsVisibility.isVisible(type)

    override fun size(): Int =
        0
}
