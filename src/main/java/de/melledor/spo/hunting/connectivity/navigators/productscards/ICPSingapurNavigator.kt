/*
 * Implemented by CPSingapurNavigator, which forwards six of these actions to the root navigator
 * and handles two locally.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

interface ICPSingapurNavigator {
    fun openFindOutMore()

    fun openProductCard()

    fun showConnectionAlert()

    fun navigateBack()

    fun navigateToHelp()

    fun navigateToSetup()

    fun navigateToTroubleshoot()

    fun navigateToConnect()
}
