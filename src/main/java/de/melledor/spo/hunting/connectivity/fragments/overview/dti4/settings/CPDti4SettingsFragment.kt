/*
 * Runs a connected device's settings screen, with edits bound to the view model and a confirm menu
 * item that starts a validate, question and apply sequence. Each view-model command exposes
 * results and errors streams, which are subscribed once in onCreate and released through
 * disposeBag; their outcomes become navigator dialogs. Dialog answers come back through
 * onConfirmed and onInfoDismissed, keyed by the request codes below. Leaving the screen, whether
 * by home navigation without changes or by dismissing a back or close dialog, goes through
 * closeSettings.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.settings

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.settings.ICPDti4SettingsNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings.CPDti4SettingsViewModel
import de.melledor.spo.hunting.connectivity.exceptions.SettingsNoChangesException
import de.melledor.spo.hunting.connectivity.exceptions.SettingsSsidAlreadyTakenException
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4SettingsBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import org.greenrobot.eventbus.Subscribe

import javax.inject.Inject

class CPDti4SettingsFragment : BaseFragment<FragmentConnectedProductsDti4SettingsBinding>(),
                               QuestionDialogCallback,
                               InfoDialogCallback {

    companion object {
        private const val DIALOG_OPTIONS_MENU = R.menu.dialog_menu
        private const val OPTIONS_MENU = R.menu.menu_left_item_2
        private const val DIALOG_RESET = 555L
        private const val DIALOG_CHANGE = 444L
        /**
         * This shares the value 444 with DIALOG_CHANGE, so a dismissed info dialog carrying either
         * code takes the same branch in onInfoDismissed.
         */
        private const val DIALOG_BACK = DIALOG_CHANGE
        private const val DIALOG_FACTORY_RESET = 222L
        private const val DIALOG_APPLY_CHANGES = 111L
        private const val DIALOG_CLOSE = 333L
    }

    @Inject
    lateinit var viewModel: CPDti4SettingsViewModel

    @Inject
    lateinit var navigator: ICPDti4SettingsNavigator

    @Inject
    lateinit var singapurPreferences : SingapurPreferences

    override fun shouldRegisterEventBus() = true
    override fun getLayoutResId() = R.layout.fragment_connected_products_dti4_settings
    override fun getToolbarTitle() = getString(R.string.cp_dti4_settings_screen_title)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the lateinit fields are set before
        // base-class code or onCreate reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeHomeIcon(true, false)

        // Without this call, onCreateOptionsMenu is never invoked, and menu and menuInflater stay
        // unset for the observers below.
        setHasOptionsMenu(true)

        // A successful validation does not apply anything yet. It only opens the first question;
        // applying waits for a confirmation in onConfirmed.
        viewModel.validateCommand.results.subscribe {
            navigator.showFirstQuestion()
        }.addToDisposeBag(disposeBag)

        // Only these two error types produce a dialog. Any other validation error is dropped
        // without feedback.
        viewModel.validateCommand.errors.subscribe {
            if(it is SettingsNoChangesException) {
                navigator.showNoChangesError()
            }
            else if (it is SettingsSsidAlreadyTakenException) {
                navigator.showSsidTakenError()
            }
        }.addToDisposeBag(disposeBag)

        // This observer and the password observer both re-inflate the menu, and the last emission
        // wins. For example, an SSID change (true) followed by a password emission of false leaves
        // OPTIONS_MENU shown.
        viewModel.isSsidChanged.observeBoolean {
            inflateMenu(if (it) DIALOG_OPTIONS_MENU
                        else OPTIONS_MENU)
        }

        viewModel.isPasswordChanged.observeBoolean {
            // A changed password switches to the dialog menu only when validatePassword returns
            // false; a changed and valid password keeps OPTIONS_MENU.
            inflateMenu(if (it && !viewModel.validatePassword()) DIALOG_OPTIONS_MENU
                        else OPTIONS_MENU)
        }

        viewModel.confirmChangesCommand.results.subscribe {
            navigator.showSuccessDialog()
        }.addToDisposeBag(disposeBag)

        // The no-changes case gets its own message, and every other failure shows the generic
        // settings error.
        viewModel.confirmChangesCommand.errors.subscribe {
            if(it is SettingsNoChangesException) {
                navigator.showNoChangesError()
            }
            else {
                navigator.showSettingsError()
            }
        }.addToDisposeBag(disposeBag)

        viewModel.factoryResetCommand.results.subscribe {
            // Before the success dialog, a false flag is stored under the model's serial number as
            // the preferences key.
            singapurPreferences.putBooleanForKey(viewModel.model.getFieldValue()?.serialNumber ?: "", false)
            navigator.showSuccessDialog()
        }.addToDisposeBag(disposeBag)

        viewModel.factoryResetCommand.errors.subscribe {
            navigator.showSettingsError()
        }.addToDisposeBag(disposeBag)

        viewModel.isConnected.observeBoolean {
            // Losing the connection raises an alert, and reconnecting dismisses the info dialog
            // again.
            if(!it) {
                navigator.showActionFailedAlert()
            }
            else {
                navigator.dismissInfoDialog()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu and inflater are kept so the observers in onCreate can swap menus later; the
        // first inflation is always OPTIONS_MENU.
        this.menu = menu
        this.menuInflater = inflater
        inflateMenu(OPTIONS_MENU)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the confirm item is consumed here. Every other item, the home button included, goes
        // to the base class.
        return if(item.itemId == R.id.menu_confirm_changes) {
            viewModel.validateCommand.execute()
            true
        }
        else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Index 0 hides the keyboard, and index 1 opens the second question, per
        // SettingsClickListener.
        binding.container.setOnClickListener(SettingsClickListener(this,
                                                                    0))

        binding.button.setOnClickListener(SettingsClickListener(this,
                                                                 1))

        binding.firstValidationError.setErrorText(context?.getString(R.string.ssid_not_accepted_alert_message))
    }

    override fun onConfirmed(requestCode: Long) {
        // Codes with no branch here, such as DIALOG_CHANGE or DIALOG_CLOSE, are ignored on
        // confirmation. A confirmed DIALOG_RESET closes the screen without applying anything.
        when (requestCode) {
            DIALOG_APPLY_CHANGES -> viewModel.confirmChangesCommand.execute()
            DIALOG_RESET -> closeSettings()
            DIALOG_FACTORY_RESET -> viewModel.factoryResetCommand.execute()
        }
    }

    private fun closeSettings() {
        // This reverses the changeHomeIcon(true, false) call from onCreate before popping, so the
        // previous screen gets its icon back.
        changeHomeIcon(false, true)
        navigator.popBackStack()
    }

    override fun onInfoDismissed(requestCode: Long) {
        when(requestCode) {
            DIALOG_BACK,
            DIALOG_CLOSE -> closeSettings()
        }
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // Delivery depends on shouldRegisterEventBus returning true. With unsaved changes, the
        // user is asked before leaving instead of losing the edits.
        if(viewModel.hasChanges()) {
            navigator.showConfirmationQuestion()
        }
        else {
            closeSettings()
        }
    }
}
