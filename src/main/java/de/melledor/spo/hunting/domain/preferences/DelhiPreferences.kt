package de.melledor.spo.hunting.domain.preferences

/**
 * Three read-only values, none of them keyed.
 */
interface DelhiPreferences {
    fun getName(): String
    fun getCount(): Long
    fun isEnabled(): Boolean
}
