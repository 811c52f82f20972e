/*
 * Maps icon mode ids 0 to 2; getInstance falls back to ALL for unknown ids.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai

enum class ShanghaiIconMode(val id: Int) {
    ALL(0),
    BATTERY(1),
    NONE(2);

    companion object {
        fun getInstance(id: Int) =
            values()
                .find { it.id == id }
                ?: ALL
    }
}
