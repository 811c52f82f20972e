package de.melledor.spo.hunting.ballistic.fragments.details.profile

import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.BallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.BallisticWeatherModel
import de.melledor.spo.hunting.command.deferred.EventHandler

/**
 * One handler per action code; the code decides how the untyped payload is cast and handled.
 */
class WeatherConditionsEventHandler(
        private val fragment: WeatherConditionsFragment, private val action: Int
) : EventHandler<Any?> {

    override fun handle(data: Any?) {
        // data must match the action's type (0 weather model, 1 and 3 Throwable, 2 Unit) or the
        // cast throws ClassCastException; null passes every cast. Codes other than 0 to 3 go to
        // onError.
        when (action) {
            0 -> onBind(data as BallisticWeatherModel?)
            1 -> onBindError(data as Throwable?)
            2 -> onCommandComplete(data as Unit?)
            3 -> onCommandFail(data as Throwable?)
            else -> onError(data as Throwable?)
        }
    }

    /**
     * On weather data received; the saved message is shown only after the first result.
     *
     * @param weatherModel Weather Model data.
     */
    private fun onBind(weatherModel: BallisticWeatherModel?) {
        // isLoadingSuccess is null or false until the first result, so the initial load shows no
        // saved toast; isAdded keeps activity non-null.
        if (fragment.isAdded && fragment.viewModel.isLoadingSuccess.get() == true) {
            Toast.makeText(fragment.activity, R.string.ballistic_fragment_details_saved, Toast.LENGTH_SHORT).show()
        }
        fragment.viewModel.isLoadingSuccess.set(true)
    }

    /**
     * On weather data error; reported only after the first result.
     *
     * @param exception Error.
     */
    private fun onBindError(exception: Throwable?) {
        val loadingSuccess = fragment.viewModel.isLoadingSuccess.get()
        if (loadingSuccess == true) {
            fragment.handleWeatherError()
        }
        fragment.viewModel.isLoadingSuccess.set(true)
    }

    /**
     * On Save Command Complete event: stores the weather data in the profile.
     *
     * @param unit Unit.
     */
    private fun onCommandComplete(unit: Unit?) {
        // WeatherConditionsDoneCallback clears this whether the call resolves or rejects.
        fragment.viewModel.isLoading.set(true)
        val profileModel = BallisticProfileModel(
                fragment.profileCallback.currentProfile,
                fragment.viewModel.createWeatherModel()
        )
        fragment.profileCallback.saveProfileAsync(profileModel, true).always(WeatherConditionsDoneCallback(fragment))
    }

    /**
     * On Save Command Fail event.
     *
     * @param exception Save Command exception.
     */
    private fun onCommandFail(exception: Throwable?) {
        if (fragment.isAdded) {
            Snackbar.make(fragment.binding.contentLayout, R.string.ballistic_fragment_details_error_save, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * On request error.
     *
     * @param exception Error.
     */
    private fun onError(exception: Throwable?) {
        fragment.handleRequestError()
    }
}
