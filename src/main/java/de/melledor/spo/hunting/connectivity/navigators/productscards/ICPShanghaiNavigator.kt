/*
 * Shanghai card contract: info link, back, setup and connect only.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

interface ICPShanghaiNavigator {

    fun openFindOutMore()

    fun navigateBack()

    fun navigateToSetup()

    fun navigateToConnect()
}
