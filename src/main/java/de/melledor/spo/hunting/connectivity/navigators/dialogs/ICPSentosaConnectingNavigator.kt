package de.melledor.spo.hunting.connectivity.navigators.dialogs

/**
 * Navigation contract for the Sentosa connecting view; status text may be null.
 */
interface ICPSentosaConnectingNavigator {
    /** Method responsible for showing status text on connection view. */
    fun showStatus(status: String?)

    /** Method responsible for retry last connection. */
    fun retry()

    /** Method responsible for handling close of the view. */
    fun dismiss()
}
