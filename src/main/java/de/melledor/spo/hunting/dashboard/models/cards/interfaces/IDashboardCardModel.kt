/*
 * A dashboard card that reports its section type, its size and whether it should be shown.
 */
package de.melledor.spo.hunting.dashboard.models.cards.interfaces

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType

interface IDashboardCardModel {
    val type: DashboardSectionType
    fun size(): Int
    fun isCardVisible(): Boolean
}
