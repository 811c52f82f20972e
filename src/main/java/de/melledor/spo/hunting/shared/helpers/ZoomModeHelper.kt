package de.melledor.spo.hunting.shared.helpers

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomMode
import kotlin.math.roundToInt

object ZoomModeHelper {

    /**
     * Returns the zoom factor of the given zoom mode.
     */
    fun zoomFactor(zoomMode: DelhiZoomMode): Float {
        return when (zoomMode) {
            // These are steps per zoom unit, the reciprocals of the per-step increments in
            // zoomForStep.
            DelhiZoomMode.SLOW -> 10f
            DelhiZoomMode.NORMAL -> 2f
            DelhiZoomMode.FAST -> 1.0f
        }
    }

    /**
     * Converts a zoom step to the zoom of a view finder.
     */
    fun zoomForStep(zoomMode: DelhiZoomMode, step: Int) : Float{
        // Step 1 is zoom 1 in every mode, e.g. SLOW step 11 gives 2.0, and NORMAL step 3 gives
        // 2.0.
        val factor = when (zoomMode) {
            DelhiZoomMode.SLOW -> 0.1f
            DelhiZoomMode.NORMAL -> 0.5f
            DelhiZoomMode.FAST -> 1.0f
        }

        return factor *(step - 1) + 1f
    }

    /**
     * Method to convert zoom of a view finder to corresponding zoom steps.
     *
     * @receiver zoom of a view finder
     * @param newZoomMode current zoom mode
     *
     * @return zoom steps
     */
    fun Float.toZoomSteps(newZoomMode: DelhiZoomMode): Int {
        // This inverts zoomForStep, e.g. SLOW zoom 2.0 gives 2*10-9 = 11 steps.
        var value = when (newZoomMode) {
            DelhiZoomMode.SLOW -> this * 10f - 9f
            DelhiZoomMode.NORMAL -> this * 2f - 1f
            DelhiZoomMode.FAST -> this * 1f
        }
        // Zooms between steps round to the nearest step.
        return value.roundToInt()
    }

}
