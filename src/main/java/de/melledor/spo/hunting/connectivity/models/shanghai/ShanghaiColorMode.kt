/*
 * Maps numeric color mode ids 0 to 3 to modes; getInstance throws NoSuchElementException on any
 * other id rather than defaulting.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai

import java.util.NoSuchElementException

enum class ShanghaiColorMode(val id: Int) {
    WHITE_HOT(0),
    BLACK_HOT(1),
    RED_HOT(2),
    RAINBOW(3);

    companion object {
        fun getInstance(id: Int): ShanghaiColorMode {
            return values().firstOrNull {
                it.id == id
            } ?: throw NoSuchElementException()
        }
    }
}
