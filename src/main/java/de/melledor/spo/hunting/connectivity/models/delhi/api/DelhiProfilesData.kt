/*
 * Wraps a list of Delhi profile settings, which is empty by default.
 */
package de.melledor.spo.hunting.connectivity.models.delhi.api

data class DelhiProfilesData(val profiles: List<DelhiSettingsData> = emptyList())
