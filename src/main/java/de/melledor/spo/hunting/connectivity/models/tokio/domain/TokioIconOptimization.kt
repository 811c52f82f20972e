/*
 * Maps integer ids 0 to 2 to icon optimization levels, each carrying a string resource for its
 * display name.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

import de.melledor.spo.hunting.R

/**
 * Here id is the integer a caller passes to getInstance, and nameRes is the string resource used
 * to label the entry.
 */
enum class TokioIconOptimization(val id: Int, val nameRes: Int) {
    X3(
        0,
        R.string.icon_optimization_x3
    ),
    X6(
        1,
        R.string.icon_optimization_x6
    ),
    X9(
        2,
        R.string.icon_optimization_x9
    );

    companion object {
        fun getInstance(value: Int): TokioIconOptimization {
            var mode: TokioIconOptimization? = null
            for (entry in TokioIconOptimization.values()) {
                if (value == entry.id) {
                    mode = entry
                    break
                }
            }

            // An unknown id such as 7 yields X3, so getInstance never returns null or throws.
            return mode ?: X3
        }
    }
}
