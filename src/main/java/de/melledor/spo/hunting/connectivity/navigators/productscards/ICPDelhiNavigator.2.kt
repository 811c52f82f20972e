package de.melledor.spo.hunting.connectivity.navigators.productscards

/**
 * Navigation actions offered by the Delhi product card screen.
 */
interface ICPDelhiNavigator {

    fun openFindOutMore()

    fun showQuestionDialog()

    fun navigateBack()

    fun navigateToConnect()
}
