/*
 * Maps integers to interface languages, each with a string resource for its display name, and
 * falls back to ENGLISH when nothing matches.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

import de.melledor.spo.hunting.R

enum class TokioLanguage(val id: Int, val nameRes: Int) {
    ENGLISH(
        0,
        R.string.language_english
    ),
    GERMAN(
        1,
        R.string.language_german
    ),
    FRENCH(
        2,
        R.string.language_french
    ),
    ITALIAN(
        3,
        R.string.language_italian
    ),
    SPANISH(
        4,
        R.string.language_spanish
    );

    companion object {
        fun getInstance(value: Int): TokioLanguage {
            var language: TokioLanguage? = null
            for (entry in TokioLanguage.values()) {
                // This compares against the ordinal, not id; the two agree only because ids 0 to 4
                // follow declaration order, so reordering entries changes which language a value
                // selects.
                if (value == entry.ordinal) {
                    language = entry
                    break
                }
            }

            return language ?: ENGLISH
        }
    }
}
