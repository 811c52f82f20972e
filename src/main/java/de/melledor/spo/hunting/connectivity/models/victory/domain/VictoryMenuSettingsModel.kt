/*
 * Menu settings where every field has a default, so an instance can be built with no arguments and
 * changed through copy.
 */
package de.melledor.spo.hunting.connectivity.models.victory.domain

import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.ConnectedProductTargetMode
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.ConnectedProductUnitsInDevice
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.VictoryButtonOrientation

/**
 * Omitted fields keep their defaults: VictoryMenuSettingsModel(displayBrightness = 3) still has
 * meters, right-hand buttons, target mode Best and both favourites at 0.
 */
data class VictoryMenuSettingsModel(
    val displayBrightness: Int = 5,
    val unitsInDevice: ConnectedProductUnitsInDevice = ConnectedProductUnitsInDevice.Meter,
    val buttonOrientation: VictoryButtonOrientation = VictoryButtonOrientation.Right,
    val targetMode: ConnectedProductTargetMode = ConnectedProductTargetMode.Best,
    val favouriteBallistic: Int = 0,
    val favouriteResultDisplay: Int = 0,
)
