/*
 * Callbacks for a point-of-interest view: one reports a changed viewing direction and the other
 * reports that the view was dismissed.
 */
package de.melledor.spo.hunting.selteria.presentation.interfaces

import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundViewingDirection

interface IHuntingGroundPoiHandler {
    fun onViewingDirectionChanged(direction: HuntingGroundViewingDirection)
    fun onPoiDismissed()
}
