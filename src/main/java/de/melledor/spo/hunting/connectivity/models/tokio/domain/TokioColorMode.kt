/*
 * Enumerates eight colour modes keyed by integer id.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

enum class TokioColorMode(val id: Int) {
    WHITE_HOT(0),
    BLACK_HOT(1),
    RED_HOT(2),
    RAINBOW(3),
    GREEN_HUE(4),
    RED_HUE(5),
    DARK_HUE(6),
    NIGHT_EYE(7);

    companion object {
        /**
         * Unknown ids, such as 8 or -1, fall back to WHITE_HOT.
         */
        fun getInstance(value: Int): TokioColorMode =
            values().find { value == it.id } ?: WHITE_HOT
    }
}
