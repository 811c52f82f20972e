/*
 * Contract for livestream dialogs and closing; navigateClose defaults to an empty callback.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.livestream

interface ICPDelhiLivestreamNavigator {
    fun dismissQuestionDialog()
    fun showFailureAlert()
    fun showQuestionDialog()
    fun navigateClose(onCloseCallback: () -> Unit = {})
}
