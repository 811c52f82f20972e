/*
 * Declares one callback, called once a wind direction has been chosen.
 */
package de.melledor.spo.hunting.ballistic.navigation

interface IWeatherConditionsWindDirectionNavigator {
    fun onWindDirectionSelected()
}
