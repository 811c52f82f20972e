package de.melledor.spo.hunting.connectivity.navigators.dialogs

/**
 * Navigation contract for the Tokio connecting dialog; status text may be null.
 */
interface ICPConnectingTokioDialogNavigator {
    /** Method responsible for showing status text on connection view. */
    fun showStatus(status: String?)

    /** Method responsible for handling close of the view. */
    fun cancel()
}
