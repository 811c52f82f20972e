/*
 * Implemented by CPTokioNavigator; compared with the Singapur contract, it drops back and help and
 * adds home and diagnostics.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

interface ICPTokioNavigator {

    fun openFindOutMore()

    fun showConnectionAlert()

    fun openProductCard()

    fun navigateToConnect()

    fun navigateToHome()

    fun navigateToSetup()

    fun navigateToTroubleshoot()

    fun navigateToDiagnostics()
}
