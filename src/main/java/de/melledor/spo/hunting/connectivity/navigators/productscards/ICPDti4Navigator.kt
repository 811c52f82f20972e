/*
 * Declares the eight navigation and dialog actions a Dti4 product card screen can request.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

interface ICPDti4Navigator {

    fun openFindOutMore()

    fun showAbout()

    fun showConnectionAlert()

    fun openProductCard()

    fun navigateToConnect()

    fun navigateToVerify()

    fun navigateToSetup()

    fun navigateBack()
}
