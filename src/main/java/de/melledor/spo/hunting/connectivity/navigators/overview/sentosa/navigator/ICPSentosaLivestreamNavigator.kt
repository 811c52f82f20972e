/*
 * Declares livestream dialogs and closing; the close callback defaults to doing nothing.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.navigator

interface ICPSentosaLivestreamNavigator {
    fun showDemoNotice()
    fun showQuestionDialog()
    fun navigateClose(onCloseCallback: () -> Unit = {})
    fun showConnectionPopup()
}
