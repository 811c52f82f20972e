/*
 * Actions the Delhi product card screen can ask its navigator to perform.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

interface ICPDelhiNavigator {

    fun navigateBack()

    fun openFindOutMore()

    fun navigateToConnect()

    fun showQuestionDialog()
}
