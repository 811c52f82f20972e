/*
 * Shows and edits the settings of one stored profile, chosen by the index passed in the fragment
 * arguments. onCreate reads that index and subscribes to save results. onViewCreated gives the
 * index to the shared view model, loads the profile and wires nine expandable sections plus the
 * name field to that view model. On back, any difference in settings or name opens an
 * unsaved-changes question dialog. Confirming that dialog, or a finished save, pops the back
 * stack.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CPDelhiProfileSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiProfileSettingsHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsBrightnessBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsCalibrationBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsColorSchemeBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsGpsBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsSceneModeBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsStatusLedBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsTouchlessStandbyBinding
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsZoomBinding
import de.melledor.spo.hunting.databinding.FragmentDelhiProfileSettingsBinding
import de.melledor.spo.hunting.databinding.GeneralSettingsPickableItemBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.extensions.setupSettingSection
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

class CPDelhiProfileSettingsFragment :
    BaseFragment<FragmentDelhiProfileSettingsBinding>(),
    CPDelhiProfileSettingsHandler,
    OnBackPressedListener,
    QuestionDialogCallback
{
    // Injected in onAttach before super.onAttach, so it is ready by onCreate. It is shared by this
    // fragment and every section binding below.
    @Inject lateinit var viewModel: CPDelhiGeneralSettingsViewModel

    @Inject lateinit var navigator: CPDelhiProfileSettingsNavigator

    // Stays -1 when there are no arguments or the "DELHISAVEPROFILE" key is absent. It is passed
    // to profileIndex unchanged in onViewCreated.
    private var delhiSaveProfile: Int = -1

    override fun getLayoutResId(): Int = R.layout.fragment_delhi_profile_settings

    // Returns true only when a change is found. It returns false when nothing differs, so an
    // unchanged screen is not held back.
    override fun handleBackPressed(): Boolean {
        var result = false
        val currentSetting = viewModel.settings.getFieldValue()
        val initialSetting = viewModel.originalSettings.getFieldValue()

        // Check if settings have been changed
        if (currentSetting != initialSetting || viewModel.profileTitle.getFieldValue() != viewModel.profileName.getFieldValue()) {
            val fragment = navigator.fragment
            // If the navigator's fragment is not added, no dialog appears, but result is still set
            // to true below.
            if (fragment.isAdded) {
                fragment.childFragmentManager.beginTransaction().run {
                    val model = QuestionDataModel(R.string.unsaved_changes_title, R.string.unsaved_changes_positive, R.string.unsaved_changes_negative, R.string.unsaved_changes_message)
                    // Request code 11008 must match the check in onConfirmed. The same number is
                    // used as the dialog tag.
                    QuestionDialogFragment.newInstance(11008L, model, false).show(fragment.childFragmentManager, "11008")
                    commit()
                }
            }

            result = true
        }

        return result
    }

    // Called through the binding's handler. The save result is handled by the subscription made in
    // onCreate, which pops the back stack.
    override fun onProfileSettingsSaved() = viewModel.saveCommand.execute()

    // Only the unsaved-changes dialog is handled here. Confirming it leaves the screen without
    // running saveCommand.
    override fun onConfirmed(requestCode: Long) {
        if (requestCode == 11008L) {
            navigator.fragment.fragmentManager?.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            delhiSaveProfile = arguments?.getInt("DELHISAVEPROFILE") ?: -1
        }

        // This is subscribed once per fragment instance, in onCreate rather than per view, and is
        // disposed through disposeBag. Every save result leaves the screen.
        viewModel.saveCommand.results.subscribe {
            // navigate back
            navigator.fragment.fragmentManager?.popBackStack()
        }.addToDisposeBag(disposeBag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.settingsViewModel = viewModel
        binding.handler = this
        
        viewModel.apply { 
            // The color scheme section starts expanded only while isConnected is true.
            isColorSchemeExpanded.set(isConnected.getBooleanValue())
            root.showExitWarning.set(false)
            // The index must be set before loadProfileSettings, so the load reads the chosen
            // profile. A missing argument gives -1.
            profileIndex.setFieldValue(delhiSaveProfile)
            loadProfileSettings()

            // Each edit writes the full text into profileName, which handleBackPressed compares
            // with profileTitle.
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    profileName.setFieldValue(s.toString())
                }
            })

            // Both message events are forwarded to the navigator, which decides how to show them.
            showGpsOnMessageEvent.observe {
                navigator.showGpsOnMessage()
            }

            showStandbyOffMessageEvent.observe {
                navigator.showStandbyOffMessage()
            }
        }

        // Sets up the recording mode row. Its title is set at once from the current settings, then
        // again on every settings emission. When settings or recordingMode is null, it falls back
        // to the separate-images text.
        binding.expandableSettings0.setupSettingSection<GeneralSettingsPickableItemBinding>(R.layout.general_settings_pickable_item, viewModel.isRecordingModeExpanded, requireContext()) {
            setSelected(true)
            setSubtitle(context?.getString(R.string.delhi_settings_t1_category))

            setTitle(context?.getString(viewModel.settings.getFieldValue()?.recordingMode?.textId ?: R.string.delhi_recording_mode_separate_images))

            viewModel.settings.observe { data ->
                setTitle(context?.getString(data?.recordingMode?.textId ?: R.string.delhi_recording_mode_separate_images))
            }

            // A tap opens the recording mode dialog through the navigator; the row has no own
            // picker.
            setOnClickAction(navigator::showRecordingModeDialog)
        }

        binding.expandableSettings1.setupSettingSection<DelhiGeneralSettingsBrightnessBinding>(R.layout.delhi_general_settings_brightness, viewModel.isBrightnessExpanded, requireContext()) {
            // Sections that take only the view model read and write its fields directly. The ones
            // below that also get the navigator can open dialogs from inside the section.
            this.setViewModel(this@CPDelhiProfileSettingsFragment.viewModel)
        }

        binding.expandableSettings2.setupSettingSection<DelhiGeneralSettingsCalibrationBinding>(R.layout.delhi_general_settings_calibration, viewModel.isCalibrationModeExpanded, requireContext()) {
            this.setViewModel(this@CPDelhiProfileSettingsFragment.viewModel)
            this.setNavigator(this@CPDelhiProfileSettingsFragment.navigator)
        }

        binding.expandableSettings3.setupSettingSection<DelhiGeneralSettingsSceneModeBinding>(R.layout.delhi_general_settings_scene_mode, viewModel.isSceneModeExpanded, requireContext()) {
            this.setViewModel(this@CPDelhiProfileSettingsFragment.viewModel)
        }

        binding.expandableSettings4.setupSettingSection<DelhiGeneralSettingsTouchlessStandbyBinding>(R.layout.delhi_general_settings_touchless_standby, viewModel.isTouchlessStandbyExpanded, requireContext()) {
            this.setModel(this@CPDelhiProfileSettingsFragment.viewModel)
            this.setNavigator(this@CPDelhiProfileSettingsFragment.navigator)
        }

        binding.expandableSettings5.setupSettingSection<DelhiGeneralSettingsColorSchemeBinding>(R.layout.delhi_general_settings_color_scheme, viewModel.isColorSchemeExpanded, requireContext()) {
            this.setViewModel(this@CPDelhiProfileSettingsFragment.viewModel)
            this.setNavigator(this@CPDelhiProfileSettingsFragment.navigator)
            // The color scheme section is disabled whatever the connection state, even when it
            // starts expanded.
            this.setEnabled(false)
        }

        binding.expandableSettings6.setupSettingSection<DelhiGeneralSettingsStatusLedBinding>(R.layout.delhi_general_settings_status_led, viewModel.isStatusLedExpanded, requireContext()) {
            this.setModel(this@CPDelhiProfileSettingsFragment.viewModel)
        }

        binding.expandableSettings7.setupSettingSection<DelhiGeneralSettingsGpsBinding>(R.layout.delhi_general_settings_gps, viewModel.isGpsExpanded, requireContext()) {
            this.setViewModel(this@CPDelhiProfileSettingsFragment.viewModel)
        }

        binding.expandableSettings8.setupSettingSection<DelhiGeneralSettingsZoomBinding>(R.layout.delhi_general_settings_zoom, viewModel.isZoomModeExpanded, requireContext()) {
            this.setModel(this@CPDelhiProfileSettingsFragment.viewModel)
            this.setNavigator(this@CPDelhiProfileSettingsFragment.navigator)
        }

        // Ties the view model's disposal to this fragment's bag, together with the save
        // subscription.
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel and navigator are set before any
        // later lifecycle call uses them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    companion object
}
