/*
 * Navigation actions to open, confirm and close a color scheme picker.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

interface ICPDelhiColorSchemeSettingsNavigator {
    fun showColorSchemePicker()
    fun showColorSchemeSaved()
    fun closeColorSchemeDialog()
}
