/*
 * Typed settings, with enums in place of the Int codes used by SettingsApiModel.
 */
package de.melledor.spo.hunting.settings.models

data class SettingsModel(
        val unitSystem: SettingsUnitSystem,
        val language: String?,
        val country: String?,
        val dayNightMode: SettingsDayNightMode
)
