/*
 * Handles results for the diary entry overview. Kind 0 records a deletion and deletes the
 * currently selected entry by its id, and any other kind shows a generic error toast.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry

import de.melledor.spo.hunting.R

import android.widget.Toast

import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DiaryEvent

class DiaryEntryOverviewHandler(private val fragment: DiaryEntryOverviewFragment, private val kind: Int) :
    EventHandler<Any?> {

    override fun handle(data: Any?) {
        when (kind) {
            0 -> {
                fragment.analyticsProvider.trackEvent(DiaryEvent.EntryDeleted)

                // The entry comes from the view model's selection, not from data. With nothing
                // selected, only the analytics event is recorded.
                val entry: IDiaryEntryModel? = fragment.viewModel.state.selected
                if (entry != null) {
                    fragment.detailsNavigator.deleteEntry(entry.id)
                }
            }

            else -> {
                val throwable = data as Throwable
                Toast.makeText(fragment.context, R.string.error_unexpected_error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
