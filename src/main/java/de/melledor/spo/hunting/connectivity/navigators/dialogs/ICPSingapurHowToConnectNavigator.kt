package de.melledor.spo.hunting.connectivity.navigators.dialogs

/**
 * Navigator responsible for navigation to other connection methods or close how to connect dialog.
 * */
interface ICPSingapurHowToConnectNavigator {
    /** Display view with all methods to select. */
    fun showManualConnect()

    /** Close this view.*/
    fun close()
}
