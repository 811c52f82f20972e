/*
 * Declares the two navigation actions the firmware progress dialog can request.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.firmwareUpdate

interface ICPDelhiFirmwareProgressNavigator {
    fun navigateBack()
    fun navigateToOverview()
}
