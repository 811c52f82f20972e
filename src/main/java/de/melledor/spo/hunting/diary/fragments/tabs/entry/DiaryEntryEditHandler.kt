/*
 * Handles the outcome of diary entry edit operations, with the constructor's kind choosing the
 * branch. Kind 0 records a deletion and hands the entry to the navigator, and kind 1 opens a saved
 * entry or shows an error toast. Any other kind reports a failure. The same object also receives
 * the date-time picker result and writes it into the fragment view model's created field.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry

import de.melledor.spo.hunting.R

import android.widget.Toast

import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.diary.exceptions.FileToBigException
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.main.helpers.OverlayHelper
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DiaryEvent
import de.melledor.spo.hunting.shared.dialogs.DateTimePickerDialog

import java.lang.ref.WeakReference

import org.joda.time.DateTime

class DiaryEntryEditHandler(
    private val fragment: DiaryEntryEditFragment,
    private val kind: Int
) : EventHandler<Any?>, DateTimePickerDialog.OnDateTimeSet {

    /**
     * The type of data must match kind: an IDiaryEntryModel for 0, a nullable one for 1 and a
     * Throwable otherwise. A mismatched type throws ClassCastException at the cast.
     */
    override fun handle(data: Any?) {
        when (kind) {
            0 -> {
                val model = data as IDiaryEntryModel
                fragment.analyticsProvider.trackEvent(DiaryEvent.EntryDeleted)
                fragment.navigator.deleteEntry(model)
            }

            1 -> {
                val model = data as IDiaryEntryModel?
                if (model != null && model.id != 0L) {
                    val activity = fragment.activity
                    OverlayHelper.showOverlay(WeakReference(activity), false)
                    // The exiting flag is set before navigating, and only while the fragment is
                    // still added.
                    if (fragment.isAdded) {
                        fragment.exiting = true
                        fragment.navigator.openDiaryEntry(model)
                    }
                } else {
                    Toast.makeText(fragment.context, R.string.error_unexpected_error, Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val throwable = data as Throwable
                // Nothing is shown once the fragment is detached. A FileToBigException gets its
                // own information dialog, and every other failure gets the generic saving toast.
                if (fragment.isAdded) {
                    if (throwable is FileToBigException) {
                        fragment.navigator.showInformationDialog()
                    } else {
                        Toast.makeText(fragment.context, R.string.video_saving_failed, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onDateTimeSet(date: DateTime) {
        fragment.viewModel.created.setFieldValue(date)
    }
}
