/*
 * Declares what the details poi screen may ask of navigation: going back, or showing one poi of a
 * hunting ground in a PoiMode.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.ui.PoiMode

interface IHuntingGroundDetailsPoiNavigator {

    fun goBack()

    fun showPoi(huntingGroundModel: HuntingGroundModel, huntingGroundPoiModel: HuntingGroundPoiModel, poiMode: PoiMode)
}
