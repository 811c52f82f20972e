/*
 * Edits the product's connectivity settings through the view model's SSID and password fields and
 * guards leaving the screen. Submitting happens in two ways: the MainActivity toolbar action
 * button, or confirming the dialog with id 112. Confirming id 113 restores the home icon and goes
 * back. Home navigation arrives as an EventBus event, registered through shouldRegisterEventBus,
 * and picks one of two navigator dialogs. onDestroyView undoes the toolbar changes because the
 * activity's toolbar outlives this view.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiConnectivitySettingsNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiConnectivitySettingsViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiConnectivitySettingsBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class CPDelhiConnectivitySettingsFragment : BaseFragment<FragmentConnectedProductsDelhiConnectivitySettingsBinding>(), QuestionDialogCallback {

    @Inject
    lateinit var viewModel: CPDelhiConnectivitySettingsViewModel

    @Inject
    lateinit var navigator: ICPDelhiConnectivitySettingsNavigator

    fun getConnectivityViewModel(): CPDelhiConnectivitySettingsViewModel {
        return viewModel
    }

    override fun getLayoutResId() = R.layout.fragment_connected_products_delhi_connectivity_settings
    override fun getToolbarTitle() = getString(R.string.cp_delhi_connectivity_settings)

    override fun shouldRegisterEventBus() = true

    /**
     * Example: currentSsid "A" and field "A" with an empty password gives dialog A. Field "B"
     * gives dialog C whatever the password is. Field "A" with a password gives dialog A only while
     * initialized is true.
     */
    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) = with(getConnectivityViewModel()) {
        val ssid = ssidField.getFieldValue()
        val password = passwordField.getFieldValue()
        val ssidUnchanged = currentSsid == ssid

        // Leave directly only when there is nothing to submit, otherwise ask first
        if (ssidUnchanged && (password.isNullOrEmpty() || initialized)) {
            navigator.showConnectivityDialogA()
        } else {
            navigator.showConnectivityDialogC()
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar action button is pointed at submit; the host must be MainActivity, or the
        // cast throws ClassCastException.
        binding.viewModel = getConnectivityViewModel()
        (activity as MainActivity).toolbar.setOnActionButtonClick { getConnectivityViewModel().submit() }
        // Paired with changeHomeIcon(false, true) in onConfirmed, which runs before going back.
        changeHomeIcon(true, true)

        getConnectivityViewModel().apply {
            // Setup runs first; disposeWith then ties the view model's work to this fragment's
            // disposeBag.
            setupConnectivitySettings()

            disposeWith(disposeBag)
        }
    }

    /**
     * Ids other than 112 and 113 are ignored.
     */
    override fun onConfirmed(id: Long) {
        if (id == 112L) {
            getConnectivityViewModel().submit()
        } else if (id == 113L) {
            changeHomeIcon(false, true)
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        (activity as MainActivity).apply {
            // Safe calls skip either icon if the toolbar lacks it; this runs before
            // super.onDestroyView while the activity is still attached.
            toolbar.findViewById<ImageView>(R.id.toolbarRightIcon)?.visibility = View.INVISIBLE
            toolbar.findViewById<ImageView>(R.id.ivAction)?.setOnClickListener(null)
        }

        super.onDestroyView()
    }

    companion object {

        const val DEFAULT_ID = 0
    }
}
