/*
 * Opens the dialogs of the general-settings screen and passes the user's choices back to the
 * fragment's viewModel or up to the root navigator. Each method reads the current values from
 * `fragment.viewModel.settings` to preselect a choice. The methods then show either a framework
 * `AlertDialog` or a dialog fragment hosted by the fragment's `childFragmentManager`.
 * Colour-scheme changes and the info resource go to `root`. Because of `requireContext` and
 * `childFragmentManager`, the methods can only be called while the fragment is attached.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiCalibrationInfoDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiSaveConfigurationDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiGeneralSettingsFragment
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.DialogDelhiNumberPickerBinding
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import javax.inject.Inject

class CPDelhiGeneralSettingsNavigator @Inject constructor(
    private val root: ICPOverviewDelhiRootNavigator,
    internal val fragment: CPDelhiGeneralSettingsFragment,
    private val calibrationDialogSharedPrefs: ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider,
) : ICPDelhiGeneralSettingsNavigator {

    /**
     * The picker works on indexes 0 to `timeOptions.size - 1` and shows the labels from
     * `timeOptions`. The start index is found by matching the saved `spinnerTime` as text, so a
     * saved 5 becomes "5" and then index 3. If the settings or `spinnerTime` are null, or the
     * value is not in the list, `indexOf` returns -1.
     */
    override fun showNumberPicker() {
        val inflater = LayoutInflater.from(fragment.context)
        val binding = DataBindingUtil.inflate<DialogDelhiNumberPickerBinding>(
            inflater, R.layout.dialog_delhi_number_picker, null, false, null
        )
        binding.viewModel = fragment.viewModel
        binding.minValue = 0
        binding.maxValue = timeOptions.size - 1
        binding.numberPicker.displayedValues = timeOptions
        binding.value = timeOptions.indexOf(fragment.viewModel.settings.getFieldValue()?.touchlessStandbyState?.spinnerTime.toString())
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setView(binding.root)
        // `show` both creates and displays the dialog, and returns it so that the label listeners
        // below can dismiss it.
        val dialog = builder.show()
        // The start label closes the dialog without saving. The end label calls
        // `updateTouchlessStandby` first and then closes.
        binding.startLabel.setOnClickListener {
            dialog.dismiss()
        }
        binding.endLabel.setOnClickListener {
            fragment.viewModel.updateTouchlessStandby()
            dialog.dismiss()
        }
    }

    override fun showRecordingModeDialog() {
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setTitle(fragment.context?.getString(R.string.cp_delhi_general_settings_subtitle))
        val items = arrayOf(
            fragment.context?.getString(R.string.cp_delhi_recording_mode_video),
            fragment.context?.getString(R.string.cp_delhi_recording_mode_photo)
        )
        // The mode's `id` is used directly as the row index, so ids must match row positions.
        // Missing settings or mode preselect row 0.
        val selectedIndex = fragment.viewModel.settings.getFieldValue()?.recordingMode?.id ?: 0
        // Row 1 maps to PHOTO_MODE and any other row to VIDEO_MODE, so the order of items must follow
        // this mapping. A mode is set on every tap.
        builder.setSingleChoiceItems(items, selectedIndex) { _, which ->
            fragment.viewModel.setRecordingMode(
                when (which) {
                    1 -> DelhiRecordingMode.PHOTO_MODE
                    else -> DelhiRecordingMode.VIDEO_MODE
                }
            )
        }
        builder.show()
    }

    override fun showSaveConfigurationDialog() {
        // A new dialog fragment is made on each call, tagged with its class name.
        CPDelhiSaveConfigurationDialogFragment()
            .show(
                fragment.childFragmentManager, CPDelhiSaveConfigurationDialogFragment.getClassName()
            )
    }

    /**
     * Only `enabled == true` does anything here; turning manual calibration off is not handled in
     * this method. The info dialog appears after the mode is set, and only while the shared prefs
     * report the device as not calibrated.
     */
    override fun onManualCalibrationChanged(enabled: Boolean) {
        if (enabled) {
            fragment.viewModel.setCalibrationMode(DelhiCalibrationMode.MANUAL, enabled)
            if (!calibrationDialogSharedPrefs.isCalibrated()) {
                CPDelhiCalibrationInfoDialogFragment()
                    .show(
                        fragment.childFragmentManager, CPDelhiCalibrationInfoDialogFragment.getClassName()
                    )
            }
        }
    }

    override fun onGeneralBack() {
        root.showError(R.raw.cp_delhi_general_settings_info)
    }

    override fun showGpsOnMessage() {
        // The text is wrapped in a `MessageDataModel` and shown in an
        // `AlternativeInfoDialogFragment` on the child fragment manager.
        val messageData = MessageDataModel(message = fragment.getString(R.string.cp_delhi_general_settings_message))
        AlternativeInfoDialogFragment.newInstance(messageData)
            .show(
                fragment.childFragmentManager, InfoDialogFragment.getClassName()
            )
    }

    override fun showStandbyOffMessage() {
        val messageData = MessageDataModel(message = fragment.getString(R.string.cp_delhi_general_settings_saved_message))
        AlternativeInfoDialogFragment.newInstance(messageData)
            .show(
                fragment.childFragmentManager, InfoDialogFragment.getClassName()
            )
    }

    override fun onColorSchemeSelected(colorSchemeMode: DelhiColorSchemeUser) {
        root.applyColorScheme(colorSchemeMode)
    }

    companion object {
        /**
         * Ten labels, and a label's array position is the number-picker index. Reordering them
         * changes which index maps to which saved value, for example "10" sits at index 4.
         */
        internal val timeOptions = arrayOf(
            "1",
            "2",
            "3",
            "5",
            "10",
            "20",
            "30",
            "40",
            "50",
            "60"
        )
    }
}
