/*
 * Declares the close and dialog actions for the livestream fragment. The close callback defaults
 * to doing nothing.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.livestream

interface ICPTokioLivestreamFragmentNavigator {

    fun navigateClose(onCloseCallback: () -> Unit = {})

    fun showErrorDialog()

    fun showQuestionDialog()

    fun dismissQuestionDialog()
}
