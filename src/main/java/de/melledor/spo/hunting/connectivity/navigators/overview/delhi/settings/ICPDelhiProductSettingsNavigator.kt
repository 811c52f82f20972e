package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

import org.joda.time.DateTime

/**
 * Navigation actions for product settings. showDatePicker receives the date as a Joda DateTime.
 */
interface ICPDelhiProductSettingsNavigator {
    fun openProductInfo()
    fun openFirmwareUpdate()
    fun openDeviceName()
    fun showDatePicker(date: DateTime)
    fun openLegalInfo()
    fun openManual()
    fun closeProductSettings()
}
