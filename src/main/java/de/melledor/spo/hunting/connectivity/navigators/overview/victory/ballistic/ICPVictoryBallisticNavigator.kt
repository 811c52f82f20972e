/*
 * Navigation actions that a ballistic screen can ask its host to perform.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory.ballistic

interface ICPVictoryBallisticNavigator {

    fun openProfileSearch()

    fun goToOverview()

    fun goBack()
}
