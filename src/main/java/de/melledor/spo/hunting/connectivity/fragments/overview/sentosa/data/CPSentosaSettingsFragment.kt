/*
 * Edits Wi-Fi settings (SSID and passphrase) through a view model and guards leaving the screen
 * with confirmation dialogs. The toolbar action button gets a listener with action 0, which runs
 * the unsaved-changes check, and the screen's action button gets action 1, which resets. Home
 * navigation arrives as an event-bus event and runs the same check. Dialog results come back by
 * id: 111 saves, 222 navigates back, and dismissing info 333 disconnects. onDestroyView undoes the
 * toolbar changes made in onViewCreated.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.ICPSentosaSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.CPSentosaSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaSettingsBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class CPSentosaSettingsFragment : BaseFragment<FragmentConnectedProductsSentosaSettingsBinding>(),
    QuestionDialogCallback, InfoDialogCallback {

    @Inject
    lateinit var viewModel: CPSentosaSettingsViewModel

    @Inject
    lateinit var navigator: ICPSentosaSettingsNavigator

    override fun getLayoutResId(): Int {
        return R.layout.fragment_connected_products_sentosa_settings
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.cp_sentosa_settings_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // The cast assumes the host is MainActivity; any other activity throws ClassCastException.
        val toolbar = (activity as MainActivity).toolbar
        toolbar.setOnActionButtonClick(SentosaSettingsClickListener(this, 0))
        changeHomeIcon(true, true)

        binding.actionButton.setOnClickListener(SentosaSettingsClickListener(this, 1))

        // Runs on every view creation, so recreating the view reloads the settings.
        viewModel.loadWifiSettings()
        viewModel.disposeWith(disposeBag)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onConfirmed(id: Long) {
        // Ids other than 111 and 222 are ignored.
        when (id) {
            111L -> viewModel.saveSettings()
            222L -> navigator.navigateBack()
        }
    }

    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    override fun onInfoDismissed(id: Long) {
        if (id == 333L) {
            viewModel.disconnect()
        }
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        with(viewModel) {
            val ssid = ssidField.getFieldValue()
            val passphrase = passphraseField.getFieldValue()
            val isChangingSSID = currentSsid != ssid
            val hasPassphrase = passphrase?.isNotEmpty() ?: false
            // A null passphrase counts as empty. With the SSID unchanged and an empty passphrase
            // the screen closes; with the SSID unchanged, passphrase "abc" and settingsSaved false
            // the dialog shows; any SSID change always shows it.
            if (!isChangingSSID && (!hasPassphrase || settingsSaved)) {
                // no changes done; so just leave
                navigator.navigateBack()
            } else {
                //  user might have changed something; show dialog
                navigator.showFirstQuestion()
            }
        }
    }

    override fun onDestroyView() {
        // Restores the home icon and hides the action button, and clears the click listener on
        // ivAction before the view goes away.
        changeHomeIcon(false, true)
        (activity as MainActivity).toolbar.findViewById<ImageView>(R.id.tv_toolbar_action_button)?.visibility =
            View.INVISIBLE
        (activity as MainActivity).toolbar.findViewById<ImageView>(R.id.ivAction)?.setOnClickListener(null)
        super.onDestroyView()
    }

    companion object
}
