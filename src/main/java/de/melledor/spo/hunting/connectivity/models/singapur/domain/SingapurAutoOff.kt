/*
 * Auto-off choices, each pairing a numeric id with a string resource used as its label.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import androidx.annotation.StringRes

import de.melledor.spo.hunting.R

enum class SingapurAutoOff(
    val id: Int,
    @StringRes val nameRes: Int,
) {
    OFF(0, R.string.off),
    AUTOOFFVALUE01(1, R.string.autooffvalue01),
    AUTOOFFVALUE02(2, R.string.autooffvalue02),
    AUTOOFFVALUE03(3, R.string.autooffvalue03),
    AUTOOFFVALUE04(4, R.string.autooffvalue04),
    AUTOOFFVALUE05(5, R.string.autooffvalue05),
    AUTOOFFVALUE06(6, R.string.autooffvalue06);

    companion object {
        /**
         * Matches by declaration ordinal, not by id, so reordering entries changes the mapping.
         * The two agree here: 3 gives AUTOOFFVALUE03, while -1 or 7 falls back to OFF.
         */
        fun getInstance(value: Int) = values().firstOrNull { it.ordinal == value } ?: OFF
    }
}
