/*
 * Declares navigation for map area creation: open the area of a model, or close.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

interface IHuntingGroundMapCreateAreaNavigator {

    fun openArea(huntingGroundModel: HuntingGroundModel)

    fun close()
}
