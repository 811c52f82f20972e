/*
 * Declares the dialog and navigation actions a settings screen can request, grouped as errors,
 * questions, navigation and success, and CPSingapurSettingsNavigator implements them against a
 * fragment.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.settings

interface ICPSingapurSettingsNavigator {
    // errors
    fun showSsidTakenError()
    fun showSettingsError()
    fun showNoChangesError()
    fun showConnectionFailedAlert()

    // questions
    fun showConfirmQuestion()
    fun showQuestionForId(id: Long)

    // navigation
    fun popParentBackStack()
    fun dismissInfoDialog()

    // success
    fun showSuccessDialog()

}
