/*
 * Declares map screen navigation: open a hunting ground or close; SelteRiaMapNavigator implements
 * it.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

interface ISelteRiaMapNavigator {

    fun openHuntingGround(huntingGroundModel: HuntingGroundModel)

    fun close()
}
