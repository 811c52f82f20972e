/*
 * Fixed values for zeroing profiles: screen center and bounds for Shanghai and Tokio, allowed
 * shifts and reticle limits for Tokio, profile numbers one to four, distance and target limits,
 * rows for the profile list, a navigation code and exception messages.
 */
package de.melledor.spo.hunting.connectivity.models.shared.constants

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItem

object ZeroingProfileConstants {

    const val SHANGHAI_CENTER_X: Short = 128
    const val SHANGHAI_CENTER_Y: Short = 96
    const val SHANGHAI_X_MAX: Short = 256
    const val SHANGHAI_Y_MAX: Short = 192

    /**
     * Short times Int yields Int, so this is 128 * 5 / 8 = 640 / 8 = 80 in integer arithmetic.
     */
    const val TOKIO_CENTER_X = (SHANGHAI_CENTER_X * 5 / 8)
    const val TOKIO_CENTER_Y = 76
    const val TOKIO_MAX_X = 240
    const val TOKIO_MAX_Y = 132

    const val TOKIO_ALLOWED_SHIFT_X = 55
    const val TOKIO_ALLOWED_SHIFT_Y = 33
    const val TOKIO_ALLOWED_RETICLE_MIN_X = 0
    const val TOKIO_ALLOWED_RETICLE_MIN_Y = 0
    const val TOKIO_ALLOWED_RETICLE_MAX_X = 639
    const val TOKIO_ALLOWED_RETICLE_MAX_Y = 511

    const val RING_LENGTH = 5.0

    const val CP_ZEROING_PROFILE_1 = 1
    const val CP_ZEROING_PROFILE_2 = 2
    const val CP_ZEROING_PROFILE_3 = 3
    const val CP_ZEROING_PROFILE_4 = 4

    const val DEFAULT_DISTANCE_LENGTH = 100.0
    const val SHOOTING_TARGET_MAX_VALUE = 45.0f
    const val SHOOTING_TARGET_MAX_VALUE_IMPERIAL = 45.72f

    /**
     * Four rows in profile order, and only the first is built with true.
     */
    val names = listOf(
        ZeroingProfileRowItem("Profile 1", true),
        ZeroingProfileRowItem("Profile 2", false),
        ZeroingProfileRowItem("Profile 3", false),
        ZeroingProfileRowItem("Profile 4", false)
    )

    object Navigation {
        const val CONNECTION_TERMINATED = 100068L
    }

    object Exception {
        const val XY_EXCEED_MAX_DEVIATION = "Values on axis X and Y exceed max deviation"
        const val X_EXCEEDS_MAX_DEVIATION = "Value on axis X exceeds max deviation"
        const val Y_EXCEEDS_MAX_DEVIATION = "Value on axis Y exceeds max deviation"
    }
}
