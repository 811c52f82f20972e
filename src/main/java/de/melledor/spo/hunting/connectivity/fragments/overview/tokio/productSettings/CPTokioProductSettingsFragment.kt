/*
 * Drives the settings screen for a connected product: it builds a set of expandable setting
 * sections bound to one injected view model, reacts to that view model's observable flags and
 * command streams, and answers dialog and control-button callbacks. In demo mode it runs
 * loadProfilesCommand, and its success starts connection observation. Otherwise it runs
 * reloadCommand, and any state from it marks the request done. The pixel-repair controls are
 * enabled by pixelSelected and shown by pixelRepair. Dialog confirmations start the add, cancel,
 * reset and factory-reset commands, and their outcomes route back to the navigator. Every
 * subscription and the view model itself are tied to disposeBag.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.productSettings

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.ICPTokioProductSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioProductSettingsOverviewHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel
import de.melledor.spo.hunting.core.customs.shanghai.ControlButtons
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioProductSettingsBinding
import de.melledor.spo.hunting.databinding.TokioProductSettingsActiveColorModesBinding
import de.melledor.spo.hunting.databinding.TokioProductSettingsAutoCalibrationBinding
import de.melledor.spo.hunting.databinding.TokioProductSettingsAutoOffTimerBinding
import de.melledor.spo.hunting.databinding.TokioProductSettingsDateTimeBinding
import de.melledor.spo.hunting.databinding.TokioProductSettingsDisplayBinding
import de.melledor.spo.hunting.databinding.TokioProductSettingsIconModeBinding
import de.melledor.spo.hunting.databinding.TokioProductSettingsIconOptimizationBinding
import de.melledor.spo.hunting.databinding.TokioProductSettingsLanguageBinding
import de.melledor.spo.hunting.databinding.TokioProductSettingsMagnificationBinding
import de.melledor.spo.hunting.databinding.TokioProductSettingsSceneModeBinding
import de.melledor.spo.hunting.databinding.TokioProductSettingsSmartStandbyBinding
import de.melledor.spo.hunting.databinding.TokioProductSettingsZeroingProfilesBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogDismissCallback
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogNegativeCallback
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogPositiveCallback
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.LoaderDialogFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.extensions.closeOverlay
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.extensions.setupSettingSection
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

/**
 * Product settings fragment
 */
class CPTokioProductSettingsFragment : BaseFragment<FragmentConnectedProductsTokioProductSettingsBinding>(),
    CPTokioProductSettingsOverviewHandler, InfoDialogCallback, QuestionDialogCallback, ControlButtons.OnArcSectorClickedListener,
    ControlButtons.OnArcSectorLongPressedListener, AdjustableDialogPositiveCallback, AdjustableDialogNegativeCallback, AdjustableDialogDismissCallback {
    companion object

    /**
     * Injected in onAttach and read by every section binding, observer and callback below, so
     * nothing may touch these fields before injection or a lateinit error is thrown.
     */
    @Inject
    lateinit var viewModel: CPTokioProductSettingsViewModel
    @Inject
    lateinit var navigator: ICPTokioProductSettingsNavigator

    /**
     * Holds the loader returned when dialog 10103 or 10104 is confirmed, so the add/cancel pixel
     * result and error handlers can dismiss it. It is null until then, which the null-safe dismiss
     * calls allow for.
     */
    private var loaderDialog: LoaderDialogFragment? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_connected_products_tokio_product_settings
    }

    /**
     * In demo mode this always navigates away. Otherwise it asks the reset question only once
     * settingsLoaded is true; before loading finishes, the call does nothing.
     */
    override fun onProductSettingsSaved() {
        if (viewModel.isDemoMode) {
            navigator.navigateToDemoProduct()
        } else {
            if (viewModel.settingsLoaded.getBooleanValue()) {
                navigator.showResetQuestion()
            }
        }
    }

    /**
     * Flips pixelRepair, but only while a pixel is selected; the pixelRepair observer then updates
     * the switch and shows or hides the repair controls.
     */
    override fun onProductSettingsReset() {
        if (viewModel.pixelSelected.getBooleanValue()) {
            viewModel.updatePixelRepair(!viewModel.pixelRepair.getBooleanValue())
        }
    }

    /**
     * Injection happens before super.onAttach, so the lateinit fields are set before any
     * base-class work that may use them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Clearing pixelRepair on every stop means the repair controls are hidden and the switch is
     * unchecked when the screen comes back.
     */
    override fun onStop() {
        super.onStop()
        viewModel.updatePixelRepair(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.product_settings_menu, menu)
        (menu.findItem(R.id.switch_button).actionView)?.also {
            // Shrinks the switch's action view to 65 percent in both axes; the null-safe also
            // skips this when the item has no action view.
            it.scaleX = 0.65f
            it.scaleY = 0.65f
        }
        // Keeps the menu so the requestDone observer can later show or hide the switch item; until
        // this runs, that observer's null-safe call changes nothing.
        this.menu = menu
        this.menuInflater = inflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this flag, onCreateOptionsMenu is not called, the menu is never stored, and the
        // switch item can never be shown.
        setHasOptionsMenu(true)

        // Each section gets its own layout, an expansion flag from the view model, and a block
        // that binds the shared view model and, for some sections, the navigator to the inflated
        // binding.
        binding.includeExpandableDateTime.setupSettingSection<TokioProductSettingsDateTimeBinding>(
            R.layout.tokio_product_settings_date_time, viewModel.pixelCorrectionEnabled, requireContext()) {
            viewModel = this@CPTokioProductSettingsFragment.viewModel
            navigator = this@CPTokioProductSettingsFragment.navigator
        }

        binding.includeExpandableLanguage.setupSettingSection<TokioProductSettingsLanguageBinding>(
            R.layout.tokio_product_settings_language, viewModel.languageExpanded, requireContext()) {
            viewModel = this@CPTokioProductSettingsFragment.viewModel
            navigator = this@CPTokioProductSettingsFragment.navigator
        }

        binding.includeExpandableDisplay.setupSettingSection<TokioProductSettingsDisplayBinding>(
            R.layout.tokio_product_settings_display, viewModel.displayExpanded, requireContext()) {
            viewModel = this@CPTokioProductSettingsFragment.viewModel
        }

        binding.includeExpandableActiveColorModes.setupSettingSection<TokioProductSettingsActiveColorModesBinding>(
            R.layout.tokio_product_settings_active_color_modes, viewModel.activeColorModesExpanded, requireContext()) {
            viewModel = this@CPTokioProductSettingsFragment.viewModel
        }

        binding.includeExpandableAutoCalibration.setupSettingSection<TokioProductSettingsAutoCalibrationBinding>(
            R.layout.tokio_product_settings_auto_calibration, viewModel.autoCalibrationExpanded, requireContext()) {
            viewModel = this@CPTokioProductSettingsFragment.viewModel
        }

        binding.includeExpandableSceneMode.setupSettingSection<TokioProductSettingsSceneModeBinding>(
            R.layout.tokio_product_settings_scene_mode, viewModel.sceneModeExpanded, requireContext()) {
            viewModel = this@CPTokioProductSettingsFragment.viewModel
        }

        binding.includeExpandableMagnification.setupSettingSection<TokioProductSettingsMagnificationBinding>(
            R.layout.tokio_product_settings_magnification, viewModel.magnificationExpanded, requireContext()) {
            viewModel = this@CPTokioProductSettingsFragment.viewModel
            navigator = this@CPTokioProductSettingsFragment.navigator
        }

        binding.includeExpandableSmartStandby.setupSettingSection<TokioProductSettingsSmartStandbyBinding>(
            R.layout.tokio_product_settings_smart_standby, viewModel.smartStandbyExpanded, requireContext()) {
            viewModel = this@CPTokioProductSettingsFragment.viewModel
        }

        binding.includeExpandableAutoOffTimer.setupSettingSection<TokioProductSettingsAutoOffTimerBinding>(
            R.layout.tokio_product_settings_auto_off_timer, viewModel.autoOffTimerExpanded, requireContext()) {
            viewModel = this@CPTokioProductSettingsFragment.viewModel
            navigator = this@CPTokioProductSettingsFragment.navigator
        }

        binding.includeExpandableIconMode.setupSettingSection<TokioProductSettingsIconModeBinding>(
            R.layout.tokio_product_settings_icon_mode, viewModel.iconModeExpanded, requireContext()) {
            viewModel = this@CPTokioProductSettingsFragment.viewModel
            navigator = this@CPTokioProductSettingsFragment.navigator
        }

        binding.includeExpandableIconOptimization.setupSettingSection<TokioProductSettingsIconOptimizationBinding>(
            R.layout.tokio_product_settings_icon_optimization, viewModel.iconOptimizationExpanded, requireContext()) {
            viewModel = this@CPTokioProductSettingsFragment.viewModel
            navigator = this@CPTokioProductSettingsFragment.navigator
        }

        // Only this section passes the extra true argument to setupSettingSection.
        binding.includeExpandableZeroingProfiles.setupSettingSection<TokioProductSettingsZeroingProfilesBinding>(
            R.layout.tokio_product_settings_zeroing_profiles, viewModel.zeroingProfilesExpanded, requireContext(), true) {
            viewModel = this@CPTokioProductSettingsFragment.viewModel
            navigator = this@CPTokioProductSettingsFragment.navigator
            // Each of the four profile items gets a listener built from this fragment and the
            // numbers 0 to 3; the action button below uses 4.
            profileItem1.clickListener = ProductSettingsClickListener(this@CPTokioProductSettingsFragment, 0)
            profileItem2.clickListener = ProductSettingsClickListener(this@CPTokioProductSettingsFragment, 1)
            profileItem3.clickListener = ProductSettingsClickListener(this@CPTokioProductSettingsFragment, 2)
            profileItem4.clickListener = ProductSettingsClickListener(this@CPTokioProductSettingsFragment, 3)
        }

        // A lost connection shows the not-connected state only while viewModel.initialized is
        // true. Successful add/cancel pixel results set initialized to false, so a later
        // disconnect takes the hide branch instead.
        observe(viewModel.isConnected, { isConnected ->
            if (!isConnected && viewModel.initialized) {
                navigator.showNotConnected()
            } else {
                navigator.hideNotConnected()
            }
        })

        // Any state emitted by reloadCommand, whatever its value, sets requestDone to true, which
        // makes the menu switch visible.
        viewModel.reloadCommand.states.subscribe(
            ProductSettingsConsumer(3) { state ->
                viewModel.requestDone.set(true)
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        // Connection observation starts only after profiles load successfully, so in demo mode
        // isConnected is not driven before then.
        viewModel.loadProfilesCommand.success.subscribe(
            ProductSettingsConsumer(0) {
                viewModel.startToObserveConnectionState()
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        observe(viewModel.requestDone, { requestDone ->
            menu?.findItem(R.id.switch_button)?.isVisible = requestDone
        })

        // The flags in this and the next four observers act as one-shot events: each is reset to
        // false after handling, and the resulting false emission falls through the if and does
        // nothing.
        observe(viewModel.loadError, { loadError ->
            if (loadError) {
                viewModel.loadError.set(false)
                navigator.showProductLoadError()
            }
        })

        observe(viewModel.requestFailed, { requestFailed ->
            if (requestFailed) {
                viewModel.requestFailed.set(false)
                // A failed request shows an error title with a red alert icon rather than a
                // dialog.
                setTitleResWithIcon(R.string.error_unknown, R.drawable.alert_triangle_info_red_17x16, R.color.full_red)
            }
        })

        // Here the flag is cleared after the navigator call, while loadError and requestFailed are
        // cleared before it.
        observe(viewModel.requestInProgress, { requestInProgress ->
            if (requestInProgress) {
                navigator.showManualCalibrationCheckbox()
                viewModel.requestInProgress.set(false)
            }
        })

        observe(viewModel.pixelRepairNeeded, {pixelRepairNeeded ->
            if(pixelRepairNeeded) {
                navigator.showPixelRepairCheckbox()
                viewModel.pixelRepairNeeded.set(false)
            }
        })

        observe(viewModel.pixelRepairFailed, {pixelRepairFailed ->
            if(pixelRepairFailed) {
                navigator.showAdjustableAltDialogSecond()
                viewModel.pixelRepairFailed.set(false)
            }
        })

        // The switch mirrors viewModel.pixelRepair, and the controls are VISIBLE only when it is
        // true and GONE otherwise.
        observe(viewModel.pixelRepair, {pixelRepair ->
            binding.toggleSwitch.isChecked = viewModel.pixelRepair.getBooleanValue()
            binding.includePixelRepairControls.root.visibility = if (pixelRepair) View.VISIBLE else View.GONE
        })

        // With no pixel selected, the switch is disabled and drawn at half opacity (alpha 0.5);
        // otherwise it is enabled at full opacity.
        observe(viewModel.pixelSelected, { pixelSelected ->
            binding.toggleSwitch.isEnabled = pixelSelected
            binding.toggleSwitch.alpha = if (pixelSelected) 1f else 0.5f
        })

        // The result is compared with true, so false and null both take the else branch and show
        // the second alternate dialog.
        viewModel.repairPixelCommand.results.subscribe(
            ProductSettingsConsumer(6) { success ->
                if(success == true) {
                    navigator.showAdjustableAltDialog()
                } else {
                    navigator.showAdjustableAltDialogSecond()
                }

            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        viewModel.repairPixelCommand.errors.subscribe(
            ProductSettingsConsumer(7) {
                navigator.showAdjustableAltDialogSecond()
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        // For factory reset and cursor moves, only a non-true result or an error reaches the
        // navigator; a true result is ignored.
        viewModel.factoryResetCommand.results.subscribe(
            ProductSettingsConsumer(8) { success ->
                if(success != true) {
                    navigator.showAdjustableAltDialogSecond()
                }
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        viewModel.factoryResetCommand.errors.subscribe(
            ProductSettingsConsumer(9) {
                navigator.showAdjustableAltDialogSecond()
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        viewModel.moveCursorCommand.results.subscribe(
            ProductSettingsConsumer(10) { success ->
                if(success != true) {
                    navigator.showAdjustableAltDialogSecond()
                }
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        viewModel.moveCursorCommand.errors.subscribe(
            ProductSettingsConsumer(11) {
                navigator.showAdjustableAltDialogSecond()
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        // A true result shows the plain adjustable dialog; false, null or an error shows the
        // second alternate dialog.
        viewModel.resetSettingsCommand.results.subscribe(
            ProductSettingsConsumer(12) { success ->
                if(success == true) {
                    navigator.showAdjustableDialog()
                } else {
                    navigator.showAdjustableAltDialogSecond()
                }
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        viewModel.resetSettingsCommand.errors.subscribe(
            ProductSettingsConsumer(13) {
                navigator.showAdjustableAltDialogSecond()
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        // Sector clicks and long presses from these buttons go to onSectorClicked and
        // onSectorLongPressed below.
        binding.includePixelRepairControls.controlButtons.setOnButtonsClickListener(this)
        binding.includePixelRepairControls.controlButtons.setOnButtonsLongPressListener(this)

        // On success the loader is dismissed, initialized is cleared, and a loading dialog is
        // shown; on error the loader is dismissed and the settings error dialog is shown.
        viewModel.addPixelCommand.results.subscribe(
            ProductSettingsConsumer(4) {
                loaderDialog?.dismiss()
                // Clearing this stops the isConnected observer from showing the not-connected
                // state until initialized is set true again.
                viewModel.initialized = false
                navigator.showLoadingAdjustable()
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        viewModel.addPixelCommand.errors.subscribe(
            ProductSettingsConsumer(5) {
                loaderDialog?.dismiss()
                navigator.showSettingsErrorDialog()
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        // This mirrors addPixelCommand but shows the alternate loading dialog and, on error, the
        // settings error message instead of the dialog.
        viewModel.cancelPixelCommand.results.subscribe(
            ProductSettingsConsumer(1) {
                loaderDialog?.dismiss()
                viewModel.initialized = false
                navigator.showLoadingAdjustableAlt()
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        viewModel.cancelPixelCommand.errors.subscribe(
            ProductSettingsConsumer(2) {
                loaderDialog?.dismiss()
                navigator.showSettingsErrorMessage()
            }).also { disposable ->
            disposable.disposeWith(disposeBag)
        }

        // Makes this fragment the layout's handler, so the layout can reach the onProductSettings
        // callbacks.
        binding.handler = this

        // All result and error subscriptions above are made before the first command runs below,
        // so that command's outcome reaches them.
        binding.includePixelRepairControls.actionButton.setOnClickListener(ProductSettingsClickListener(this, 4))

        // Load the settings, or the zeroing profiles in demo mode
        executeCommand(if (viewModel.isDemoMode) viewModel.loadProfilesCommand else viewModel.reloadCommand)

        // Tying the view model to disposeBag releases it together with the subscriptions above.
        viewModel.disposeWith(disposeBag)
    }

    /**
     * Only two dialog ids start work here; each stores its loader first, so the command's result
     * or error handler can dismiss it. Any other id is ignored.
     */
    override fun onConfirmed(dialogId: Long) {
        when (dialogId) {
            // Confirming 10103 shows the alternate loader and runs cancelPixelCommand; 10104 shows
            // the normal loader and runs addPixelCommand.
            10103L -> {
                loaderDialog = navigator.showLoaderDialogAlt()
                executeCommand(viewModel.cancelPixelCommand)
            }
            10104L -> {
                loaderDialog = navigator.showLoaderDialog()
                executeCommand(viewModel.addPixelCommand)
            }
        }
    }

    /**
     * Any negative click runs factoryResetCommand, whichever dialog raised it.
     */
    override fun onNegativeClick() {
        executeCommand(viewModel.factoryResetCommand)
    }

    /**
     * The reset runs only for dialog 10106 and only while a pixel is still selected; otherwise the
     * click does nothing.
     */
    override fun onPositiveClick(dialogId: Long) {
        if (dialogId == 10106L && viewModel.pixelSelected.getBooleanValue()) {
            executeCommand(viewModel.resetSettingsCommand)
        }
    }

    /**
     * Only dismissals of dialogs 10110 and 10111 pop the dialog back stack.
     */
    override fun onDismissed(dialogId: Long) {
        if (dialogId == 10110L || dialogId == 10111L) {
            navigator.popDialogBackStack()
        }
    }

    /**
     * Unlike onDismissed, every info dialog dismissal pops the back stack, whatever its id.
     */
    override fun onInfoDismissed(dialogId: Long) {
        navigator.popDialogBackStack()
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.settings)
    }

    override fun onProductSettingsChanged() {
        navigator.navigateToHelpTopic()
    }

    /**
     * This has the same demo and settingsLoaded checks as onProductSettingsSaved but asks the
     * retry question instead of the reset question.
     */
    override fun onProductSettingsOpened() {
        if (viewModel.isDemoMode) {
            navigator.navigateToDemoProduct()
        } else {
            if (viewModel.settingsLoaded.getBooleanValue()) {
                navigator.showRetryQuestion()
            }
        }
    }

    override fun onProductSettingsClosed() {
        navigator.navigateToHelpPage()
    }

    /**
     * Cursor moves are sent only while a pixel is selected and not in demo mode; the false
     * argument marks a short click.
     */
    override fun onSectorClicked(arc: ControlButtons.Sector) {
        if(viewModel.pixelSelected.getBooleanValue() && !viewModel.isDemoMode) {
            viewModel.moveCursor(arc, false)
        }
    }

    /**
     * Long presses pass true to moveCursor under the same pixelSelected and demo-mode checks.
     */
    override fun onSectorLongPressed(arc: ControlButtons.Sector) {
        if(viewModel.pixelSelected.getBooleanValue() && !viewModel.isDemoMode) {
            viewModel.moveCursor(arc, true)
        }
        // The overlay is closed after every long press, even when the cursor move was skipped.
        closeOverlay()
    }

}
