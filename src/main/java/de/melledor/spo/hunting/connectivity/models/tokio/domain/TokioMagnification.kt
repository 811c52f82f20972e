/*
 * Maps integer ids to the two magnification settings, each with a string resource for its label,
 * and uses the first entry as the default.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

import de.melledor.spo.hunting.R

enum class TokioMagnification(val id: Int, val nameRes: Int) {
    MAGNIFICATION1(
        0,
        R.string.magnification_10
    ),
    MAGNIFICATION065(
        1,
        R.string.magnification_0_65
    );

    companion object {
        fun getInstance(value: Int): TokioMagnification {
            var mode: TokioMagnification? = null
            for (entry in TokioMagnification.values()) {
                if (value == entry.id) {
                    mode = entry
                    break
                }
            }

            // An unmatched id, such as 2, yields MAGNIFICATION1, so callers always get a usable
            // setting.
            return mode ?: MAGNIFICATION1
        }
    }
}
