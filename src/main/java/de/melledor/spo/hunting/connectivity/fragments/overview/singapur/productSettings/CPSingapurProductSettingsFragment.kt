/*
 * Shows a product's settings as fourteen expandable sections, each inflated from its own layout,
 * gated by its own view-model flag and bound to one shared view model, with four also bound to the
 * navigator. Injection in onAttach must come first, because onViewCreated reads the injected view
 * model and navigator. onViewCreated then subscribes to the settings command and several
 * observable flags, and starts loading unless the view model is offline. Results come back through
 * those flags: a loading spinner in the options menu, an error title, error and calibration
 * dialogs, or a notification permission request. Dialog dismissal and saved changes leave the
 * screen through the navigator.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.productSettings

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
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurProductSettingsOverviewHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurProductSettingsBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsActiveColorModesBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsAutoCalibrationBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsAutoOffTimerBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsCompassBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsDateTimeBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsDisplayBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsHotTrackingBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsLanguageBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsLedBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsMovementAlertBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsPipBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsSceneModeBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsSmartStandbyBinding
import de.melledor.spo.hunting.databinding.SingapurProductSettingsZoomBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.extensions.setupSettingSection
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import javax.inject.Inject

class CPSingapurProductSettingsFragment :
    PermissionFragment<FragmentConnectedProductsSingapurProductSettingsBinding>(),
    InfoDialogCallback,
    CPSingapurProductSettingsOverviewHandler {

    /**
     * Layout that supplies the expandableSettings1 to expandableSettings14 containers and the
     * handler variable used below.
     */
    override fun getLayoutResId() = R.layout.fragment_connected_products_singapur_product_settings

    override fun getToolbarTitle(): String = getString(R.string.settings)

    /**
     * Shared by every settings section and every observer in onViewCreated; it is also disposed
     * with the fragment's disposeBag.
     */
    @Inject lateinit var viewModel: CPSingapurProductSettingsViewModel
    @Inject lateinit var navigator: ICPSingapurProductSettingsNavigator

    /**
     * Injection runs before super.onAttach so both lateinit fields are set before any later
     * lifecycle method reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    /**
     * Only called because onViewCreated sets setHasOptionsMenu(true). The spinner's action view is
     * shrunk to 65% of its size. The menu is stored so the requestPending observer can show or
     * hide the spinner; until this runs, menu is null and those updates are skipped.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_menu_loading, menu)
        val actionView = menu.findItem(R.id.loadingSpinner).actionView
        actionView?.scaleX = 0.65f
        actionView?.scaleY = 0.65f
        this.menu = menu
        this.menuInflater = inflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Each section gets its layout, the view-model flag passed for it, and a block that sets
        // that binding's variables. Some layouts name the variable model and others viewModel, so
        // each block must match its own binding. Only date/time, language, zoom and auto-off timer
        // also receive the navigator.
        binding.expandableSettings1.setupSettingSection<SingapurProductSettingsDateTimeBinding>(
            R.layout.singapur_product_settings_date_time, viewModel.reservedFlagFirst, requireContext()
        ) {
            viewModel = this@CPSingapurProductSettingsFragment.viewModel
            navigator = this@CPSingapurProductSettingsFragment.navigator
        }

        binding.expandableSettings2.setupSettingSection<SingapurProductSettingsLanguageBinding>(
            R.layout.singapur_product_settings_language, viewModel.reservedFlagSecond, requireContext()
        ) {
            model = this@CPSingapurProductSettingsFragment.viewModel
            navigator = this@CPSingapurProductSettingsFragment.navigator
        }

        binding.expandableSettings3.setupSettingSection<SingapurProductSettingsDisplayBinding>(
            R.layout.singapur_product_settings_display, viewModel.reservedFlagThird, requireContext()
        ) {
            viewModel = this@CPSingapurProductSettingsFragment.viewModel
        }

        binding.expandableSettings4.setupSettingSection<SingapurProductSettingsHotTrackingBinding>(
            R.layout.singapur_product_settings_hot_tracking, viewModel.reservedFlagFourth, requireContext()
        ) {
            viewModel = this@CPSingapurProductSettingsFragment.viewModel
        }

        binding.expandableSettings5.setupSettingSection<SingapurProductSettingsAutoCalibrationBinding>(
            R.layout.singapur_product_settings_auto_calibration, viewModel.reservedFlagFifth, requireContext()
        ) {
            viewModel = this@CPSingapurProductSettingsFragment.viewModel
        }

        binding.expandableSettings6.setupSettingSection<SingapurProductSettingsSceneModeBinding>(
            R.layout.singapur_product_settings_scene_mode, viewModel.reservedFlagSixth, requireContext()
        ) {
            viewModel = this@CPSingapurProductSettingsFragment.viewModel
        }

        binding.expandableSettings7.setupSettingSection<SingapurProductSettingsMovementAlertBinding>(
            R.layout.singapur_product_settings_movement_alert, viewModel.reservedFlagSeventh, requireContext()
        ) {
            model = this@CPSingapurProductSettingsFragment.viewModel
        }

        binding.expandableSettings8.setupSettingSection<SingapurProductSettingsPipBinding>(
            R.layout.singapur_product_settings_pip, viewModel.reservedFlagEighth, requireContext()
        ) {
            viewModel = this@CPSingapurProductSettingsFragment.viewModel
        }

        binding.expandableSettings9.setupSettingSection<SingapurProductSettingsCompassBinding>(
            R.layout.singapur_product_settings_compass, viewModel.reservedFlagNinth, requireContext()
        ) {
            viewModel = this@CPSingapurProductSettingsFragment.viewModel
        }

        binding.expandableSettings10.setupSettingSection<SingapurProductSettingsActiveColorModesBinding>(
            R.layout.singapur_product_settings_active_color_modes, viewModel.reservedFlagTenth, requireContext()
        ) {
            viewModel = this@CPSingapurProductSettingsFragment.viewModel
        }

        binding.expandableSettings11.setupSettingSection<SingapurProductSettingsZoomBinding>(
            R.layout.singapur_product_settings_zoom, viewModel.reservedFlagEleventh, requireContext()
        ) {
            viewModel = this@CPSingapurProductSettingsFragment.viewModel
            navigator = this@CPSingapurProductSettingsFragment.navigator
        }

        binding.expandableSettings12.setupSettingSection<SingapurProductSettingsLedBinding>(
            R.layout.singapur_product_settings_led, viewModel.reservedFlagTwelfth, requireContext()
        ) {
            model = this@CPSingapurProductSettingsFragment.viewModel
        }

        binding.expandableSettings13.setupSettingSection<SingapurProductSettingsSmartStandbyBinding>(
            R.layout.singapur_product_settings_smart_standby, viewModel.reservedFlagThirteenth, requireContext()
        ) {
            viewModel = this@CPSingapurProductSettingsFragment.viewModel
        }

        binding.expandableSettings14.setupSettingSection<SingapurProductSettingsAutoOffTimerBinding>(
            R.layout.singapur_product_settings_auto_off_timer, viewModel.reservedFlagFourteenth, requireContext()
        ) {
            viewModel = this@CPSingapurProductSettingsFragment.viewModel
            navigator = this@CPSingapurProductSettingsFragment.navigator
        }

        // Every state the command emits sets requestPending to true, whatever the state holds;
        // clearing it is left to the view model. The subscription is disposed with disposeBag.
        viewModel.settingsCommand.states.subscribe {  viewModel.requestPending.set(true) }.disposeWith(disposeBag)

        // Drives the spinner created in onCreateOptionsMenu.
        viewModel.requestPending.observe {
            menu?.findItem(R.id.loadingSpinner)?.isVisible = it
        }

        // The flag is reset to false before navigating, so it acts as a one-shot event: a later
        // observation of the same value does not show the product error again.
        viewModel.settingsLoadFailed.observe { settingsLoadFailed ->
            if (settingsLoadFailed) {
                viewModel.settingsLoadFailed.set(false)
                navigator.showProductError()
            }
        }

        // Reset first, then the toolbar title is replaced by the error message with a red error
        // icon; the settings screen itself stays open.
        viewModel.requestFailed.observe { requestFailed ->
            if (requestFailed) {
                viewModel.requestFailed.set(false)
                setTitleResWithIcon(R.string.fragment_overview_error_message, R.drawable.ic_circle_icon_error, R.color.error_icon_color)
            }
        }

        // The manual calibration dialog is shown first and the flag reset afterwards, so it fires
        // once per change to true.
        viewModel.autoCalibrationDisabled.observe { autoCalibrationDisabled ->
            if (autoCalibrationDisabled) {
                navigator.showManualCalibrationDialog()
                viewModel.autoCalibrationDisabled.set(false)
            }
        }

        // This flag is never reset here, so every change to true repeats the check. On Android 13
        // and later the notification permission is requested when it is not granted. With a null
        // context the comparison is also unequal, so the request is still made.
        viewModel.movementAlertEnabled.observe { movementAlertEnabled ->
            if (movementAlertEnabled) {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context?.let {  ContextCompat.checkSelfPermission(it, Manifest.permission.POST_NOTIFICATIONS) } != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                   // REQUEST_CODE identifies this request in the permission result.
                   requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
               }
            }
        }

        // Lets the layout call onProductSettingsChanged on this fragment.
        binding.handler = this
        // Settings are requested from the product only when it is online; offline, the sections
        // show whatever the view model already holds and no spinner is triggered.
        if (!viewModel.offline)
            viewModel.settingsCommand.execute()
        viewModel.disposeWith(disposeBag)
    }

    /**
     * The dialog id is ignored: dismissing any info dialog returns to the root screen.
     */
    override fun onInfoDismissed(id: Long) {
        navigator.navigateToRoot()
    }

    /**
     * Called from the layout through binding.handler and leaves the settings screen.
     */
    override fun onProductSettingsChanged() {
        navigator.navigateBack()
    }

    companion object {
        private const val REQUEST_CODE = 128
    }
}
