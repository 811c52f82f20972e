/*
 * Exposes a read-only streaming flag and a way to clear the stored streaming settings.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

interface IStreamingSettings {
    fun clearSettings()
    val isStreamingEnabled: Boolean
}
