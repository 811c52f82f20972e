/*
 * Declares how the Victory how-to-connect screen reports success with a model, or a timeout.
 */
package de.melledor.spo.hunting.connectivity.navigators

import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel

interface ICPVictoryHowToConnectNavigator {
    fun connectVictory(model: VictoryModel)
    fun showTimeout()
}
