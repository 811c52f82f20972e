/*
 * The actions the remote control screen's navigator must provide.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.remotecontrol

interface ICPShanghaiRemoteControlNavigator {
    fun close()
    fun showFailureAlert()
    fun navigateUp()
}
