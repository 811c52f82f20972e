/*
 * Drives the pickers and dialogs of CPSingapurProductSettingsFragment and reports each choice to
 * the fragment's view model. Option lists are built from enum values(), so a picked row index
 * equals the enum ordinal, and the preselected row is the current setting's ordinal. Date and time
 * pickers start at the current clock; the date result arrives through this class's own onDateSet,
 * and the time result through ProductTimeSetListener. Dialog fragments are added in explicit child
 * transactions only while the fragment is added, and navigateToRoot hands control to the root
 * navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.productSettings.CPSingapurProductSettingsFragment
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurAutoOff
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurLanguage
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurMaxZoomLevel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurTimeFormat
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CallbackClickListener
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings.ProductTimeSetListener
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.ICPOverviewSingapurRootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPCheckboxDialogSharedPrefsProvider
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.CheckboxDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.models.CheckboxDialogDataModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CPSingapurProductSettingsNavigator constructor(
    val rootNavigator: ICPOverviewSingapurRootNavigator,
    val fragment: CPSingapurProductSettingsFragment,
    val checkboxSharedPrefsProvider: ICPCheckboxDialogSharedPrefsProvider,
) : ICPSingapurProductSettingsNavigator, DatePickerDialog.OnDateSetListener {
    /**
     * Shows a single-choice list with checkedItem preselected. The builder sets no buttons, so
     * only the row listener can report a choice, and cancelling the dialog reports nothing.
     */
    fun showOptionsDialog(
        options: Array<String>,
        title: String,
        checkedItem: Int,
        callback: ( Int ) -> Unit
    ) {
        // requireContext() throws IllegalStateException when the fragment is not attached, so
        // every picker here must be opened only while it is.
        AlertDialog.Builder( fragment.requireContext() ).apply {
            setTitle( title )
            setSingleChoiceItems(
                options, checkedItem,
                CallbackClickListener( 2, callback )
            )
            show()
        }
    }

    /**
     * Opens at the current hour and minute and runs in 24-hour mode only when the stored format is
     * HH_MM_SS. The chosen time goes to ProductTimeSetListener together with this navigator, the
     * same calendar and the constant 1.
     */
    override fun showTimePicker() {
        val calendar = Calendar.getInstance()
        val hour = calendar.get( Calendar.HOUR_OF_DAY )
        val minute = calendar.get( Calendar.MINUTE )
        TimePickerDialog(
            fragment.requireContext(),
            ProductTimeSetListener( this, calendar, 1 ),
            hour,
            minute,
            fragment.viewModel.settingsModel.displayTimeFormat24hSwitch == SingapurTimeFormat.HH_MM_SS
        ).show()
    }

    override fun showProductError() {
        if( !fragment.isAdded ) {
            return
        }
        // Adds the dialog in its own transaction instead of calling show(). Setting the fragment
        // as its callback means the fragment receives the dialog's answer.
        val t = fragment.childFragmentManager.beginTransaction()
        AlternativeInfoDialogFragment
            .newInstance(
                data = MessageDataModel(
                    message = fragment
                        .getString( R.string.cp_product_settings_reset_message )
                )
            )
            .also { it.callback = fragment }
            .also {
                t.add( it, AlternativeInfoDialogFragment.getClassName() )
            }
        t.commit()
    }

    override fun showTimeFormatPicker() {
        val items = SingapurTimeFormat
            .values()
            .map { fragment.requireContext().getString( it.formatTitleRes ) }
            .toTypedArray()

        showOptionsDialog(
            items,
            fragment.context?.getString( R.string.cp_product_settings_time_title )
                .orEmpty(),
            fragment.viewModel.settingsModel.displayTimeFormat24hSwitch.ordinal
        ) {
            // Only row 0 yields true; picking row 1 calls updateTimeFormat(false), so reordering
            // SingapurTimeFormat changes what each row sends.
            fragment.viewModel.updateTimeFormat( it == 0 )
        }
    }

    override fun showAutoOffPicker() {
        showOptionsDialog(
            (SingapurAutoOff.values().map {
                fragment.context?.getString( it.nameRes ).orEmpty()
            }).toTypedArray(),
            fragment.context?.getString( R.string.cp_product_settings_language_title )
                .orEmpty(),
            fragment.viewModel.settingsModel.autoOff.ordinal
        ) {
            // The raw row index is passed on; because the list follows values() order, row 2
            // stands for SingapurAutoOff.values()[2].
            fragment.viewModel.updateAutoOffTimer( it )
        }
    }

    override fun showLanguagePicker() {
        showOptionsDialog(
            (SingapurLanguage.values().map {
                fragment.context?.getString( it.nameRes ).orEmpty()
            }).toTypedArray(),
            fragment.context?.getString( R.string.cp_product_settings_brightness_title )
                .orEmpty(),
            fragment.viewModel.settingsModel.language.ordinal
        ) {
            // The row index matches the SingapurLanguage ordinal, because the options were built
            // from values() in order.
            fragment.viewModel.updateLanguage( it )
        }
    }

    override fun showZoomPicker() {
        showOptionsDialog(
            (SingapurMaxZoomLevel.values().map {
                fragment.context?.getString( it.nameRes ).orEmpty()
            }).toTypedArray(),
            fragment.context?.getString( R.string.cp_product_settings_date_title )
                .orEmpty(),
            fragment.viewModel.settingsModel.maxZoomLevel.ordinal
        ) {
            // The row index matches the SingapurMaxZoomLevel ordinal, for the same values()-order
            // reason.
            fragment.viewModel.updateMaxZoom( it )
        }
    }

    override fun navigateBack() {
        // When the fragment is detached, fragmentManager is null and nothing is popped.
        fragment.fragmentManager?.popBackStack()
    }

    override fun navigateToRoot() {
        rootNavigator.showDisconnected()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Opens at today's date; because this navigator is the listener, the pick lands in onDateSet
     * below.
     */
    override fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get( Calendar.YEAR )
        val month = calendar.get( Calendar.MONTH )
        val day = calendar.get( Calendar.DAY_OF_MONTH )
        DatePickerDialog(
            fragment.requireContext(),
            this,
            year,
            month,
            day
        ).show()
    }

    /**
     * Builds an unpadded date and passes null for the time. For example, year Y, month 0, day 5
     * gives "Y-1-5", unlike the zero-padded yyyy-MM-dd that syncDateTime sends.
     */
    override fun onDateSet( view: DatePicker?, year: Int, month: Int, dayOfMonth: Int ) {
        // DatePicker months are zero-based
        fragment.viewModel.updateDateTime( "$year-${month + 1}-$dayOfMonth", null )
    }

    override fun showManualCalibrationDialog() {
        // A set flag suppresses the dialog. The dialog receives the same key as sharedPrefsKey, so
        // the two strings must stay equal.
        if(
            checkboxSharedPrefsProvider.getFlag(
                "SharedPrefs.SingapurManualCalibration"
            )
        ) {
            return
        }
        if( !fragment.isAdded ) {
            return
        }
        val t = fragment.childFragmentManager.beginTransaction()
        // Request code 10102 identifies this dialog's result.
        CheckboxDialogFragment
            .newInstance(
                requestCode = 10102L,
                data = CheckboxDialogDataModel(
                    titleRes = R.string.cp_product_settings_reset_title,
                    iconRes = R.drawable.ic_dialog_product_settings,
                    messageRes = R.string.cp_singapur_product_settings_message,
                    positiveTextRes = R.string.ok,
                    sharedPrefsKey = "SharedPrefs.SingapurManualCalibration"
                )
            )
            .also {
                t.add( it, CheckboxDialogFragment.getClassName() )
            }
        t.commit()
    }

    override fun syncDateTime() {
        // Both parts are zero-padded, with a 24-hour time; for example, five past nine in the
        // morning is sent as 09:05:00, together with the date and no separate timezone.
        val dateFormat = SimpleDateFormat( "yyyy-MM-dd", Locale.getDefault() )
        val timeFormat = SimpleDateFormat( "HH:mm:ss", Locale.getDefault() )
        val currentDate = dateFormat.format( Date() )
        val currentTime = timeFormat.format( Date() )
        fragment.viewModel.updateDateTime( currentDate, currentTime )
    }
}
