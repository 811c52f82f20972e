/*
 * Adds one back action to the connected-product how-to-connect root navigator.
 */
package de.melledor.spo.hunting.ballistic.navigation

import de.melledor.spo.hunting.connectivity.navigators.ICPHowToConnectRootNavigator

interface IWeatherConditionsNavigator : ICPHowToConnectRootNavigator {
    fun navigateBack()
}
