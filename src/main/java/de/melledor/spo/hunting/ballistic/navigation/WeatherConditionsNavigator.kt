/*
 * Serves the weather conditions fragment. Back navigation is handed to the details navigator,
 * while the connected-product results only write log entries and change no screen.
 */
package de.melledor.spo.hunting.ballistic.navigation

import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPTimeoutDialogFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import timber.log.Timber

class WeatherConditionsNavigator(

        private val fragment: WeatherConditionsFragment,
        private val detailsNavigator: IBallisticDetailsNavigator
) : IWeatherConditionsNavigator {
    override fun navigateBack() {
        // Going back here asks the details navigator to open the weather conditions page; it does
        // not call goBack.
        detailsNavigator.openWeatherConditions()
    }

    override fun showConnected(model: ConnectedProductModel) {
        // Only the serial number is logged; no navigation follows a successful connection.
        Timber.d("model ${model.serialNumber}")
    }

    override fun showTimeout(type: CPTimeoutDialogFragment.Type) {
        Timber.d("model Fail")
    }

}
