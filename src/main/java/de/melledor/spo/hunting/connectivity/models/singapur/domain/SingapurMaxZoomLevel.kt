/*
 * Maximum zoom choices, each pairing an id from 0 to 5 with a string resource label.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import androidx.annotation.StringRes

import de.melledor.spo.hunting.R

enum class SingapurMaxZoomLevel(
    val id: Int,
    @StringRes val nameRes: Int,
) {
    MAXZOOMLEVEL00(0, R.string.maxzoomlevel00),
    MAXZOOMLEVEL01(1, R.string.maxzoomlevel01),
    MAXZOOMLEVEL02(2, R.string.maxzoomlevel02),
    MAXZOOMLEVEL03(3, R.string.maxzoomlevel03),
    MAXZOOMLEVEL04(4, R.string.maxzoomlevel04),
    MAXZOOMLEVEL05(5, R.string.maxzoomlevel05);

    companion object {
        /**
         * Matches by ordinal, which equals id here, so 2 gives MAXZOOMLEVEL02. An unknown value
         * such as 6 falls back to the last entry, MAXZOOMLEVEL05, not the first.
         */
        fun getInstance(value: Int) = values().firstOrNull { it.ordinal == value } ?: MAXZOOMLEVEL05
    }
}
