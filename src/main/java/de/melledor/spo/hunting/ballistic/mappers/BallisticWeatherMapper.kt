/*
 * Holds one compile-time constant, DEFAULT_VALUE, which equals zero.
 */
package de.melledor.spo.hunting.ballistic.mappers

object BallisticWeatherMapper {
    const val DEFAULT_VALUE = 0
}
