/*
 * Shows the general settings of a connected device as nine expandable sections that all share one
 * injected view model and one navigator. Dagger injects both in onAttach, and onViewCreated then
 * binds the root layout, starts loading saved settings and sets the starting expanded and warning
 * flags. Each section is passed to setupSettingSection with its own layout and expansion flag, and
 * a block binds it to the view model and, where needed, the navigator. Two view-model events and
 * the two handler callbacks are all forwarded to the navigator, which does the dialogs and
 * navigation.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiGeneralSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiGeneralSettingsHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsBrightnessBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsCalibrationBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsColorSchemeBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsGpsBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsSceneModeBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsStatusLedBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsTouchlessStandbyBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsZoomBinding
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiGeneralSettingsBinding
import de.melledor.spo.hunting.databinding.GeneralSettingsPickableItemBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.extensions.setupSettingSection
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

/**
 * Fragment showing the expandable general settings sections.
 */
class CPDelhiGeneralSettingsFragment : BaseFragment<FragmentConnectedProductsDelhiGeneralSettingsBinding>(),
        CPDelhiGeneralSettingsHandler {

    /**
     * Shared by the root binding and every section below; it is only assigned by injection in
     * onAttach, so reading it earlier throws.
     */
    @Inject
    lateinit var viewModel: CPDelhiGeneralSettingsViewModel

    @Inject
    lateinit var navigator: ICPDelhiGeneralSettingsNavigator

    override fun getLayoutResId() = R.layout.fragment_connected_products_delhi_general_settings

    override fun getToolbarTitle(): String {
        return getString(R.string.cp_delhi_general_settings_title)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that viewModel and navigator are set before any
        // base-class lifecycle code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing this fragment as the handler lets the binding reach onGeneralSettingsChanged and
        // onGeneralSettingsSaved at the end of the class.
        binding.setModel(viewModel)
        binding.setHandler(this)

        // Called before the sections are built, so the first read of settings in the
        // recording-mode block comes after loading has started.
        viewModel.preloadSavedSettings()

        viewModel.apply {
            // The colour scheme section opens expanded only when the device is connected; for
            // example, a false isConnected leaves it collapsed on first show.
            with(isColorSchemeExpanded) {
                set(isConnected.getBooleanValue())
            }
            // Cleared on every view creation, so a warning flag left from an earlier visit does
            // not carry over.
            with(root.showExitWarning) {
                set(false)
            }
        }

        // Recording mode
        binding.layoutSettingSectionOne.setupSettingSection<GeneralSettingsPickableItemBinding>(
                R.layout.general_settings_pickable_item,
                viewModel.isRecordingModeExpanded,
                requireContext()
        ) {
            // The recording-mode row is always shown as selected, with a fixed subtitle, and only
            // its title follows the settings.
            setSelected(true)
            setSubtitle(context?.getString(R.string.cp_delhi_general_settings_subtitle))

            // Sets the title at once from the current value; if settings or its recordingMode is
            // null, the video label is used instead.
            setTitle(
                    context?.getString(viewModel.settings.getFieldValue()?.recordingMode?.textId
                            ?: R.string.cp_delhi_recording_mode_video))

            // Keeps the title in step with later settings changes, using the same fallback to the
            // video label.
            observe(viewModel.settings) {
                setTitle(context?.getString(it?.recordingMode?.textId ?: R.string.cp_delhi_recording_mode_video))
            }

            // A tap opens the recording-mode picker through the navigator rather than editing in
            // place.
            setOnClickAction(navigator::showRecordingModeDialog)
        }

        // Brightness
        binding.layoutSettingSectionTwo.setupSettingSection<DelhiGeneralSettingsBrightnessBinding>(
                R.layout.delhi_general_settings_brightness,
                viewModel.isBrightnessExpanded,
                requireContext()
        ) {
            setViewModel(this@CPDelhiGeneralSettingsFragment.viewModel)
        }

        // Calibration
        binding.layoutSettingSectionThree.setupSettingSection<DelhiGeneralSettingsCalibrationBinding>(
                R.layout.delhi_general_settings_calibration,
                viewModel.isCalibrationModeExpanded,
                requireContext()
        ) {
            // Calibration, touchless standby, colour scheme and zoom also get the navigator, since
            // their layouts need it besides the view model.
            setViewModel(this@CPDelhiGeneralSettingsFragment.viewModel)
            setNavigator(this@CPDelhiGeneralSettingsFragment.navigator)
        }

        // Scene mode
        binding.layoutSettingSectionFour.setupSettingSection<DelhiGeneralSettingsSceneModeBinding>(
                R.layout.delhi_general_settings_scene_mode,
                viewModel.isSceneModeExpanded,
                requireContext()
        ) {
            setViewModel(this@CPDelhiGeneralSettingsFragment.viewModel)
        }

        // Touchless standby
        binding.layoutSettingSectionFive.setupSettingSection<DelhiGeneralSettingsTouchlessStandbyBinding>(
                R.layout.delhi_general_settings_touchless_standby,
                viewModel.isTouchlessStandbyExpanded,
                requireContext()
        ) {
            setModel(viewModel)
            setNavigator(this@CPDelhiGeneralSettingsFragment.navigator)
        }

        // Color Scheme
        binding.layoutSettingSectionSix.setupSettingSection<DelhiGeneralSettingsColorSchemeBinding>(
                R.layout.delhi_general_settings_color_scheme,
                viewModel.isColorSchemeExpanded,
                requireContext()
        ) {
            setViewModel(this@CPDelhiGeneralSettingsFragment.viewModel)
            setNavigator(this@CPDelhiGeneralSettingsFragment.navigator)
            // The colour scheme section is enabled regardless of the connection state, which only
            // affects whether it starts expanded.
            setEnabled(true)
        }

        // Status LED
        binding.layoutSettingSectionSeven.setupSettingSection<DelhiGeneralSettingsStatusLedBinding>(
                R.layout.delhi_general_settings_status_led,
                viewModel.isStatusLedExpanded,
                requireContext()
        ) {
            setModel(viewModel)
        }

        // GPS
        binding.layoutSettingSectionEight.setupSettingSection<DelhiGeneralSettingsGpsBinding>(
                R.layout.delhi_general_settings_gps,
                viewModel.isGpsExpanded,
                requireContext()
        ) {
            setViewModel(this@CPDelhiGeneralSettingsFragment.viewModel)
        }

        // Zoom
        binding.layoutSettingSectionNine.setupSettingSection<DelhiGeneralSettingsZoomBinding>(
                R.layout.delhi_general_settings_zoom,
                viewModel.isZoomModeExpanded,
                requireContext()
        ) {
            setModel(viewModel)
            setNavigator(this@CPDelhiGeneralSettingsFragment.navigator)
        }

        with(viewModel) {
            // The view model raises these events and the navigator shows the messages, so the view
            // model never touches UI itself.
            observe(showGpsOnMessageEvent) { navigator.showGpsOnMessage() }

            observe(showStandbyOffMessageEvent) { navigator.showStandbyOffMessage() }
            addToDisposeBag(disposeBag)
        }
    }

    /**
     * A change reported by the binding leads back through the navigator's onGeneralBack.
     */
    override fun onGeneralSettingsChanged() = navigator.onGeneralBack()

    /**
     * A save reported by the binding opens the save-configuration dialog instead of saving
     * straight away.
     */
    override fun onGeneralSettingsSaved() = navigator.showSaveConfigurationDialog()

    companion object {

    }
}
