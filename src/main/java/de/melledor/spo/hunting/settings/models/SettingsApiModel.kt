/*
 * Settings in API form, with the unit system and day/night mode stored as plain Ints.
 */
package de.melledor.spo.hunting.settings.models

class SettingsApiModel(
        val unitSystem: Int,
        val language: String?,
        val country: String?,
        val dayNightMode: Int
)
