/*
 * Merges a decoded zoom number and behaviour number into one DelhiZoomSettings; a null or
 * non-Number input makes its cast throw.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomBehaviour
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.shared.helpers.ZoomModeHelper

private object ZoomDataConverter : (Any?, Any?) -> Any? {
    override fun invoke(zoomValue: Any?, behaviourValue: Any?): Any? {
        val zoom = DelhiZoomMode.getInstance((zoomValue as Number).toFloat())
        // toInt truncates, so a behaviour value of 2.7 looks up instance 2.
        val behaviour = DelhiZoomBehaviour.getInstance((behaviourValue as Number).toInt())
        // Zoom steps come from toZoomSteps called on 0f for the chosen zoom mode.
        val zoomSteps = with(ZoomModeHelper) { 0f.toZoomSteps(zoom) }
        return DelhiZoomSettings(zoom, behaviour, zoomSteps)
    }
}
