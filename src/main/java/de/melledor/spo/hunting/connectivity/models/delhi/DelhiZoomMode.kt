/*
 * Maps zoom speeds to float steps. getInstance needs an exact float match, so any other step falls
 * back to FAST.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

enum class DelhiZoomMode(val step: Float) {

    SLOW(0.1f),
    NORMAL(0.5f),
    FAST(1.0f);

    companion object {
        fun getInstance(value: Float): DelhiZoomMode {
            for (mode in values()) {
                if (mode.step == value) {
                    return mode
                }
            }
            return FAST
        }
    }

}
