/*
 * Lists auto-off choices, each pairing an integer id with a string resource for its label.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

import de.melledor.spo.hunting.R

enum class TokioAutoOff(val id: Int, val nameRes: Int) {
    OFF(0, R.string.tokio_auto_off_not_set),
    AUTOOFFVALUE01(1, R.string.tokio_auto_off_10min),
    AUTOOFFVALUE02(2, R.string.tokio_auto_off_30min),
    AUTOOFFVALUE03(3, R.string.tokio_auto_off_1h),
    AUTOOFFVALUE04(4, R.string.tokio_auto_off_2h),
    AUTOOFFVALUE05(5, R.string.tokio_auto_off_8h),
    AUTOOFFVALUE06(6, R.string.tokio_auto_off_12h);

    companion object {
        /**
         * Matches on ordinal, not id; the two are equal here, so 3 gives AUTOOFFVALUE03, and any
         * value outside 0..6 gives OFF.
         */
        fun getInstance(value: Int): TokioAutoOff =
            values().find { value == it.ordinal } ?: OFF
    }
}
