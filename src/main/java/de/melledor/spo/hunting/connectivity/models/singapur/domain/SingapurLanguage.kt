/*
 * Selectable languages, each with a numeric id and a string resource label.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import androidx.annotation.StringRes

import de.melledor.spo.hunting.R

enum class SingapurLanguage(
    val id: Int,
    @StringRes val nameRes: Int,
) {
    ENGLISH(0, R.string.english),
    GERMAN(1, R.string.german),
    FRENCH(2, R.string.french),
    ITALIAN(3, R.string.italian),
    SPANISH(4, R.string.spanish),
    POLISH(5, R.string.polish),
    RUSSIAN(6, R.string.russian);

    companion object {
        /**
         * Matches by ordinal, which equals id for every entry. So 5 gives POLISH, and any value
         * outside 0..6 gives ENGLISH.
         */
        fun getInstance(value: Int) = values().firstOrNull { it.ordinal == value } ?: ENGLISH
    }
}
