package de.melledor.spo.hunting.connectivity.navigators.dialogs

/**
 * Navigation contract for the Shanghai connecting dialog, covering timeout error and dismissal.
 */
interface ICPShanghaiConnectingNavigator {
    /** Method responsible for showing timeout error during connection. */
    fun showTimeoutError()

    /** Method responsible for handling close of the view. */
    fun dismiss()
}
