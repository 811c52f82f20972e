/*
 * Shows a device settings screen whose handler callbacks open navigator dialogs, and turns
 * confirmed question dialogs into factory-reset or memory-format commands on the view model.
 * Before a command runs, a loader dialog is shown. The fragment subscribes to each command's
 * results and errors streams, closes the matching loader by its class-name tag, and then shows a
 * success or error message. Every subscription is added to disposeBag. Dependencies are injected
 * in onAttach, so they are set before onViewCreated uses them.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFactoryResetLoaderFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFormatMemoryLoaderFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiSettingsHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiSettingsBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.extensions.observeValue
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

/**
 * Serves both as the binding's handler and as the question-dialog callback, so button taps and
 * dialog answers both arrive in this class.
 */
class CPDelhiSettingsFragment : BaseFragment<FragmentConnectedProductsDelhiSettingsBinding>(),
    CPDelhiSettingsHandler, QuestionDialogCallback {

    /**
     * This field is set by AndroidSupportInjection in onAttach, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: CPDelhiSettingsViewModel

    @Inject
    lateinit var navigator: ICPDelhiSettingsNavigator

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_delhi_settings
    override fun getToolbarTitle(): String = getString(R.string.cp_settings_title)

    // Ids of the question dialogs opened from this screen
    override fun onConfirmed(id: Long) {
        // Any id other than 1004, 1001 or 1002 is ignored, so no navigation or command runs for
        // it. The factory-reset question (1004) leads to the reset question (1002), which runs the
        // factory reset; the format question (1001) formats the memory.
        if (id == 1004L) {
            navigator.confirmReset()
        } else if (id == 1002L) {
            // The loader is shown before execute is called, so the results and errors handlers
            // below, which dismiss it by tag, have a dialog to close.
            navigator.showFactoryResetLoader()
            viewModel.primaryCommand.execute(Unit)
        } else if (id == 1001L) {
            navigator.showFormatMemoryLoader()
            viewModel.secondaryCommand.execute(Unit)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are filled before any
        // base-class lifecycle code can touch them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.handler = this

        // Ties the view model's own disposables to the fragment's disposeBag.
        viewModel.addToDisposeBag(disposeBag)
        // The check isConnected == false also skips null, so only an explicit disconnect closes
        // the dialog tagged LOADING_DIALOG.
        viewModel.isConnected.observeValue { isConnected ->
            if (isConnected == false) {
                navigator.dismissDialogByTag("LOADING_DIALOG")
            }
        }
        // A result of 0 is treated as success, a GATT_ERR_UNLIKELY error as well
        viewModel.primaryCommand.results
                .subscribe {
                    // The loader is closed on either outcome, before the message dialog is shown.
                    navigator.dismissDialogByTag(CPDelhiFactoryResetLoaderFragment.getClassName())
                    // For example, a result of 0 shows the reset success message, while any other
                    // value, such as 5, shows the reset error.
                    if (it == 0) {
                        navigator.showResetSuccess()
                    } else {
                        navigator.showResetError()
                    }
                }
                .addToDisposeBag(disposeBag)
        viewModel.primaryCommand.errors
                .subscribe {
                    navigator.dismissDialogByTag(CPDelhiFactoryResetLoaderFragment.getClassName())
                    // A null message gives null from the safe call, which is not equal to true, so
                    // it falls through to the error branch.
                    if (it.message?.contains("GATT_ERR_UNLIKELY") == true) {
                        navigator.showResetSuccess()
                    } else {
                        navigator.showResetError()
                    }
                }
                .addToDisposeBag(disposeBag)
        // Format results and errors follow the same handling as reset, but use the format loader
        // tag and the format messages.
        viewModel.secondaryCommand.results
                .subscribe {
                    navigator.dismissDialogByTag(CPDelhiFormatMemoryLoaderFragment.getClassName())
                    if (it == 0) {
                        navigator.showFormatSuccess()
                    } else {
                        navigator.showFormatError()
                    }
                }
                .addToDisposeBag(disposeBag)
        viewModel.secondaryCommand.errors
                .subscribe {
                    navigator.dismissDialogByTag(CPDelhiFormatMemoryLoaderFragment.getClassName())
                    if (it.message?.contains("GATT_ERR_UNLIKELY") == true) {
                        navigator.showFormatSuccess()
                    } else {
                        navigator.showFormatError()
                    }
                }
                .addToDisposeBag(disposeBag)
    }

    /**
     * These handler callbacks only ask the navigator for a dialog or message, and neither command
     * runs until onConfirmed receives a matching id.
     */
    override fun onSettingsOpened() {
        navigator.resetDevice()
    }

    override fun onSettingsClosed() {
        navigator.formatMemory()
    }

    override fun onSettingsChanged() {
        navigator.showLocationError()
    }

    override fun onSettingsReset() {
        navigator.confirmFactoryReset()
    }

    override fun onSettingsSaved() {
        navigator.confirmFormat()
    }

    override fun onSettingsCleared() {
        navigator.showRootMessage()
    }

    companion object
}
