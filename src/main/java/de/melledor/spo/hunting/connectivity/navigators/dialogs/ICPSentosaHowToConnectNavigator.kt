package de.melledor.spo.hunting.connectivity.navigators.dialogs

/**
 * Navigator responsible for navigation to other connection methods or close how to connect dialog.
 * */
interface ICPSentosaHowToConnectNavigator {
    /** Display view with all methods to select. */
    fun showManualConnect()

    /** Method responsible for handling close of the view. */
    fun close()
}
