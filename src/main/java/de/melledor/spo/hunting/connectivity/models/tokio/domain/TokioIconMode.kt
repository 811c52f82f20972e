/*
 * Maps integer ids to icon display modes, with getInstance scanning entries in declaration order
 * for the first matching id.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

enum class TokioIconMode(val id: Int) {
    SHOW_ALL(0),
    BATTERY(1),
    HIDDEN(2);

    companion object {
        fun getInstance(value: Int): TokioIconMode {
            var mode: TokioIconMode? = null
            for (entry in TokioIconMode.values()) {
                if (value == entry.id) {
                    mode = entry
                    break
                }
            }

            // An id with no entry, such as 3 or -1, falls back to SHOW_ALL instead of throwing.
            return mode ?: SHOW_ALL
        }
    }
}
