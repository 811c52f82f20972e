/*
 * Shows single-choice pickers for the product settings, plus a date picker and an info dialog.
 * Every picker lists all constants of one enum in declaration order and preselects the saved
 * constant's `ordinal`. On a tap it copies the current settings with `getInstance(index)` and
 * passes the copy to `saveSettings`. All pickers share `showSingleChoiceDialog`, and the info
 * resource is routed through `root`.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

import android.app.AlertDialog
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiProductSettingsFragment
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLanguage
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLens
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeZone
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.dialogs.DateTimePickerDialog
import de.melledor.spo.hunting.shared.extensions.toDelhiTimeZone
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CPDelhiProductSettingsNavigator @Inject constructor(
    private val root: ICPOverviewDelhiRootNavigator,
    internal val fragment: CPDelhiProductSettingsFragment,
) : ICPDelhiProductSettingsNavigator {

    override fun showDateFormatPicker() {
        val items = DelhiDateFormat.values().map {
            it.formatTitle
        }.toTypedArray()
        val title = fragment.resources.getString(R.string.cp_delhi_date_format)
        // Preselection uses `ordinal`, while saving uses `getInstance` on the tapped row. Enum
        // order, list order and that lookup must therefore agree. Missing settings preselect row
        // 0.
        val checkedIndex = fragment.getProductViewModel().settings.getFieldValue()?.dateFormat?.ordinal ?: 0
        showSingleChoiceDialog(items, title, checkedIndex) {
            // The settings are read again at tap time, not when the dialog opened. If they are
            // null at that moment, `copy` is skipped and `saveSettings` receives null.
            fragment.getProductViewModel().saveSettings(
                fragment.getProductViewModel().settings.getFieldValue()?.copy(
                    dateFormat = DelhiDateFormat.getInstance(it)
                )
            )
        }
    }

    override fun showLanguagePicker() {
        val items = DelhiLanguage.values().map {
            // Without a context every label becomes an empty string, so the rows still line up
            // with the enum.
            fragment.context?.getString(it.nameRes) ?: ""
        }.toTypedArray()
        val title = fragment.context?.getString(R.string.cp_delhi_language) ?: ""
        val checkedIndex = fragment.getProductViewModel().settings.getFieldValue()?.language?.ordinal ?: 0
        showSingleChoiceDialog(items, title, checkedIndex) {
            fragment.getProductViewModel().saveSettings(
                fragment.getProductViewModel().settings.getFieldValue()?.copy(
                    language = DelhiLanguage.getInstance(it)
                )
            )
        }
    }

    override fun showTimeFormatPicker() {
        val items = DelhiTimeFormat.values().map {
            // Unlike the other pickers, this one uses `requireContext`, which throws if the
            // fragment is detached.
            fragment.requireContext().getString(it.formatTitleRes)
        }.toTypedArray()
        val title = fragment.context?.getString(R.string.cp_delhi_time_format) ?: ""
        val checkedIndex = fragment.getProductViewModel().settings.getFieldValue()?.timeFormat?.ordinal ?: 0
        showSingleChoiceDialog(items, title, checkedIndex) {
            fragment.getProductViewModel().saveSettings(
                fragment.getProductViewModel().settings.getFieldValue()?.copy(
                    timeFormat = DelhiTimeFormat.getInstance(it)
                )
            )
        }
    }

    override fun showLensPicker() {
        val items = DelhiLens.values().map {
            fragment.resources.getString(it.display)
        }.toTypedArray()
        val title = fragment.resources.getString(R.string.cp_delhi_lens)
        val checkedIndex = fragment.getProductViewModel().settings.getFieldValue()?.lens?.ordinal ?: 0
        showSingleChoiceDialog(items, title, checkedIndex) {
            fragment.getProductViewModel().saveSettings(
                fragment.getProductViewModel().settings.getFieldValue()?.copy(
                    lens = DelhiLens.getInstance(it)
                )
            )
        }
    }

    override fun showTimeZonePicker() {
        val items = DelhiTimeZone.values().map {
            it.displayText
        }.toTypedArray()
        val title = fragment.context?.getString(R.string.cp_delhi_time_zone) ?: ""
        // With no saved time zone, the device default zone is converted by `toDelhiTimeZone` and
        // its `ordinal` is preselected instead of 0.
        val checkedIndex = fragment.getProductViewModel().settings.getFieldValue()?.timeZone?.ordinal
            ?: DateTimeZone.getDefault().toDelhiTimeZone().ordinal
        showSingleChoiceDialog(items, title, checkedIndex) {
            fragment.getProductViewModel().saveSettings(
                fragment.getProductViewModel().settings.getFieldValue()?.copy(
                    timeZone = DelhiTimeZone.getInstance(it)
                )
            )
        }
    }

    override fun showProductDialog() {
        root.showError(R.raw.cp_delhi_product_settings_info)
    }

    override fun showDatePicker(currentDate: DateTime) {
        // The picked value is passed straight to `applyTimeSettingsDate`, and `currentDate` is the
        // date the dialog opens on.
        val datePickerDialog = DateTimePickerDialog(
            fragment.context,
            currentDate,
            {
                fragment.getProductViewModel().applyTimeSettingsDate(it)
            },
            0
        )
        datePickerDialog.showDatePicker()
    }

    /**
     * The dialog has no buttons and is not dismissed on selection. It stays open, and every tap
     * calls `callback` with the tapped row index, so each tap triggers another save.
     */
    fun showSingleChoiceDialog(
        items: Array<String>,
        title: String,
        checkedIndex: Int,
        callback: (Int) -> Unit,
    ) {
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setTitle(title)
        builder.setSingleChoiceItems(items, checkedIndex) { _, which -> callback.invoke(which) }
        builder.show()
    }
}
