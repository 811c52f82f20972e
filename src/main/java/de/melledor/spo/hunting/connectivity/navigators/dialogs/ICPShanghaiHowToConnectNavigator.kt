package de.melledor.spo.hunting.connectivity.navigators.dialogs

/**
 * Navigation contract for the Shanghai how-to screen, covering timeout error and dismissal.
 */
interface ICPShanghaiHowToConnectNavigator {
    /** Method responsible for showing timeout error during connection. */
    fun showTimeoutError()

    /** Method responsible for handling close of the view. */
    fun dismiss()
}
