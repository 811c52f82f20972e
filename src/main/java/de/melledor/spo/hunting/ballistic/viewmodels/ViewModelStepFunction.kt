/*
 * Produces the next asynchronous step for a view model by kind. Kind 0 updates connected products
 * for a profile, kind 1 selects a profile and any other kind copies the wind direction text. The
 * view model is cast to BallisticDetailsViewModel for kinds 0 and 1 and to
 * WeatherConditionsWindDirectionViewModel otherwise.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import io.reactivex.functions.Function

class ViewModelStepFunction(val viewModel: BaseViewModel, val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        when(kind) {
            0 -> {
                // Maps the listed Victory RF devices through UpdateConnectedProductsFunction for
                // this profile, and MappingFunction kind 0 requires that result to be a List.
                return (viewModel as BallisticDetailsViewModel).connectedProductService.listVictoryRF().map(
                        MappingFunction(0, UpdateConnectedProductsFunction(t as IBallisticProfileModel, viewModel) as (Any?) -> Any))
            }
            1 -> {
                // The input must be an IBallisticProfileModel. Single.create defers the selection,
                // so selectedProfile changes only when the returned Single is subscribed, and
                // again on each resubscription.
                val profile = t as IBallisticProfileModel
                // Shows the given profile: it becomes the selected one and is emitted.
                return Single.create<IBallisticProfileModel> { emitter ->
                    (viewModel as BallisticDetailsViewModel).selectedProfile.set(profile)
                    emitter.onSuccess(profile)
                }
            }
            else -> {
                val windViewModel = viewModel as WeatherConditionsWindDirectionViewModel
                // The input must be Unit, or this cast throws. On each subscription, the returned
                // Single runs AmmunitionBinder.subscribe, which copies the windDirection text into
                // ballisticWindDirection.
                t as Unit
                return Single.create(AmmunitionBinder(windViewModel))
            }
        }
    }

}
