package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa

/**
 * Navigation actions of CPSentosaSettingsNavigator, as its screen and view model call them.
 */
interface ICPSentosaSettingsNavigator {
    fun navigateBack()
    fun showErrorMessage()
    fun showConnectionPopup()
    fun showFirstQuestion()
    fun showSecondQuestion()
    fun showSuccessMessage()
}
