/*
 * Declares the details screen's actions: weather, wind direction, the details page, and going
 * back.
 */
package de.melledor.spo.hunting.ballistic.navigation

interface IBallisticDetailsNavigator {
    fun openWeatherConditions()
    fun openWindDirection()
    fun openDetailsPage()
    fun goBack()
}
