/*
 * Lists the date formats offered for selection, each pairing a shown label with a formatting
 * pattern.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

enum class DelhiDateFormat(val formatTitle: String, val format: String) {
    YYYY_MM_DD("YYYY-MM-DD", "yyyy-MM-dd"),
    DD_MM_YYYY("DD.MM.YYYY", "dd.MM.yyyy"),
    MM_DD_YYYY("MM/DD/YYYY", "MM/dd/yyyy");

    companion object {
        /**
         * Maps a stored ordinal back to a format, and any unmatched value, such as 5 or -1, falls
         * back to YYYY_MM_DD.
         */
        fun getInstance(value: Int): DelhiDateFormat {
            return values().find { it.ordinal == value } ?: YYYY_MM_DD
        }
    }
}
