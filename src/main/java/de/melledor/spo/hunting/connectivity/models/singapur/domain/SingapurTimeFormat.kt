/*
 * Pairs each time format choice with a string resource for its title and a time pattern.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import de.melledor.spo.hunting.R

enum class SingapurTimeFormat(val formatTitleRes: Int, val format: String) {
    HH_MM_SS(R.string.time_format_24h, "HH:mm:ss"),
    H_MM_DD(R.string.time_format_12h, "h:mm:ss a");

    companion object {
        /**
         * Matches by ordinal, so reordering the constants changes the mapping; values outside the
         * range, such as 5 or -1, return HH_MM_SS.
         */
        fun getInstance(value: Int): SingapurTimeFormat {
            return values().find { it.ordinal == value } ?: HH_MM_SS
        }
    }
}
