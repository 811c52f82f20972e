/*
 * Builds the settings screen for one connected product: once the view exists, it fills fourteen
 * setting sections from one shared view model and navigator, and watches view-model flags to drive
 * the refresh menu item, error navigation, a dialog and a notification permission request. Dagger
 * injects the fields in onAttach, and onViewCreated reads them afterwards. Most watched flags act
 * as one-shot events: when one turns true, the handler resets it to false and then acts. A refresh
 * is started at the end of setup unless the view model reports local mode.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.productSettings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.core.content.ContextCompat

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.Function1Consumer
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings.ICPDti4ProductSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurProductSettingsOverviewHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsActiveColorModesBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsAutoCalibrationBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsAutoOffTimerBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsCompassBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsDateTimeBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsDisplayBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsHotTrackingBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsLanguageBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsLedBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsMovementAlertBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsPipBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsSceneModeBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsSmartStandbyBinding
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsZoomBinding
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4ProductSettingsBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.extensions.setupSettingSection
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

/**
 * Fragment that lays out the product settings, reacts to the view model's state flags, and turns
 * user callbacks into navigator calls, using the binding, menu and disposeBag it gets from
 * PermissionFragment.
 */
class CPDti4ProductSettingsFragment : PermissionFragment<FragmentConnectedProductsDti4ProductSettingsBinding>(), InfoDialogCallback, CPSingapurProductSettingsOverviewHandler {

    /**
     * Shared by every section binding and every observer below, so it must be injected before
     * onViewCreated runs.
     */
    @Inject lateinit var viewModel: CPDti4ProductSettingsViewModel
    /**
     * Only the date/time, language, zoom and auto-off timer sections receive the navigator; the
     * other sections get just the view model.
     */
    @Inject lateinit var navigator: ICPDti4ProductSettingsNavigator

    companion object {
    }

    override fun getLayoutResId() = R.layout.fragment_connected_products_dti4_product_settings

    override fun getToolbarTitle() = getString(R.string.settings)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.dti4_refresh_menu, menu)

        // The action view is null-checked because the menu item may have none; when present it is
        // drawn at 65% of its size on both axes.
        val actionView = menu.findItem(R.id.action_refresh).actionView
        actionView?.scaleX = 0.65f
        actionView?.scaleY = 0.65f

        // Kept so the requestSent observer can show or hide the refresh item later; until this
        // runs, that observer's safe call does nothing.
        this.menu = menu
        this.menuInflater = inflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // Each call passes a layout, a busy flag from the view model and a context, plus a block
        // whose receiver is the generated section binding. Inside that block, plain this refers to
        // the binding, so the fragment's fields are reached through
        // this@CPDti4ProductSettingsFragment. The name of the binding variable differs by layout:
        // some use viewModel, some model, some setModel.
        binding.section5.setupSettingSection<Dti4ProductSettingsDateTimeBinding>(
            R.layout.dti4_product_settings_date_time, viewModel.calibrationBusy, requireContext()
        ) {
            this.viewModel = this@CPDti4ProductSettingsFragment.viewModel
            this.navigator = this@CPDti4ProductSettingsFragment.navigator
        }

        binding.section8.setupSettingSection<Dti4ProductSettingsLanguageBinding>(
            R.layout.dti4_product_settings_language, viewModel.autoOffBusy, requireContext()
        ) {
            this.viewModel = this@CPDti4ProductSettingsFragment.viewModel
            this.navigator = this@CPDti4ProductSettingsFragment.navigator
        }

        binding.section6.setupSettingSection<Dti4ProductSettingsDisplayBinding>(
            R.layout.dti4_product_settings_display, viewModel.brightnessBusy, requireContext()
        ) {
            this.viewModel = this@CPDti4ProductSettingsFragment.viewModel
        }

        binding.section7.setupSettingSection<Dti4ProductSettingsHotTrackingBinding>(
            R.layout.dti4_product_settings_hot_tracking, viewModel.blackHotBusy, requireContext()
        ) {
            this.viewModel = this@CPDti4ProductSettingsFragment.viewModel
        }

        binding.section2.setupSettingSection<Dti4ProductSettingsAutoCalibrationBinding>(
            R.layout.dti4_product_settings_auto_calibration, viewModel.darkHueBusy, requireContext()
        ) {
            this.viewModel = this@CPDti4ProductSettingsFragment.viewModel
        }

        binding.section12.setupSettingSection<Dti4ProductSettingsSceneModeBinding>(
            R.layout.dti4_product_settings_scene_mode, viewModel.greenHueBusy, requireContext()
        ) {
            this.model = this@CPDti4ProductSettingsFragment.viewModel
        }

        binding.section10.setupSettingSection<Dti4ProductSettingsMovementAlertBinding>(
            R.layout.dti4_product_settings_movement_alert, viewModel.nightEyeBusy, requireContext()
        ) {
            setModel(this@CPDti4ProductSettingsFragment.viewModel)
        }

        binding.section11.setupSettingSection<Dti4ProductSettingsPipBinding>(
            R.layout.dti4_product_settings_pip, viewModel.rainbowBusy, requireContext()
        ) {
            setModel(this@CPDti4ProductSettingsFragment.viewModel)
        }

        binding.section4.setupSettingSection<Dti4ProductSettingsCompassBinding>(
            R.layout.dti4_product_settings_compass, viewModel.redHotBusy, requireContext()
        ) {
            this.model = this@CPDti4ProductSettingsFragment.viewModel
        }

        binding.section1.setupSettingSection<Dti4ProductSettingsActiveColorModesBinding>(
            R.layout.dti4_product_settings_active_color_modes, viewModel.redHueBusy, requireContext()
        ) {
            this.viewModel = this@CPDti4ProductSettingsFragment.viewModel
        }

        binding.section14.setupSettingSection<Dti4ProductSettingsZoomBinding>(
            R.layout.dti4_product_settings_zoom, viewModel.whiteHotBusy, requireContext()
        ) {
            this.model = this@CPDti4ProductSettingsFragment.viewModel
            this.navigator = this@CPDti4ProductSettingsFragment.navigator
        }

        binding.section9.setupSettingSection<Dti4ProductSettingsLedBinding>(
            R.layout.dti4_product_settings_led, viewModel.compassBusy, requireContext()
        ) {
            setModel(this@CPDti4ProductSettingsFragment.viewModel)
        }

        binding.section13.setupSettingSection<Dti4ProductSettingsSmartStandbyBinding>(
            R.layout.dti4_product_settings_smart_standby, viewModel.contrastBusy, requireContext()
        ) {
            this.model = this@CPDti4ProductSettingsFragment.viewModel
        }

        binding.section3.setupSettingSection<Dti4ProductSettingsAutoOffTimerBinding>(
            R.layout.dti4_product_settings_auto_off_timer, viewModel.dateTimeBusy, requireContext()
        ) {
            this.model = this@CPDti4ProductSettingsFragment.viewModel
            this.navigator = this@CPDti4ProductSettingsFragment.navigator
        }

        // The state value is ignored, so every state the refresh command emits marks the request
        // as sent, which then shows the refresh menu item through the observer below.
        viewModel.refreshCommand.states.subscribe(Function1Consumer(24, { _ ->
            viewModel.requestSent.set(true)
        })).addToDisposeBag(disposeBag)

        // Menu visibility simply mirrors the flag: true shows the refresh item and false hides it.
        observe(viewModel.requestSent) { requestSent ->
            menu?.findItem(R.id.action_refresh)?.isVisible = requestSent
        }

        observe(viewModel.displayTimeBusy) { result ->
            if (result) {
                // The flag is cleared before navigating, so the event is handled only once instead
                // of firing again while it stays true.
                viewModel.displayTimeBusy.set(false)

                navigator.showProductLoadingError()
            }
        }

        observe(viewModel.requestFailed) { result ->
            if (result) {
                viewModel.requestFailed.set(false)

                // On a failed request, the toolbar title changes to the support dialog title,
                // shown with a tip icon and the no-connection background color.
                setTitleResWithIcon(
                    R.string.ui_support_dialog_title,
                    R.drawable.ic_tip_white_128dp,
                    R.color.no_connection_background_color
                )
            }
        }

        observe(viewModel.loadFailed) { result ->
            if (result) {
                // Unlike the other handlers, this one shows the manual calibration dialog first
                // and clears loadFailed afterwards.
                navigator.showManualCalibrationDialog()

                viewModel.loadFailed.set(false)
            }
        }

        // When the movement alert is switched on, the notification permission is requested if it
        // is not yet granted. The outer version check also keeps the TIRAMISU-only permission
        // constant off older systems.
        observe(viewModel.movementAlertOn) { result ->
            if (result) {
                // Notifications need a runtime permission from Android 13 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val context = context
                    // When the fragment has no context, the permission check is skipped and the
                    // request is made anyway.
                    if (context == null
                        || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    ) {

                        requestPermissions(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            128
                        )
                    }
                }
            }
        }

        // Lets the layout call back into this fragment, for example to reach
        // onProductSettingsChanged.
        binding.overviewHandler = this

        // In local mode nothing is loaded on entry, so requestSent stays as the view model holds
        // it until a refresh is started elsewhere.
        if (!viewModel.isLocalMode) {
            viewModel.refreshCommand.execute()
        }

        // Ties the view model's subscriptions to the fragment's disposeBag, so they are disposed
        // together with the subscription made above.
        viewModel.addToDisposeBag(disposeBag)
    }

    /**
     * Every dismissed info dialog leads back, whatever dismissId it carries.
     */
    override fun onInfoDismissed(dismissId: Long) {
        navigator.navigateBack()
    }

    /**
     * Once the product settings change, navigation returns to the root instead of staying on this
     * screen.
     */
    override fun onProductSettingsChanged() {
        navigator.navigateToRoot()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel and navigator are set before any
        // later lifecycle step can touch them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
