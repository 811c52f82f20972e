/*
 * Opens the dialogs of the Delhi profile settings screen and passes the user's choices on to the
 * fragment's view model or to the root navigator. Each dialog is built from the injected
 * fragment's context. Dialog fragments are shown in that fragment's child fragment manager, so the
 * fragment has to be attached when a method runs. The recording-mode dialog hands its clicks to
 * NavigatorClickListener with kind 1, which casts its target back to this class and reads fragment
 * from it. Only the calibration path reads the shared preferences provider, and only the
 * color-scheme path calls the root.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiCalibrationInfoDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiSaveConfigurationDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile.CPDelhiProfileSettingsFragment
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.valueOrNull
import de.melledor.spo.hunting.databinding.DialogDelhiNumberPickerBinding
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import javax.inject.Inject

class CPDelhiProfileSettingsNavigator @Inject constructor(

    val root: ICPOverviewDelhiRootNavigator,
    val fragment: CPDelhiProfileSettingsFragment,
    val calibrationDialogSharedPrefs: ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider

) : ICPDelhiProfileSettingsNavigator {

    companion object {
        /**
         * Checked position used when the settings or their recording mode are null; 0 selects the
         * first item, the hunter entry.
         */
        private const val defaultValue = 0
    }

    /**
     * The picker's positions are indices into the shared time options, so its value is an index
     * and not a time.
     */
    override fun showNumberPicker() {
        val dialogView = DataBindingUtil.inflate<DialogDelhiNumberPickerBinding>(
            LayoutInflater.from(fragment.context),
            R.layout.dialog_delhi_number_picker,
            null,
            false
        )
        val timeOptions = CPDelhiGeneralSettingsNavigator.timeOptions
        dialogView.viewModel = fragment.viewModel
        dialogView.minValue = 0
        dialogView.maxValue = timeOptions.size - 1
        dialogView.numberPicker.displayedValues = timeOptions
        // The current standby time is matched by its string form against the option labels; for
        // example, if spinnerTime is 30 and "30" sits at index 2, the picker starts at 2.
        dialogView.value = timeOptions.indexOf(fragment.viewModel.settings.valueOrNull()?.touchlessStandbyState?.spinnerTime.toString())
        val dialog = AlertDialog.Builder(fragment.requireContext())
            .setView(dialogView.root)
            .show()

        // The start label closes without saving; only the end label writes the chosen index to the
        // view model before dismissing.
        dialogView.startLabel.setOnClickListener { dialog.dismiss() }
        dialogView.endLabel.setOnClickListener {
            fragment.viewModel.setTouchlessStandbyTime(dialogView.value)
            dialog.dismiss()
        }
    }

    override fun showSaveConfigurationDialog() {
        val dialog = CPDelhiSaveConfigurationDialogFragment()
        dialog.show(fragment.childFragmentManager, CPDelhiSaveConfigurationDialogFragment.getClassName())
    }

    override fun showRecordingModeDialog() {
        val alert = AlertDialog.Builder(fragment.requireContext())
        alert.setTitle(fragment.context?.getString(R.string.text_recording_mode))
        val items = arrayOf(
            fragment.requireContext().getString(R.string.text_recording_mode_hunter),
            fragment.requireContext().getString(R.string.text_recording_mode_manual)
        )

        // The clicked position goes unchanged to DelhiRecordingMode.getInstance in
        // NavigatorClickListener kind 1, so the order of these items and that mapping have to
        // agree.
        alert.setSingleChoiceItems(
            items,
            fragment.viewModel.settings.valueOrNull()?.recordingMode?.id ?: defaultValue,
            NavigatorClickListener(1, this)
        )

        alert.show()
    }

    override fun showGpsOnMessage() {
        val notificationDataModel = MessageDataModel(message = fragment.getString(R.string.cp_delhi_gps_on_message))
        val dialog = AlternativeInfoDialogFragment.newInstance(notificationDataModel)
        dialog.show(fragment.childFragmentManager, InfoDialogFragment.getClassName())
    }

    override fun showStandbyOffMessage() {
        val notificationDataModel = MessageDataModel(message = fragment.getString(R.string.cp_delhi_touchless_standby_off_message))
        val dialog = AlternativeInfoDialogFragment.newInstance(notificationDataModel)
        dialog.show(fragment.childFragmentManager, InfoDialogFragment.getClassName())
    }

    /**
     * Only a switch to manual acts: it sets MANUAL mode and shows the calibration info dialog if
     * the preferences report no calibration yet. Switching off changes nothing here.
     */
    override fun onManualCalibrationChanged(manual: Boolean) {
        if (manual) {
            fragment.viewModel.setCalibrationMode(DelhiCalibrationMode.MANUAL, manual)
            if (!calibrationDialogSharedPrefs.isCalibrated()) {
                val dialog = CPDelhiCalibrationInfoDialogFragment()
                dialog.show(fragment.childFragmentManager, CPDelhiCalibrationInfoDialogFragment.getClassName())
            }
        }
    }

    /**
     * Passes the choice straight to the root navigator; this screen's view model is not touched
     * here.
     */
    override fun onColorSchemeSelected(colorSchemeMode: DelhiColorSchemeUser) {
        root.applyColorScheme(colorSchemeMode)
    }

    // Nothing to do for the profile settings.
    override fun onGeneralBack() {}
}
