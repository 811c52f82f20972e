/*
 * Declares the livestream fragment's dialog and close actions; navigateClose's callback defaults
 * to an empty lambda, and implementations inherit that default.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.livestream

interface ICPSingapurLivestreamFragmentNavigator {
    fun dismissQuestionDialog()
    fun showInfoDialog()
    fun showDemoNotice()
    fun showQuestionDialog()
    fun navigateClose( onCloseCallback: () -> Unit = {} )
}
