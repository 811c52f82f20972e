package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.settings

/**
 * Navigation actions of CPTokioSettingsNavigator, as its screen and view model call them.
 */
interface ICPTokioSettingsNavigator {
    fun showSaveFailedDialog()
    fun showSuccessDialog()
    fun showSettingsError()
    fun showNoChangesError()
    fun showSsidTakenDialog()
    fun showConfirmQuestion()
    fun showResetQuestion()
    fun dismissSaveFailedDialog()
    fun popParentBackStack()
}
