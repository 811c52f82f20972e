/*
 * Read-only view of a name, a numeric count and an enabled state.
 */
package de.melledor.spo.hunting.domain.preferences

interface DelhiPreferences {
    val name: String
    val count: Long
    val isEnabled: Boolean
}
