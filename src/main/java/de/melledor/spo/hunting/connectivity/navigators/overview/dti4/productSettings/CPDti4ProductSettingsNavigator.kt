package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.productSettings.CPDti4ProductSettingsFragment
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurAutoOff
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurLanguage
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurMaxZoomLevel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurTimeFormat
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CallbackClickListener
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.ICPOverviewDti4RootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPCheckboxDialogSharedPrefsProvider
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.CheckboxDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.models.CheckboxDialogDataModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements the settings navigator and also serves as the date picker listener, so showDatePicker
 * passes itself and the chosen date returns through onDateSet.
 */
class CPDti4ProductSettingsNavigator(
    val rootNavigator: ICPOverviewDti4RootNavigator,
    val fragment: CPDti4ProductSettingsFragment,
    val checkboxSharedPrefsProvider: ICPCheckboxDialogSharedPrefsProvider
) : ICPDti4ProductSettingsNavigator, DatePickerDialog.OnDateSetListener {

    /**
     * Each picker lists the enum entries in declaration order, preselects the current setting by
     * its ordinal, and reports the tapped position back to the view model.
     */
    override fun showZoomPicker() {
        showPickerDialog(
            items = SingapurMaxZoomLevel.values()
                .map { fragment.context?.getString(it.nameRes) ?: "" }
                .toTypedArray(),
            title = fragment.context?.getString(R.string.cp_product_settings_date_title) ?: "",
            checkedIndex = fragment.viewModel.settings.maxZoomLevel.ordinal
        ) {
            // The view model receives the list position, which equals the ordinal of the chosen
            // SingapurMaxZoomLevel.
            fragment.viewModel.updateMaxZoom(it)
        }
    }

    override fun showAutoOffTimerPicker() {
        showPickerDialog(
            items = SingapurAutoOff.values()
                .map { fragment.context?.getString(it.nameRes) ?: "" }
                .toTypedArray(),
            title = fragment.context?.getString(R.string.cp_product_settings_language_title) ?: "",
            checkedIndex = fragment.viewModel.settings.autoOff.ordinal
        ) {
            fragment.viewModel.updateAutoOffTimer(it)
        }
    }

    override fun showLanguagePicker() {
        showPickerDialog(
            items = SingapurLanguage.values()
                .map { fragment.context?.getString(it.nameRes) ?: "" }
                .toTypedArray(),
            title = fragment.context?.getString(R.string.cp_product_settings_brightness_title) ?: "",
            checkedIndex = fragment.viewModel.settings.language.ordinal
        ) {
            fragment.viewModel.updateLanguage(it)
        }
    }

    override fun showTimeFormatPicker() {
        showPickerDialog(
            items = SingapurTimeFormat.values()
                .map { fragment.requireContext().getString(it.formatTitleRes) }
                .toTypedArray(),
            title = fragment.context?.getString(R.string.cp_product_settings_time_title) ?: "",
            checkedIndex = fragment.viewModel.settings.displayTimeFormat24hSwitch.ordinal
        ) {
            // Only the first SingapurTimeFormat entry maps to true; tapping position 0 calls
            // updateTimeFormat(true), and any other position calls it with false.
            fragment.viewModel.updateTimeFormat(it == 0)
        }
    }

    override fun showTimePicker() {
        val currentTime = Calendar.getInstance()
        val hour = currentTime.get(Calendar.HOUR_OF_DAY)
        val minute = currentTime.get(Calendar.MINUTE)

        // The picker opens at the current wall-clock hour and minute and uses a 24-hour view only
        // while the stored format is HH_MM_SS.
        TimePickerDialog(
            fragment.requireContext(),
            ProductTimeSetListener(this, currentTime, 0),
            hour,
            minute,
            fragment.viewModel.settings.displayTimeFormat24hSwitch == SingapurTimeFormat.HH_MM_SS
        ).show()
    }

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, hence the +1, and nothing is zero-padded; month 0 with
        // day 5 produces "<year>-1-5". The time part is passed as null.
        fragment.viewModel.updateDateTime("$year-${month + 1}-$day", null)
    }

    override fun navigateBack() {
        // A null fragmentManager, when the fragment is detached, makes this a no-op.
        fragment.fragmentManager?.popBackStackImmediate()
    }

    override fun navigateToRoot() {
        rootNavigator.navigateProductInfo()
    }

    override fun showDatePicker() {
        val currentDate = Calendar.getInstance()
        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        // The dialog opens on today's date, and its result arrives in onDateSet.
        DatePickerDialog(fragment.requireContext(), this, year, month, day).show()

    }

    override fun showManualCalibrationDialog() {
        // The dialog appears only while the stored flag for MANUAL_CALIBRATION_KEY is unset; the
        // same key goes into the dialog's model as sharedPrefsKey.
        if (checkboxSharedPrefsProvider.getFlag(MANUAL_CALIBRATION_KEY).not()) {
            if (fragment.isAdded) {

                val alertDialog = CheckboxDialogFragment.newInstance(
                    10101L,
                    CheckboxDialogDataModel(
                        titleRes = R.string.cp_product_settings_reset_title,
                        iconRes = R.drawable.ic_dialog_product_settings,
                        messageRes = R.string.cp_dti4_product_settings_checkbox,
                        positiveTextRes = R.string.ok,
                        sharedPrefsKey = MANUAL_CALIBRATION_KEY,
                    ),
                )

                // commitAllowingStateLoss avoids the exception after state is saved, at the cost
                // that the dialog can be lost on restore.
                fragment.childFragmentManager.beginTransaction().run {
                    add(alertDialog, CheckboxDialogFragment.Companion.getClassName())
                    commitAllowingStateLoss()
                }
            }
        }
    }

    override fun saveCurrentDateTime() {
        // These patterns zero-pad, so the date string differs in form from the one onDateSet
        // builds from the picker.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val date = dateFormat.format(Date())
        val time = timeFormat.format(Date())
        fragment.viewModel.updateDateTime(date, time)
    }

    override fun showProductLoadingError() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().run {
                val errorInfoFragment = AlternativeInfoDialogFragment.newInstance(
                    MessageDataModel(
                        null,
                        fragment.getString(R.string.cp_product_settings_reset_message)
                    )
                )
                // Setting the fragment as callback routes the dialog's response back to the
                // settings screen.
                errorInfoFragment.callback = fragment
                add(errorInfoFragment, AlternativeInfoDialogFragment.Companion.getClassName())
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Builds a single-choice list dialog with checkedIndex preselected; each tap is delivered
     * through CallbackClickListener, which receives the caller's callback.
     */
    fun showPickerDialog(
        items: Array<out String>,
        title: String,
        checkedIndex: Int,
        callback: ((position: Int) -> Unit)
    ) {
        AlertDialog.Builder(fragment.requireContext()).run {
            setTitle(title)
            setSingleChoiceItems(
                items,
                checkedIndex,
                CallbackClickListener(1, callback)
            )
            show()
        }
    }

    companion object {
        /**
         * This key is both the shared-prefs flag checked before the calibration dialog and the key
         * handed into that dialog.
         */
        private const val MANUAL_CALIBRATION_KEY = "SharedPrefs.Dti4ManualCalibration"
        const val defaultIndex = 0
    }
}
