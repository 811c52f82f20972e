package de.melledor.spo.hunting.connectivity.navigators.dialogs

/**
 * Navigation contract for the Dti4 connecting dialog; status text may be null.
 */
interface ICPConnectingDti4DialogNavigator {
    /** Method responsible for showing status text on connection view. */
    fun showStatus(status: String?)

    /** Method responsible for handling close of the view. */
    fun cancel()
}
