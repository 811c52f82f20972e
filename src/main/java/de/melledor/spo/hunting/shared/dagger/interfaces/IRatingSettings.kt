/*
 * Declares stored state for rating prompts: a count, last time, interval and pending flag, plus
 * three mutators.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

interface IRatingSettings {
    fun getRatingCount() : Long
    fun getLastRatingTime() : Long
    fun getRatingInterval() : Long
    fun isRatingPending() : Boolean
    fun markRated()
    fun resetRating()
    fun clearRating()
}
