/*
 * Maps device language ids 0 to 5 to languages, each linked to a view id and a name string;
 * unknown ids fall back to ENGLISH.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai

import de.melledor.spo.hunting.R

enum class ShanghaiLanguage(val id: Int) {
    ENGLISH(0),
    GERMAN(1),
    FRENCH(2),
    ITALIAN(3),
    SPANISH(4),
    RUSSIAN(5);

    /**
     * Title-cases the constant name, for example GERMAN becomes German.
     */
    override fun toString() = name.lowercase().replaceFirstChar(Char::titlecase)

    companion object {
        // Keys are the enum constants; a constant missing here makes map lookups return null.
        val mapOfShanghaiLanguages = mapOf(
            ENGLISH to R.id.language_english,
            GERMAN to R.id.language_german,
            SPANISH to R.id.language_spanish,
            FRENCH to R.id.language_french,
            ITALIAN to R.id.language_italian,
            RUSSIAN to R.id.language_russian
        )

        fun getInstance(id: Int) =
            values()
                .find { it.id == id }
                ?: ENGLISH

        // Exhaustive when, so a new constant will not compile until it gets a string here.
        fun getRes(language: ShanghaiLanguage) =
            when (language) {
                GERMAN -> R.string.deviceConfiguration_spinnerGermanName
                FRENCH -> R.string.deviceConfiguration_spinnerFrenchName
                ITALIAN -> R.string.deviceConfiguration_spinnerItalianName
                SPANISH -> R.string.deviceConfiguration_spinnerSpanishName
                RUSSIAN -> R.string.deviceConfiguration_spinnerRussianName
                ENGLISH -> R.string.deviceConfiguration_spinnerEnglishName
            }
    }
}
