/*
 * Bridges diary callbacks to fragment actions: a swipe refresh reloads a tabs fragment's data, and
 * handled events either close the filter screen with RESULT_OK or report a deletion. The
 * constructor's type picks which fragment class handle casts to, so the two must match or the cast
 * throws.
 */
package de.melledor.spo.hunting.diary.fragments

import android.app.Activity

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DiaryEvent
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.TaskResult

class DiaryFragmentEventListener(
    private val fragment: BaseFragment<*>,
    private val type: Int
) : SwipeRefreshLayout.OnRefreshListener, EventHandler<Any?> {

    /**
     * Casts to DiaryTabsFragment, so a refresh only works for listeners built around one.
     */
    override fun onRefresh() {
        val diaryRefreshFragment = fragment as DiaryTabsFragment
        diaryRefreshFragment.viewModel.loadCommand.executeCommand()
    }

    override fun handle(args: Any?) {
        when (type) {
            1 -> with(fragment as DiaryFilterFragment) {
                val state = args as Void?
                activity!!.setResult(Activity.RESULT_OK)
                activity!!.finish()
            }
            else -> with(fragment as DiaryMainFragment) {
                @Suppress("UNCHECKED_CAST")
                val state = args as TaskResult<IDiaryEntryModel>
                // Sends one EntryDeleted event per successful entry, so three deleted entries give
                // three events; this runs before the isAdded check, so tracking still happens once
                // the fragment is detached.
                state.success.forEach { _ -> analyticsProvider.trackEvent(DiaryEvent.EntryDeleted) }
                if (!isAdded) return
                // Falls back to the fragment's own coordinator when the activity has none
                val coordinatorLayout =
                    activity?.findViewById<CoordinatorLayout>(R.id.coordinator)
                    ?: binding.coordinator
                // A single snackbar covers all failures, whether one entry or several was refused.
                if (state.failed.isNotEmpty()) {
                    Snackbar.make(
                        coordinatorLayout,
                        getString(R.string.snackbar_deleting_entries_denied_text),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

}
