/*
 * Hosts a settings screen for changing a device's Wi-Fi SSID and password, driven by an injected
 * view model and navigator. Tapping the save item runs validateCommand, and a successful
 * validation asks the navigator for a reset question. Dialog callbacks are routed by request id,
 * so confirming with id 111 runs confirmChangesCommand, and its result either tracks an analytics
 * event and shows success or shows an error dialog. Changes to the SSID and password redraw the
 * options menu, and the connection state shows or hides a save-failed dialog. The home navigation
 * event checks for unsaved changes before leaving.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.settings

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.exceptions.SettingsNoChangesException
import de.melledor.spo.hunting.connectivity.exceptions.SettingsSsidAlreadyTakenException
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.settings.ICPTokioSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings.CPTokioSettingsViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioSettingsBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class CPTokioSettingsFragment : BaseFragment<FragmentConnectedProductsTokioSettingsBinding>(), QuestionDialogCallback, InfoDialogCallback {

    @Inject
    lateinit var viewModel: CPTokioSettingsViewModel

    @Inject
    lateinit var navigator: ICPTokioSettingsNavigator

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_tokio_settings

    override fun getToolbarTitle(): String = getString(R.string.settings)

    /**
     * Any request id other than the two handled here is ignored.
     */
    override fun onConfirmed(requestId: Long) = when (requestId) {
        REQUEST_CODE_CONFIRM_CHANGES -> executeCommand(viewModel.confirmChangesCommand)
        REQUEST_CODE_EXIT -> exitSettings()
        else -> Unit
    }

    override fun onInfoDismissed(requestId: Long) = when (requestId) {
        // Dismissing either credential error dialog leaves the screen instead of returning to
        // editing.
        REQUEST_CODE_PASSWORD_ERROR, REQUEST_CODE_SSID_ERROR -> exitSettings()
        else -> Unit
    }

    /**
     * Returning true registers the fragment on the event bus, so onHomeNavigationSelected receives
     * events.
     */
    override fun shouldRegisterEventBus(): Boolean = true

    @Subscribe
    @Suppress("UNUSED_PARAMETER")
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // Unsaved changes get a confirmation prompt first, so edits are not silently dropped.
        if (viewModel.hasChanges()) {
            navigator.showConfirmQuestion()
        } else {
            exitSettings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeHomeIcon(true, false)
        setHasOptionsMenu(true)

        // Subscriptions are made in onCreate and go into disposeBag, so the base fragment controls
        // how long they live.
        viewModel.validateCommand.results
            .subscribe { navigator.showResetQuestion() }
            .addToDisposeBag(disposeBag)

        // Errors of any other type open no dialog here.
        viewModel.validateCommand.errors
            .subscribe { throwable ->
                if (throwable is SettingsNoChangesException) {
                    navigator.showNoChangesError()
                } else if (throwable is SettingsSsidAlreadyTakenException) {
                    navigator.showSsidTakenDialog()
                }
            }
            .addToDisposeBag(disposeBag)

        // Both observers inflate the same menu, so whichever emits last decides which menu is
        // shown.
        viewModel.ssidChanged.observe { inflateMenu(if (it) R.menu.menu_ssid_password_changed else R.menu.menu_ssid_password_unchanged) }

        // The changed menu appears only when the password changed and validatePassword() returns
        // false.
        viewModel.passwordChanged.observe { inflateMenu(if (it && !viewModel.validatePassword()) R.menu.menu_ssid_password_changed else R.menu.menu_ssid_password_unchanged) }

        viewModel.confirmChangesCommand.results
            .subscribe {
                analyticsProvider.trackEvent(ConnectedProductsEvent.TokioChangedWifiCredentials)
                navigator.showSuccessDialog()
            }
            .addToDisposeBag(disposeBag)

        // Any failure other than "no changes" falls back to the generic settings error.
        viewModel.confirmChangesCommand.errors
            .subscribe {
                if (it is SettingsNoChangesException) {
                    navigator.showNoChangesError()
                } else {
                    navigator.showSettingsError()
                }
            }
            .addToDisposeBag(disposeBag)

        viewModel.connected
            .observe {
                // A restored connection closes the save-failed dialog, and a lost one opens it.
                if (it) {
                    navigator.dismissSaveFailedDialog()
                } else {
                    navigator.showSaveFailedDialog()
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu and inflater are kept so that later change events can re-inflate the menu
        // outside this callback.
        this.menu = menu
        this.menuInflater = inflater
        inflateMenu(R.menu.menu_ssid_password_unchanged)
    }

    fun exitSettings() {
        // Passes the reverse of the flags used in onCreate, so the home icon returns to its
        // previous state.
        changeHomeIcon(false, true)
        navigator.popParentBackStack()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.menu_save_settings) {
            executeCommand(viewModel.validateCommand)
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Tapping the background clears focus from whatever view in the activity holds it, if any.
        binding.rootLayout.setOnClickListener { activity?.currentFocus?.clearFocus() }
        binding.validationErrorWithoutCross.setUnit(context?.getString(R.string.channel_settings_threshold_unit).orEmpty())
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before later
        // callbacks read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        /**
         * These ids tell apart which dialog a confirm or dismiss callback belongs to.
         */
        private const val REQUEST_CODE_CONFIRM_CHANGES = 111L
        private const val REQUEST_CODE_SSID_ERROR = 333L
        private const val REQUEST_CODE_PASSWORD_ERROR = 444L
        private const val REQUEST_CODE_EXIT = 555L
    }
}
