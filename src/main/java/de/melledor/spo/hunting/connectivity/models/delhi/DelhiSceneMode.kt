/*
 * Maps scene-mode ids 0 to 3 to enum values; getInstance returns UNIVERSAL for any other id.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

enum class DelhiSceneMode(val id: Int) {
    UNIVERSAL(0),
    FOG(1),
    FOREST(2),
    MOUNTAIN(3);

    companion object {
        fun getInstance(value: Int) =
            values().find { it.id == value } ?: UNIVERSAL
    }
}
