/*
 * Victory card contract; showTimeout and showConnected, which CPVictoryNavigator overrides, come
 * in through ICPHowToConnectRootNavigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

import de.melledor.spo.hunting.connectivity.navigators.ICPHowToConnectRootNavigator

interface ICPVictoryNavigator : ICPHowToConnectRootNavigator {

    fun showQuestionDialog()

    fun navigateBack()

    fun openFindOutMore()

    fun showMissionRequired()

    fun refreshVictory()
}
