/*
 * Declares member editing navigation: back, close, and error display for a Throwable.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

interface IHuntingGroundMembersEditNavigator {

    fun goBack()

    fun close()

    fun showError(throwable: Throwable)

}
