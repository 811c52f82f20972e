package de.melledor.spo.hunting.connectivity.navigators.dialogs

/**
 * Navigation contract for the Dti4 how-to-connect screen, covering timeout and close.
 */
interface ICPDti4HowToConnectNavigator {
    /** Method responsible for showing timeout error during connection. */
    fun showTimeoutError()

    /** Method responsible for handling close of the view. */
    fun close()
}
