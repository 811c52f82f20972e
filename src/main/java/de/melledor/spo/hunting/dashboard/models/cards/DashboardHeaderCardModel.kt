/*
 * A header card that is always visible, holds no rows and is fixed to the Header section type.
 */
package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel

class DashboardHeaderCardModel : IDashboardCardModel {
    override val type: DashboardSectionType = DashboardSectionType.Header

    override fun isCardVisible(): Boolean =
        true

    override fun size(): Int =
        0
}
