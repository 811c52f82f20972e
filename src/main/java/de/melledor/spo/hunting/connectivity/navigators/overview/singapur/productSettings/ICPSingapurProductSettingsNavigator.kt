package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings

/**
 * Navigation actions of CPSingapurProductSettingsNavigator, as its screen and view model call them.
 */
interface ICPSingapurProductSettingsNavigator {
    fun showTimePicker()
    fun showProductError()
    fun showTimeFormatPicker()
    fun showAutoOffPicker()
    fun showLanguagePicker()
    fun showZoomPicker()
    fun navigateBack()
    fun navigateToRoot()
    fun showDatePicker()
    fun showManualCalibrationDialog()
    fun syncDateTime()
}
