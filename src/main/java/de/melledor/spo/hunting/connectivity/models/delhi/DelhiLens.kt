/*
 * Lists lens sizes, each with a numeric id and a display string resource.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

import androidx.annotation.StringRes
import de.melledor.spo.hunting.R

enum class DelhiLens(val id: Int, @StringRes val display: Int) {
    SMALL(0, R.string.rm_text_265),
    LARGE(1, R.string.rm_text_266);

    companion object {
        fun getInstance(value: Int): DelhiLens {
            // An id of 1 gives LARGE; any id other than 0 or 1 falls back to SMALL.
            return DelhiLens.values().firstOrNull { it.id == value } ?: SMALL
        }
    }
}
