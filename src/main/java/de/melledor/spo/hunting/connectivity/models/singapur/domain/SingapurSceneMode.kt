/*
 * Maps numeric scene mode ids onto enum constants.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

enum class SingapurSceneMode(val id: Int) {
    UNIVERSAL(0),
    FOG(1),
    DETECTION(2);

    companion object {
        /**
         * An unknown id such as 7 falls back to UNIVERSAL rather than throwing, so a constant is
         * always returned.
         */
        fun getInstance(value: Int): SingapurSceneMode {
            return values().find { it.id == value } ?: UNIVERSAL
        }
    }
}
