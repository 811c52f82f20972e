/*
 * Combines an already decoded zoom range and zoom behaviour into DelhiZoomSettings. The range
 * selects a DelhiZoomMode, and the behaviour selects a DelhiZoomBehaviour. The position and value
 * are not read from the device; both are built for a zoom value of zero.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomBehaviour
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.shared.helpers.ZoomModeHelper

internal class ReadZoomData {

    /**
     * Number accepts any numeric type. The range is converted to Float, and the behaviour is
     * converted with toInt, so a fractional value such as 2.9 becomes 2.
     */
    operator fun invoke(zoomRange: Number, zoomBehaviour: Number): DelhiZoomSettings {
        val zoomMode = DelhiZoomMode.getInstance(zoomRange.toFloat())
        val behaviour = DelhiZoomBehaviour.getInstance(zoomBehaviour.toInt())
        // The step position is computed for a zoom value of 0F under the chosen mode, which
        // matches the zoomValue of 0f set below.
        val zoomSteps = with(ZoomModeHelper) { 0F.toZoomSteps(zoomMode) }

        return DelhiZoomSettings(
            zoomMode = zoomMode,
            zoomBehaviour = behaviour,
            zoomPosition = zoomSteps,
            zoomValue = 0f,
        )
    }

    companion object {
        internal val instance: ReadZoomData = ReadZoomData()
    }
}
