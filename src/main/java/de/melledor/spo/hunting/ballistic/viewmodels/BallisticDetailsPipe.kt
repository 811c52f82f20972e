/*
 * Dispatches ballistic details commands by kind, and each kind returns a jdeferred Promise. Kind 0
 * fetches location-based weather input, kind 1 saves a profile, kind 2 deletes the selected
 * profile and any other kind selects the given profile. The view model's selectedProfile is shared
 * state: the default branch writes it and kind 2 reads it.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.ballistic.models.BallisticWeatherModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.services.DispatchingDoneCallback
import de.melledor.spo.hunting.command.deferred.CommandHandler
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toPromise
import de.melledor.spo.hunting.core.extensions.toSingle
import de.melledor.spo.hunting.dashboard.models.LocationApiModel
import org.jdeferred.DoneCallback
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

class BallisticDetailsPipe(val viewModel: BallisticDetailsViewModel, val kind: Int) : CommandHandler<Any?>, DonePipe<Any, Any, Any, Any> {
    override fun invoke(model: Any?): Promise<*, *, *> {
        when(kind) {
            0 -> {
                // The chain requests the device location, then geocodes the LatLng through the
                // pipeDone of a second instance, then wraps the found location into a
                // BallisticWeatherModel whose second argument is null.
                return viewModel.locationService.requestLocation()
                        .then(BallisticDetailsPipe(viewModel, 4) as DonePipe<LatLng, LocationApiModel, Throwable, Int>)
                        .thenMap { BallisticWeatherModel(it, null) }
            }
            1 -> {
                val ballisticProfileModel = model as IBallisticProfileModel
                // The saved profile's result goes to DispatchingDoneCallback with kind 1, which is
                // also given the profile and the view model.
                return viewModel.ballisticService.saveProfile(ballisticProfileModel)
                        .then(DispatchingDoneCallback(1, ballisticProfileModel, viewModel) as DoneCallback<IBallisticProfileModel>)
            }
            2 -> {
                // The selected profile is turned into a Single, then into a Promise, and its value
                // is piped into DeleteProfileFunction, whose promise is treated as resolving with
                // a Boolean.
                return viewModel.selectedProfile.toSingle().toPromise().thenPipe { DeleteProfileFunction(viewModel)(it) as Promise<Boolean, Throwable, Int> }
            }
            else -> {
                // A null model is allowed here and clears the selection. The returned promise is
                // already resolved with the same value.
                val profileModel = model as IBallisticProfileModel?
                viewModel.selectedProfile.set(profileModel)

                return DeferredObject<IBallisticProfileModel?, Throwable, Int>().resolve(profileModel)
            }
        }
    }

    /**
     * Returns the lookup's promise, so the piped chain continues with the location model found for
     * the coordinates.
     */
    override fun pipeDone(result: Any?): Promise<Any, Any, Any> {
        // pipeDone ignores kind; result must be a LatLng, or the cast throws.
        return viewModel.apiLocationService.getLocationByCoordinates(result as LatLng) as Promise<Any, Any, Any>
    }
}
