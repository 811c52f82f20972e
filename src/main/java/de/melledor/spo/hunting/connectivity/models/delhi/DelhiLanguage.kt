/*
 * Maps the supported languages to their language codes and display string resources, with lookups
 * by code or by position that fall back to ENGLISH.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import java.util.Locale

enum class DelhiLanguage(val lang: String, @StringRes val nameRes: Int) {
    ENGLISH(Locale.ENGLISH.language, R.string.rm_text_206),
    GERMAN(Locale.GERMAN.language, R.string.rm_text_208),
    ITALIAN(Locale.ITALIAN.language, R.string.rm_text_209),
    FRENCH(Locale.FRENCH.language, R.string.rm_text_207),
    SPANISH(Locale("es").language, R.string.rm_text_211),
    RUSSIAN(Locale("ru").language, R.string.rm_text_210);

    companion object {
        fun getInstance(value: String): DelhiLanguage {
            // Compares with the bare language code only, so a tag such as "en-US" matches nothing
            // and yields ENGLISH.
            return entries.firstOrNull { it.lang == value } ?: ENGLISH
        }

        fun getInstance(value: Int): DelhiLanguage {
            // Depends on declaration order: 4 gives SPANISH, while -1 or 6 gives ENGLISH.
            return entries.firstOrNull { it.ordinal == value } ?: ENGLISH
        }
    }
}
