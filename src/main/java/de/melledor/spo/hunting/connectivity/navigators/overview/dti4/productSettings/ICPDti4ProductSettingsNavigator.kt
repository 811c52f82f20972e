package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings

/**
 * Navigation actions of CPDti4ProductSettingsNavigator, as its screen and view model call them.
 */
interface ICPDti4ProductSettingsNavigator {
    fun showZoomPicker()
    fun showAutoOffTimerPicker()
    fun showLanguagePicker()
    fun showTimeFormatPicker()
    fun showTimePicker()
    fun navigateBack()
    fun navigateToRoot()
    fun showDatePicker()
    fun showManualCalibrationDialog()
    fun saveCurrentDateTime()
    fun showProductLoadingError()
}
