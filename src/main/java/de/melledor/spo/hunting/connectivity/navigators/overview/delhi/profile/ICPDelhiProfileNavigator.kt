/*
 * Contract for the profile screen's dialogs, error display and tab requests.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.profile

interface ICPDelhiProfileNavigator {

    fun showBluetoothDisabledDialog()

    fun showErrorMessage()

    fun showApplyProfileDialog()

    fun openTab(positionTab: Int)
}
