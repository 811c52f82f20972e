/*
 * Navigation actions for the general settings screen, also inherited by the profile settings
 * navigator: pickers, messages, calibration and color-scheme changes, and back handling.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser

interface ICPDelhiGeneralSettingsNavigator {
    fun showNumberPicker()
    fun showSaveConfigurationDialog()
    fun showRecordingModeDialog()
    fun showGpsOnMessage()
    fun showStandbyOffMessage()
    fun onColorSchemeSelected(colorSchemeMode: DelhiColorSchemeUser)
    fun onManualCalibrationChanged(manual: Boolean)
    fun onGeneralBack()
}
