/*
 * Maps LED mode ids to enum values; getInstance resolves any id other than 0 or 2, such as 1, to
 * OFF.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

enum class DelhiStatusLEDMode(val id: Int) {
    OFF(0),
    MANUAL(2);

    companion object {
        fun getInstance(value: Int) =
            values().find { it.id == value } ?: OFF
    }
}
