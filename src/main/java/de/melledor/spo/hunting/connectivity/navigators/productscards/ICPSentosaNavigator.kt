/*
 * Sentosa card contract covering the info link, connection alert, product card, back, and the
 * connect, verify, setup and troubleshoot steps.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

interface ICPSentosaNavigator {

    fun openFindOutMore()

    fun navigateBack()

    fun openProductCard()

    fun showConnectionAlert()

    fun navigateToConnect()

    fun navigateToVerify()

    fun navigateToSetup()

    fun navigateToTroubleshoot()
}
