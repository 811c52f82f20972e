/*
 * Bundles zoom mode, behaviour, position and value. The defaults are FAST, STANDARD, position 0
 * and value 1.0f.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

data class DelhiZoomSettings(
    val zoomMode: DelhiZoomMode = DelhiZoomMode.FAST,
    val zoomBehaviour: DelhiZoomBehaviour = DelhiZoomBehaviour.STANDARD,
    val zoomPosition: Int = 0,
    val zoomValue: Float = 1.0f
)
