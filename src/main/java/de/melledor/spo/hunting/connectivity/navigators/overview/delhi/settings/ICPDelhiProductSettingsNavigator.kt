package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

import org.joda.time.DateTime

/**
 * Navigation actions for product settings, as the layout and the fragment call them. showDatePicker
 * receives the date as a Joda DateTime.
 */
interface ICPDelhiProductSettingsNavigator {
    fun showDateFormatPicker()
    fun showDatePicker(currentDate: DateTime)
    fun showTimeFormatPicker()
    fun showTimeZonePicker()
    fun showLanguagePicker()
    fun showLensPicker()
    fun showProductDialog()
}
