/*
 * Switches hunting ground map layers: each mode is turned on or off with its own flag, while the
 * period is set as a single value.
 */
package de.melledor.spo.hunting.selteria.presentation.interfaces

import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod

interface IHuntingGroundLayerHandler {
    fun setLayerMode(mode: HuntingGroundLayerMode, enabled: Boolean)
    fun setLayerPeriod(period: HuntingGroundLayerPeriod)
}
