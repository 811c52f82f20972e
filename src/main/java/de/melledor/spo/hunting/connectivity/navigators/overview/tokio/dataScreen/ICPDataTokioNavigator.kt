/*
 * Contract for leaving the Tokio data screen toward its root.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.dataScreen

interface ICPDataTokioNavigator {
    fun navigateToRoot()
}
