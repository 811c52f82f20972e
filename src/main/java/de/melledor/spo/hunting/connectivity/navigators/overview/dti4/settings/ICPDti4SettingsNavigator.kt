package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.settings

/**
 * Navigation actions of CPDti4SettingsNavigator, as its screen and view model call them.
 */
interface ICPDti4SettingsNavigator {
    fun showSsidTakenError()
    fun showActionFailedAlert()
    fun showConfirmationQuestion()
    fun showFirstQuestion()
    fun showSecondQuestion()
    fun showNoChangesError()
    fun showSettingsError()
    fun popBackStack()
    fun dismissInfoDialog()
    fun showSuccessDialog()
}
