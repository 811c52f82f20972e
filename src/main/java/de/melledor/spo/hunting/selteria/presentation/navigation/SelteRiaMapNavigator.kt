/*
 * Adapts the map screen's navigation onto the root navigator: it either opens a hunting ground
 * with edit set to false or closes.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.SelteRiaMapFragment
import java.lang.ref.WeakReference

internal class SelteRiaMapNavigator(
    private val rootNavigator: ISelteRiaNavigator,
    fragment: SelteRiaMapFragment,
) : ISelteRiaMapNavigator {

    /**
     * Held weakly so the navigator does not keep the map fragment alive.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun openHuntingGround(huntingGroundModel: HuntingGroundModel) {
        rootNavigator.openHuntingGround(huntingGroundModel = huntingGroundModel, edit = false)
    }

    override fun close() {
        rootNavigator.close()
    }
}
