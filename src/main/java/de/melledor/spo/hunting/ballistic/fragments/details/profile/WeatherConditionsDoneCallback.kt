/*
 * Clears the weather fragment's loading flag once a profile save promise settles, whether it
 * resolved or was rejected, so the progress state never stays stuck.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import org.jdeferred.AlwaysCallback
import org.jdeferred.Promise

class WeatherConditionsDoneCallback(
        private val fragment: WeatherConditionsFragment
) : AlwaysCallback<IBallisticProfileModel, Throwable> {

    override fun onAlways(state: Promise.State?, profile: IBallisticProfileModel?, error: Throwable?) {

        fragment.viewModel.isLoading.set(false)
    }
}
