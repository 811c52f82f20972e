/*
 * Declares the navigation calls the connected-product table screen makes: step, back, home and
 * question dialog.
 */
package de.melledor.spo.hunting.connectivity.navigators

interface ICPTableNavigator {
    fun navigateToStep()

    fun navigateBack()

    fun navigateToHome()

    fun showQuestionDialog()

}
