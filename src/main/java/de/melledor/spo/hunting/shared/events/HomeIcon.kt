/*
 * Base class holding an int value, with two named constants: Home (-1) and Up (0).
 */
package de.melledor.spo.hunting.shared.events

abstract class HomeIcon(val value: Int) {
    companion object {
        const val Home = -1
        const val Up = 0
    }
}
