/*
 * Lists the two time formats, each with a title string resource and a date-time pattern.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

import de.melledor.spo.hunting.R

enum class DelhiTimeFormat(val formatTitleRes: Int, val format: String) {

    HH_MM_SS(R.string.delhi_sync_data_time_format_hh_mm_ss, "HH:mm:ss"),//0
    H_MM_DD(R.string.delhi_sync_data_time_format_h_mm_dd, "h:mm:ss a");//1

    companion object {
        /**
         * Matches by ordinal, so the order of the constants is the code. Any value other than 0 or
         * 1 returns HH_MM_SS.
         */
        fun getInstance(value: Int): DelhiTimeFormat {
            for (format in values()) {
                if (format.ordinal == value) {
                    return format
                }
            }
            return HH_MM_SS
        }
    }

}
