/*
 * Passes a wind direction selection to the details navigator, which then opens its wind direction
 * page.
 */
package de.melledor.spo.hunting.ballistic.navigation

class WeatherConditionsWindDirectionNavigator(

        private val detailsNavigator: IBallisticDetailsNavigator
) : IWeatherConditionsWindDirectionNavigator {
    override fun onWindDirectionSelected() {
        detailsNavigator.openWindDirection()
    }

}
