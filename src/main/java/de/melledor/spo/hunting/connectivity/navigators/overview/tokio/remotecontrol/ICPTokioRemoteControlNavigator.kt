/*
 * Declares the failure dialog, back-stack pop and back navigation for the remote-control screen.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.remotecontrol

interface ICPTokioRemoteControlNavigator {

    fun showFailureDialog()
    fun popBackStack()
    fun navigateBack()
}
