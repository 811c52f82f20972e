/*
 * Forwards POI navigation to the entry-tabs root navigator. Going back opens the map, and showing
 * a POI passes the ground, the POI and the mode through unchanged.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.ui.PoiMode

class HuntingGroundDetailsPoiNavigator(val rootNavigator: IHuntingGroundEntryTabsNavigator) :
    IHuntingGroundDetailsPoiNavigator {

    override fun goBack() {
        rootNavigator.openMap()
    }

    override fun showPoi(
        groundModel: HuntingGroundModel,
        poiModel: HuntingGroundPoiModel,
        mode: PoiMode
    ) {
        rootNavigator.showPoi(groundModel, poiModel, mode)
    }

}
