package de.melledor.spo.hunting.ballistic.fragments.details.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.navigation.IWeatherConditionsWindDirectionNavigator
import de.melledor.spo.hunting.ballistic.viewmodels.WeatherConditionsWindDirectionViewModel
import de.melledor.spo.hunting.databinding.FragmentBallisticConditionsWindDirectionBinding
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Picks the wind direction by touching the compass; the button writes it back to the profile.
 */
class WeatherConditionsWindDirectionFragment : BaseFragment<FragmentBallisticConditionsWindDirectionBinding>() {

    @Inject
    lateinit var viewModel: WeatherConditionsWindDirectionViewModel

    @Inject
    lateinit var navigator: IWeatherConditionsWindDirectionNavigator

    override fun getLayoutResId() = R.layout.fragment_ballistic_conditions_wind_direction

    // the one fragment that the base class subscribes to the event bus by default
    override fun shouldRegisterEventBus() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        disposeBag.add(viewModel.applyCommand.results.subscribe { navigator.onWindDirectionSelected() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.compassImage.setOnTouchListener(WindDirectionTouchListener(this))
        binding.button?.setOnClickListener(WindDirectionClickListener(this))
        return binding.root
    }

    /** The toolbar's home (back while the details are open) leaves the screen, as a chosen direction does. */
    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) = navigator.onWindDirectionSelected()

    companion object {
        private const val KEY_TABLET = "WeatherConditionsWindDirectionFragment.tablet"

        @JvmStatic
        fun newInstance(isTablet: Boolean) = WeatherConditionsWindDirectionFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_TABLET, isTablet) }
        }
    }
}
