/*
 * Shows the settings screen for a connected product: it edits settings, saves them and can start a
 * factory reset. Each change goes through a view model command, and the fragment reacts to that
 * command's results and errors by opening navigator dialogs. The Save path is menu item, then
 * validateCommand, then the ID_CONFIRM_DELETE question, then onConfirmed, then
 * confirmChangesCommand, then a success or error dialog. The reset path is the action button, then
 * the ID_CONFIRM_RESET question, then factoryResetCommand. The dialog callbacks and the
 * home-navigation event are where the screen is closed.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.settings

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
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.settings.ICPSingapurSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings.CPSingapurSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurSettingsBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.isValid
import de.melledor.spo.hunting.shared.extensions.observeValue
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the question and info dialog callback, so a dialog's answer comes back through
 * onConfirmed or onInfoDismissed carrying the id it was opened with.
 */
class CPSingapurSettingsFragment : BaseFragment<FragmentConnectedProductsSingapurSettingsBinding>(),
        QuestionDialogCallback, InfoDialogCallback {

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_singapur_settings

    override fun getToolbarTitle(): String? = getString(R.string.cp_singapur_settings_menu_item)

    /**
     * These ids tell apart the dialogs whose answers come back to this fragment; the callbacks
     * only act on ids listed here.
     */
    companion object {
        private const val ID_CONFIRM_DELETE = 111L
        private const val ID_CONFIRM_RESET = 222L
        private const val ID_SHOW_RESET_SUCCESS = 333L
        private const val ID_SHOW_SETTINGS_ERROR = 444L
        private const val ID_SHOW_SETTINGS_UPDATED = 555L
    }

    @Inject
    lateinit var viewModel: CPSingapurSettingsViewModel

    @Inject
    lateinit var navigator: ICPSingapurSettingsNavigator

    @Inject
    lateinit var singapurPreferences: SingapurPreferences

    override fun shouldRegisterEventBus(): Boolean = true

    /**
     * Injection has to happen before super.onAttach so that viewModel and navigator are set before
     * onCreate subscribes to them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeHomeIcon(true, false)
        setHasOptionsMenu(true)

        // Validation succeeding does not save anything yet; it only asks the user to confirm, and
        // saving starts from onConfirmed.
        viewModel.validateCommand.results
                .subscribe {
                    navigator.showQuestionForId(ID_CONFIRM_DELETE)
                }
                .addToDisposeBag(disposeBag)

        // Any validation error other than these two is ignored, so the user sees no dialog for it.
        viewModel.validateCommand.errors
                .subscribe {
                    when (it) {
                        is SettingsNoChangesException -> navigator.showNoChangesError()
                        is SettingsSsidAlreadyTakenException -> navigator.showSsidTakenError()
                    }
                }
                .addToDisposeBag(disposeBag)

        // The Save menu is re-inflated enabled or disabled as the SSID field changes; this has no
        // dispose-bag entry, unlike the command subscriptions.
        viewModel.ssidChanged
                .observeValue { changed ->
                    updateMenuItem(changed)
                }

        viewModel.passwordChanged
                .observeValue { changed ->
                    val enableChanges = if (changed) !viewModel.validatePassword() else changed
                    updateMenuItem(enableChanges)
                }

        viewModel.confirmChangesCommand.results
                .subscribe {
                    // Show success dialog after the changes have been confirmed
                    // The listener callback will handle the exit from this fragment
                    navigator.showSuccessDialog()
                }
                .addToDisposeBag(disposeBag)

        viewModel.confirmChangesCommand.errors
                .subscribe {
                    when (it) {
                        is SettingsNoChangesException -> {
                            // Show no changes error if we had any
                            navigator.showNoChangesError()
                        }

                        else -> {
                            // If command fails show an error dialog
                            navigator.showSettingsError()
                        }
                    }
                }
                .addToDisposeBag(disposeBag)

        viewModel.factoryResetCommand.results
                .subscribe {
                    // Reset the preference flag stored for this product's serial number
                    val connectedModel = viewModel.productModel.getFieldValue()
                    // Stores false under the product's serial number in the Singapur preferences
                    // once the reset has succeeded.
                    singapurPreferences.putBooleanForKey(connectedModel?.serialNumber.orEmpty(), false)
                    // Reset command was successful, we can show the success dialog
                    navigator.showSuccessDialog()
                }
                .addToDisposeBag(disposeBag)

        viewModel.factoryResetCommand.errors
                .subscribe {
                    // Show an error dialog when the factory reset fails
                    navigator.showSettingsError()
                }
                .addToDisposeBag(disposeBag)

        // Each connection state change either dismisses the open info dialog when connected or
        // shows the connection-failed alert when not.
        viewModel.connected
                .observeValue {
                    if (it) {
                        navigator.dismissInfoDialog()
                    } else {
                        navigator.showConnectionFailedAlert()
                    }
                }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The menu starts disabled; only updateMenuItem swaps in the enabled variant.
        inflateMenu(R.menu.menu_disabled_save)
    }

    /**
     * The Save branch returns true straight away, so handled only ever holds the superclass
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled = when (item.itemId) {
            R.id.saveMenuItem -> {
                // Validate config parameters first, all errors should be first displayed
                // If the parameters are valid, check to see if there's any data changed
                // if data was changed, then we'll display the confirmation popup
                viewModel.validateCommand.executeCommand()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Tapping anywhere on the root layout hides the soft keyboard.
        binding.rootLayout.setOnClickListener {
            hideKeyboard()
        }
        binding.actionButton.setOnClickListener {
            navigator.showQuestionForId(ID_CONFIRM_RESET)
        }

        // This is true only when the product model, its productNumber and isValid() are all
        // present and positive; a null at any step gives false.
        val isReset = viewModel.productModel.getFieldValue()?.run {
            productNumber?.isValid() ?: false
        } ?: false
        // If the fragment has no context, the safe call yields null and the literal "Error" is
        // shown instead.
        binding.firstValidationError.errorText = when (isReset) {
            true -> context?.getString(R.string.connection_product_reset_required)
            false -> context?.getString(R.string.connection_product_errors_found)
        } ?: "Error"
    }

    /**
     * Confirming a delete question runs the save and confirming a reset question runs the factory
     * reset; any other id does nothing.
     */
    override fun onConfirmed(id: Long) = when (id) {
        ID_CONFIRM_DELETE -> viewModel.confirmChangesCommand.executeCommand()

        ID_CONFIRM_RESET -> viewModel.factoryResetCommand.executeCommand()

        ID_SHOW_SETTINGS_UPDATED -> {
            // Holds a special case where confirmation needs to begin exiting the settings
            // We can safely just exit there
            closeSettings()
        }

        else -> {
            // No-op
        }
    }

    /**
     * Closing happens only when the dismissed info dialog's id is one of the two listed here.
     */
    override fun onInfoDismissed(id: Long) {
        // On either success or error close the settings no matter what
        when (id) {
            ID_SHOW_RESET_SUCCESS,
            ID_SHOW_SETTINGS_ERROR -> closeSettings()

            else -> {
                // No-op
            }
        }
    }

    /**
     * When the home button is pressed with unsaved changes, the user is asked to confirm;
     * otherwise the screen closes straight away.
     */
    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        if (viewModel.hasChanges()) {
            navigator.showConfirmQuestion()
        } else {
            closeSettings()
        }
    }

    /**
     * The home icon is restored before the parent back stack is popped, so the previous screen
     * gets its normal icon back.
     */
    private fun closeSettings() {
        changeHomeIcon(false, true)
        navigator.popParentBackStack()
    }

    /**
     * Picks the enabled or disabled Save menu resource, inflates it, and returns that resource id.
     */
    private fun updateMenuItem(enableChanges: Boolean) = when (enableChanges) {
        true -> R.menu.menu_enabled_save
        false -> R.menu.menu_disabled_save
    }.also {
        inflateMenu(it)
    }
}
