/*
 * Turns requests from the Tokio product settings screen into dialogs, pickers, snackbars and
 * root-navigator calls, and feeds the user's picks back into the fragment's view model. Most
 * dialog methods first check that the fragment is attached, then add a dialog fragment to the
 * fragment's child fragment manager under a class-name tag, with its own request code. The pickers
 * read the current choice from `fragment.viewModel.settingsModel` and pass the picked index to a
 * matching `update…` call. Date and time values reach the view model as formatted strings through
 * `onDateSet`, `ProductTimeSetListener` or `saveCurrentDateTime`. The only state the navigator
 * keeps is the snackbar for the disconnected notice.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.productSettings.CPTokioProductSettingsFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioAutoOff
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioIconOptimization
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioLanguage
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioMagnification
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioTimeFormat
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CallbackClickListener
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings.ProductTimeSetListener
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.ICPOverviewTokioRootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPCheckboxDialogSharedPrefsProvider
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogAltFragment
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogFragment
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.CheckboxDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.LoaderDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.LoaderDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.dialogs.models.CheckboxDialogDataModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds the root navigator for screen changes, the settings fragment whose child fragment manager
 * hosts every dialog, and the provider that tells whether a checkbox dialog's flag is already set;
 * it also acts as the date listener for `showDatePicker`.
 */
class CPTokioProductSettingsNavigator(
    private val rootNavigator: ICPOverviewTokioRootNavigator,
    val fragment: CPTokioProductSettingsFragment,
    private val checkboxSharedPrefsProvider: ICPCheckboxDialogSharedPrefsProvider
)
    : ICPTokioProductSettingsNavigator, DatePickerDialog.OnDateSetListener {
    override fun navigateToHelpPage() {
        rootNavigator.setSelectedIndex(R.raw.help_page_fragment)
    }

    override fun navigateToHelpTopic() {
        rootNavigator.setSelectedIndex(R.raw.help_topic_fragment)
    }

    /**
     * The `isAdded` check comes first because the child fragment manager of a fragment that is not
     * attached throws when used, so calls made after the screen is gone do nothing.
     */
    override fun showAdjustableAltDialog() {
        if(!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().apply {
            AdjustableDialogAltFragment
                .newInstance(
                    10106L, AdjustableDialogDataModel(
                        titleRes = R.string.Option_Pixel_Repair_Message_Title,
                        messageRes = R.string.Option_Pixel_Repair_Message_Text,
                        iconRes = R.drawable.tv_storno,
                        positiveTextRes = R.string.Option_Pixel_Repair_Message_Photo_Negative_Button_Text,
                        negativeTextRes  = R.string.Option_Pixel_Repair_Message_Photo_Positive_Button_Text)
                ).let { add(it, AdjustableDialogAltFragment.getClassName()) }

        }.commit()
    }

    /**
     * Same flow as `showAdjustableAltDialog` under request code 10107, but only a positive button
     * text is set, so no negative text is passed to the dialog model.
     */
    override fun showAdjustableAltDialogSecond() {
        if(!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().apply {
            AdjustableDialogAltFragment
                .newInstance(
                    10107L, AdjustableDialogDataModel(
                        titleRes = R.string.Option_product_settings_connected_product_failed_reseting_message_title,
                        messageRes = R.string.Option_product_settings_connected_product_failed_reseting_message_text,
                        iconRes = R.drawable.tv_storno,
                        positiveTextRes = R.string.Popup_general_positive_text,
                    )
                ).let { add(it, AdjustableDialogAltFragment.getClassName()) }

        }.commit()
    }

    /**
     * Opens the system date dialog preset to today's year, month and day from the default
     * calendar; the picked date comes back through `onDateSet` on this navigator.
     */
    override fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(fragment.requireContext(), this, year, month, day).show()
    }

    /**
     * The question dialog is built with request code 10103 and the final `false` argument, and the
     * open transaction is handed to `BindingHelpers.addQuestionDialog` to place it.
     */
    override fun showRetryQuestion() {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().apply {
            QuestionDialogFragment.newInstance(
                10103L,
                QuestionDataModel(
                    titleRes = R.string.Option_connected_products_would_you_like_to_try_again,
                    messageRes = R.string.Option_connected_products_error_loading_data,
                    imageSubtitleRes = R.string.Popup_general_yes_text,
                    buttonTextRes = R.string.Popup_general_no_text
                ),
                false
            ).let { BindingHelpers.addQuestionDialog(QuestionDialogFragment, this, it) }
        }
    }

    /**
     * Returns early when the provider already reports the "SharedPrefs.TokioPixelRepair" flag; the
     * dialog is given that same key, so both sides use one preference entry.
     */
    override fun showPixelRepairCheckbox() {
        if(checkboxSharedPrefsProvider.getFlag("SharedPrefs.TokioPixelRepair")) return
        if(!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().apply {
            // Uses the list form `messageResIds`, so the dialog receives four text blocks in this
            // order rather than a single `messageRes`.
            CheckboxDialogFragment.newInstance(
                requestCode = 10105L,
                data = CheckboxDialogDataModel(
                    titleRes = R.string.Option_Pixel_Repair_Message_Photo_Title,
                    messageResIds = listOf(
                        R.string.Option_Pixel_Repair_Message_Photo_Text_1,
                        R.string.Option_Pixel_Repair_Message_Photo_Text_2,
                        R.string.Option_Pixel_Repair_Message_Photo_Text_3,
                        R.string.Option_Pixel_Repair_Message_Photo_Text_4,
                    ),
                    iconRes = R.drawable.tv_storno,
                    positiveTextRes = R.string.Popup_general_positive_text,
                    sharedPrefsKey = "SharedPrefs.TokioPixelRepair"
                )
            ).let { add(it, CheckboxDialogFragment.getClassName()) }

        }.commit()
    }

    /**
     * Same flag-then-attach checks as the pixel repair dialog, keyed on
     * "SharedPrefs.TokioManualCalibration", with a single message and request code 10102.
     */
    override fun showManualCalibrationCheckbox() {
        if(checkboxSharedPrefsProvider.getFlag("SharedPrefs.TokioManualCalibration")) return
        if(!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().apply {
            CheckboxDialogFragment.newInstance(
                requestCode = 10102L,
                data = CheckboxDialogDataModel(
                    titleRes = R.string.OverlayIntro_text_008,
                    messageRes = R.string.OverlayIntro_text_007,
                    iconRes = R.drawable.tv_calibration,
                    positiveTextRes = R.string.Popup_general_positive_text,
                    sharedPrefsKey = "SharedPrefs.TokioManualCalibration"
                )
            ).let { add(it, CheckboxDialogFragment.getClassName()) }

        }.commit()
    }
    /**
     * Shared by the time format, auto-off, language, magnification and icon optimization pickers:
     * `selected` is the row checked when the list opens, and the index the user taps is passed to
     * `onSelected` through `CallbackClickListener`.
     */
    private fun showSingleChoicePicker(items: Array<String>, title: String, selected: Int, onSelected: (Int) -> Unit) {
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setTitle(title)
        builder.setSingleChoiceItems(items, selected, CallbackClickListener(3, onSelected))
        builder.create().show()
    }
    override fun showTimeFormatPicker() {
        // The list follows the enum's declaration order, so the current `timeFormat.ordinal` below
        // lines up with its row and the tapped index matches the same enum position.
        val items = TokioTimeFormat.values().map { fragment.requireContext().getString(it.formatTitleRes) }.toTypedArray()
        val title = fragment.context?.getString(R.string.Option_connected_products_CP_accessories_tokio_settings_time_format) ?: ""
        showSingleChoicePicker(items, title, fragment.viewModel.settingsModel.timeFormat.ordinal) {
            fragment.viewModel.updateTimeFormat(it)
        }
    }

    /**
     * Missing context yields empty labels rather than a crash, but row count and order still
     * follow `TokioAutoOff.values()`, so indices stay aligned with the ordinal.
     */
    override fun showAutoOffTimerPicker() {
        val items = TokioAutoOff.values().map { fragment.context?.getString(it.nameRes) ?: "" }.toTypedArray()
        val title = fragment.context?.getString(R.string.Option_connected_products_CP_accessories_tokio_settings_auto_off_timer) ?: ""
        showSingleChoicePicker(items, title, fragment.viewModel.settingsModel.autoOff.ordinal) {
            fragment.viewModel.updateAutoOffTimer(it)
        }
    }

    /**
     * The calendar `c` is given to the listener as well as read for the start hour and minute; the
     * dialog opens at the current local time.
     */
    override fun showTimePicker() {
        val c = Calendar.getInstance()
        val listener = ProductTimeSetListener(this@CPTokioProductSettingsNavigator, c, 2)
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)
        // Launch Time Picker Dialog
        TimePickerDialog(
            fragment.requireContext(),
            listener,
            hour,
            minute,
            fragment.viewModel.settingsModel.timeFormat == TokioTimeFormat.HH_MM_SS
        ).show()
    }



    /**
     * Builds the loader first and returns it even when the fragment is not attached, so the caller
     * always gets an instance to close or update, which is then never shown.
     */
    override fun showLoaderDialog(): LoaderDialogFragment {
        val loaderFragment = LoaderDialogFragment.newInstance(
            LoaderDialogDataModel(
                titleRes = R.string.Popup_settings_reset_title,
                buttonRes = R.string.Popup_general_negative_text
            )
        )
        fun addLoader() {
            if(!fragment.isAdded) return
            fragment.childFragmentManager.beginTransaction().apply {
                add(loaderFragment, LoaderDialogFragment.getClassName())
            }.commit()
        }
        addLoader()
        return loaderFragment
    }

    /**
     * Same as `showLoaderDialog` but titled with the try-again text; both loaders share the same
     * tag in the child fragment manager.
     */
    override fun showLoaderDialogAlt(): LoaderDialogFragment {
        val loaderFragment = LoaderDialogFragment.newInstance(
            LoaderDialogDataModel(
                titleRes = R.string.Option_connected_products_would_you_like_to_try_again,
                buttonRes = R.string.Popup_general_negative_text
            )
        )
        fun addLoader() {
            if(!fragment.isAdded) return
            fragment.childFragmentManager.beginTransaction().apply {
                add(loaderFragment, LoaderDialogFragment.getClassName())
            }.commit()
        }
        addLoader()
        return loaderFragment
    }

    /**
     * The adjustable dialog is tagged with the loader's class name, so a lookup by that tag can
     * find this dialog as well as a real loader.
     */
    override fun showLoadingAdjustable() {
        if(!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().apply {
            AdjustableDialogFragment.newInstance(
                10111L,
                AdjustableDialogDataModel(
                    titleRes = R.string.Popup_connected_products_status_loading_settings_title,
                    messageRes = R.string.Popup_connected_products_status_loading_settings_message,
                    iconRes = R.drawable.tv_allgemeine_einstellungen,
                    positiveTextRes = R.string.Popup_general_positive_text,
                    cancelable = true
                )
            ).let { add(it, LoaderDialogFragment.getClassName()) }

        }.commit()
    }

    /**
     * Differs from `showLoadingAdjustable` only in request code 10110 and the message text; the
     * dialog is cancelable, so the user can close it.
     */
    override fun showLoadingAdjustableAlt() {
        if(!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().apply {
            AdjustableDialogFragment.newInstance(
                10110L,
                AdjustableDialogDataModel(
                    titleRes = R.string.Popup_connected_products_status_loading_settings_title,
                    messageRes = R.string.Popup_connected_products_status_observing_data,
                    iconRes = R.drawable.tv_allgemeine_einstellungen,
                    positiveTextRes = R.string.Popup_general_positive_text,
                    cancelable = true
                )
            ).let { add(it, LoaderDialogFragment.getClassName()) }

        }.commit()
    }

    /**
     * Picker rows follow `TokioLanguage` declaration order, and the current language's ordinal is
     * pre-checked.
     */
    override fun showLanguagePicker() {
        val items = TokioLanguage.values().map { fragment.context?.getString(it.nameRes) ?: "" }.toTypedArray()
        val title = fragment.context?.getString(R.string.Option_connected_products_CP_accessories_tokio_settings_language) ?: ""
        showSingleChoicePicker(items, title, fragment.viewModel.settingsModel.language.ordinal) {
            fragment.viewModel.updateLanguage(it)
        }
    }

    /**
     * The choice made here also changes `showIconOptimizationPicker`, which offers a shorter list
     * when magnification is `MAGNIFICATION065`.
     */
    override fun showMagnificationPicker() {
        val items = TokioMagnification.values().map { fragment.context?.getString(it.nameRes) ?: "" }.toTypedArray()
        val title = fragment.context?.getString(R.string.Option_connected_products_CP_accessories_tokio_settings_ocular_magnification) ?: ""
        showSingleChoicePicker(items, title, fragment.viewModel.settingsModel.magnification.ordinal) {
            fragment.viewModel.updateMagnification(it)
        }
    }

    /**
     * At 0.65x magnification the list loses one entry, so indices must be shifted both ways: once
     * to pre-check the current option and once to turn the tapped row back into a full-list index.
     */
    override fun showIconOptimizationPicker() {
        val iconOptimizations = TokioIconOptimization.values()
        val names = iconOptimizations.map { fragment.context?.getString(it.nameRes) ?: "" }
        val isMagnification065 = fragment.viewModel.settingsModel.magnification == TokioMagnification.MAGNIFICATION065
        // At 0.65x magnification the X6 option is not offered
        val items = (if (isMagnification065) names.filterIndexed { index, _ ->
            index != TokioIconOptimization.X6.id } else names).toTypedArray()
        val title = fragment.context?.getString(R.string.Option_connected_products_CP_accessories_tokio_settings_icon_optimization) ?: ""
        val currentIndex = fragment.viewModel.settingsModel.iconOptimization.ordinal
        // An ordinal above `X6.id` is lowered by one so that it points at the same option in the
        // shorter list; ordinals at or below it are used unchanged.
        val selectedIndex = if (isMagnification065 && currentIndex > TokioIconOptimization.X6.id) currentIndex - 1 else currentIndex
        // The reverse shift applies to any index above 0 when magnification is 0.65x: tapping row
        // 2 sends 3 to `updateIconOptimization`, while row 0 is sent as 0.
        showSingleChoicePicker(items, title, selectedIndex) { value ->
            // Map the shortened list's index back to the full option list
            val adjustedValue = if (isMagnification065 && value > 0) value + 1 else value
            fragment.viewModel.updateIconOptimization(adjustedValue)
        }
    }



    /**
     * Request code 10108; placing the dialog is left to `BindingHelpers.addAdjustableDialog`,
     * which is passed the open transaction.
     */
    override fun showAdjustableDialog() {
        if(!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().apply {
            AdjustableDialogFragment.newInstance(
                10108L,
                AdjustableDialogDataModel(
                    titleRes = R.string.Popup_message_fehler_title_1,
                    iconRes = R.drawable.tv_activated,
                    messageRes = R.string.Option_system_updated_text_050,
                    positiveTextRes = R.string.Popup_general_positive_text
                )
            ).let { BindingHelpers.addAdjustableDialog(AdjustableDialogFragment, this, it) }
        }
    }
    /**
     * Called by the dialog opened in `showDatePicker` because this class implements
     * `DatePickerDialog.OnDateSetListener`.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        /**
         * Gets called when a date is set in the DatePickerDialog.
         * Formats the selected date and updates the product settings.
         */
        val selectedDate = String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth)
        // Passes only the date, with `null` for the time, unlike `saveCurrentDateTime`, which
        // sends both.
        fragment.viewModel.updateDateTime(selectedDate, null)
    }
    /**
     * Formats the phone's current date and time in the default locale and sends both strings to
     * `updateDateTime`; the `HH` pattern always yields a 24-hour time, whatever `timeFormat` the
     * product uses.
     */
    override fun saveCurrentDateTime() {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val currentDate: String = dateFormat.format(Date())
        // Each of the two `Date()` calls reads the clock separately, so the date and time strings
        // come from two slightly different instants.
        val currentTime: String = timeFormat.format(Date())

        fragment.viewModel.updateDateTime(currentDate, currentTime)
    }
    /**
     * Dismisses whatever dialog sits under the question dialog's class-name tag; the safe cast and
     * `?.` make this a no-op when nothing with that tag is present.
     */
    override fun dismissQuestionDialog() {
        (fragment.childFragmentManager.findFragmentByTag(QuestionDialogFragment.getClassName())
                as? DialogFragment)?.dismiss()
    }
    /**
     * `DialogFragment.show(transaction, tag)` commits the transaction itself, which is why no
     * `commit()` follows here or in `showSettingsErrorMessage`.
     */
    override fun showSettingsErrorDialog() {
        if(!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().apply {
            AlternativeInfoDialogFragment.newInstance(MessageDataModel(
                message = fragment.getString(R.string.Option_connected_products_automatically_updating_settings_of_connected_product)
            )).show(this, InfoDialogFragment.getClassName())
        }
    }
    /**
     * Shows the same message through the same path as `showSettingsErrorDialog`, so both calls
     * produce an identical dialog.
     */
    override fun showSettingsErrorMessage() {
        if(!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().apply {
            AlternativeInfoDialogFragment.newInstance(MessageDataModel(
                message = fragment.getString(R.string.Option_connected_products_automatically_updating_settings_of_connected_product)
            )).show(this, InfoDialogFragment.getClassName())
        }
    }

    override fun showProductLoadError() {
        if(!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().apply {
            AlternativeInfoDialogFragment.newInstance(
                MessageDataModel(
                    title = null,
                    message = fragment.getString(R.string.Popup_settings_status_loading_error_message),
                )
            ).let {
                // Setting the fragment as the callback lets the settings fragment react when this
                // info dialog is closed.
                it.callback = fragment
                add(it, AlternativeInfoDialogFragment.getClassName())
            }
        }.commit()
    }

    /**
     * Guards on `isStateSaved` rather than `isAdded`, since showing a dialog after state is saved
     * throws; the dialog uses request code 222 and the question dialog's tag, so
     * `dismissQuestionDialog` can also close it.
     */
    override fun showDateErrorInfo() {
        if (fragment.isStateSaved) return
        InfoDialogFragment.newInstance(
            MessageDataModel(
                message = fragment.getString(R.string.Options_date_error_2),
                iconRes = R.string.Popup_general_positive_text,
                requestCode = 222
            )
        ).show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
    }
    /**
     * Hands the Tokio demo type to the root navigator, which performs the move to the demo
     * product.
     */
    override fun navigateToDemoProduct() {
        rootNavigator.openProductDemo(ConnectedProductDemoType.Tokio)
    }
    /**
     * Pops the back stack of the fragment's parent fragment manager; the child transaction opened
     * beforehand has no operations, so committing it changes nothing.
     */
    override fun popDialogBackStack() {
        if(!fragment.isAdded) return
        val fragmentTransaction = fragment.childFragmentManager.beginTransaction()
        fragment.fragmentManager?.run { popBackStack() }
        fragmentTransaction.commit()
    }
    /**
     * Request code 10104 lets the reset answer be told apart from the retry question (10103),
     * which uses the same yes/no button texts.
     */
    override fun showResetQuestion() {
        if(!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().apply {
            QuestionDialogFragment.newInstance(
                10104L,
                QuestionDataModel(
                    titleRes = R.string.Popup_settings_reset_title,
                    messageRes = R.string.Popup_settings_reset_message,
                    imageSubtitleRes = R.string.Popup_general_yes_text,
                    buttonTextRes = R.string.Popup_general_no_text
                ),
                false
            ).let { BindingHelpers.addQuestionDialog(QuestionDialogFragment, this, it) }
        }
    }

    // The disconnected notice stays until hideNotConnected dismisses it
    private var notConnectedBar: Snackbar? = null

    /**
     * Returns early when a notice is already up, so repeated disconnect events don't stack
     * snackbars, and when the view is gone, because `requireView` would throw.
     */
    override fun showNotConnected() {
        if (notConnectedBar != null || fragment.view == null) return
        // `LENGTH_INDEFINITE` keeps the snackbar on screen until `hideNotConnected` dismisses it;
        // the reference is stored only after it is built and shown.
        notConnectedBar = Snackbar.make(fragment.requireView(), R.string.cp_status_disconnected, Snackbar.LENGTH_INDEFINITE)
            .also { it.show() }
    }

    /**
     * Clearing the reference after dismissing is what lets the next `showNotConnected` show a new
     * notice; calling this with no notice showing is harmless.
     */
    override fun hideNotConnected() {
        notConnectedBar?.dismiss()
        notConnectedBar = null
    }

    companion object {
        const val zero = 0
    }

}
