/*
 * Shows and edits the weather conditions of the current ballistic profile. An injected view model
 * does the work, and this fragment only starts its commands and reacts to their events. onCreate
 * links the command events to WeatherConditionsEventHandler instances, told apart by a number, and
 * starts initialization once. onCreateView binds the view model and this handler to the layout.
 * Errors arrive later and become snackbars only while the fragment is still added.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.interfaces.handlers.ConditionsHandler
import de.melledor.spo.hunting.ballistic.models.BallisticWeatherModel
import de.melledor.spo.hunting.ballistic.navigation.IWeatherConditionsNavigator
import de.melledor.spo.hunting.ballistic.viewmodels.WeatherConditionsViewModel
import de.melledor.spo.hunting.databinding.FragmentBallisticConditionsBinding
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import javax.inject.Inject

/**
 * The weather conditions of a ballistic profile: the weather at the current or another location,
 * the sensor pressure of a connected device, and the values the user types in. Continue validates
 * them and stores them with the profile.
 */
class WeatherConditionsFragment : BaseBallisticDetailsNestedFragment<FragmentBallisticConditionsBinding>(),
        ConditionsHandler {

    @Inject
    lateinit var viewModel: WeatherConditionsViewModel

    @Inject
    lateinit var navigator: IWeatherConditionsNavigator

    override fun getLayoutResId() = R.layout.fragment_ballistic_conditions

    override fun onCreate(savedInstanceState: Bundle?) {
        attachCallback(parentFragment)
        // Injection must come before any use of viewModel below, because reading the lateinit
        // field earlier throws.
        AndroidSupportInjection.inject(this)
        // An Event with no handler drops what it raises, so the handlers are set before any
        // command here can run.
        viewModel.updateWeatherCommand.finished.handler = WeatherConditionsEventHandler(this, 0)
        viewModel.updateWeatherCommand.failed.handler = WeatherConditionsEventHandler(this, 1)
        viewModel.validateCommand.finished.handler = WeatherConditionsEventHandler(this, 2)
        viewModel.validateCommand.failed.handler = WeatherConditionsEventHandler(this, 3)
        viewModel.getDataCommand.failed.handler = WeatherConditionsEventHandler(this, 4)
        super.onCreate(savedInstanceState)
        // The stored weather of the profile, or the weather at the last known location for a
        // profile that has none yet.
        if (viewModel.isInitialized.get() != true) {
            // The check is != true, so a null flag also starts initialization.
            viewModel.initializeCommand.execute(profileCallback.currentProfile?.weather ?: BallisticWeatherModel())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base call comes first because binding is used right after it.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.setConditionsHandler(this)
        // ButterKnife.bind hooks the debounced click listeners to the root, and they call the
        // onClick methods below.
        ButterKnife.bind(this, binding.root)
        return binding.root
    }

    override fun onConditionsUpdated() {
        // The layout calls this through the ConditionsHandler set in onCreateView whenever a
        // condition changes.
        viewModel.quietUpdateValidationCommand.execute(Unit)
    }

    override fun getData() {
        viewModel.getDataCommand.execute(Unit)
    }

    fun onClickUpdateWeather() {
        // Without location access no update starts, and the permission dialog is shown instead.
        if (isLocationEnabled()) {
            viewModel.updateWeatherCommand.execute(Unit)
        } else {
            showPermissionDialog()
        }
    }

    /**
     * Forgets the touched coordinates, so the next update looks the weather up at the device's
     * location again.
     */
    fun onClickOtherLocation() {
        viewModel.coordinates.set(null)
        onClickUpdateWeather()
    }

    fun onClickCalculateEnvironments() {
        getData()
    }

    fun onClickContinue() {
        // The outcome comes back through the handlers numbered 2 and 3 that were set in onCreate.
        viewModel.validateCommand.execute(Unit)
    }

    fun onLayoutClick() {
        hideKeyboard()
    }

    fun onShowConditionsInfo() {
        profileCallback.openFragmentWithTitle(InfoFragment.newInstance(R.raw.ballistic_conditions_help), "InfoFragment")
    }

    fun handleWeatherError() {
        // The command may settle after the fragment is detached, and then there is no layout to
        // show the snackbar on.
        if (isAdded) {
            Snackbar.make(binding.contentLayout, R.string.ballistic_conditions_weather_error, Snackbar.LENGTH_LONG).show()
        }
    }

    fun handleRequestError() {
        if (isAdded) {
            Snackbar.make(binding.contentLayout, R.string.ballistic_conditions_request_error, Snackbar.LENGTH_LONG).show()
        }
    }

    companion object {
        @JvmStatic
        fun createInstance() = WeatherConditionsFragment()
    }
}
