package de.melledor.spo.hunting.connectivity.models.singapur.domain

enum class SingapurTimeFormat(val formatTitleRes: Int, val format: String) {
    HH_MM_SS(2132018856, "HH:mm:ss"),
    H_MM_DD(2132018857, "h:mm:ss a");

    companion object {
        fun getInstance(value: Int): SingapurTimeFormat {
            // Matches on ordinal, so reordering entries changes the mapping; unknown values give
            // HH_MM_SS.
            return values().find { it.ordinal == value } ?: HH_MM_SS
        }
    }
}
