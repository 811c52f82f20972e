package de.melledor.spo.hunting.connectivity.models.victory.domain

import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryDisplayResult

/**
 * PositionInDevice takes part in equality, so equal settings at different positions compare
 * unequal.
 */
data class VictoryUserConfigurationsModel(
    val positionInDevice: Int,
    val setting2: VictoryDisplayResult?,
    val setting3: VictoryDisplayResult?
) {
    // The first setting is always the range and is not part of equality or copying.
    val setting1: VictoryDisplayResult = VictoryDisplayResult.Range
}
