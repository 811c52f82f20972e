/*
 * Turns command-finished events and swipe-refresh calls into actions on a ballistic fragment.
 * handle always casts to BallisticListFragment and shows a snackbar for kinds 0 and 1, or
 * re-inflates the selected menu otherwise. onRefresh reloads the list for kind 3 and the groups
 * for any other kind.
 */
package de.melledor.spo.hunting.ballistic.fragments.tabs

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseFragment

// Event and refresh handler; kind selects the action for the given fragment
class FragmentCallback(val fragment: BaseFragment<*>, val kind: Int) : EventHandler<Any>, SwipeRefreshLayout.OnRefreshListener {
    override fun handle(event: Any) {
        when(kind) {
            0 -> {
                val f = fragment as BallisticListFragment
                Snackbar.make(f.binding.coordinatorLayout, f.getString(R.string.merge_succesful), Snackbar.LENGTH_SHORT)
                        .show()
            }
            1 -> {
                val f = fragment as BallisticListFragment
                Snackbar.make(f.binding.coordinatorLayout, f.getString(R.string.delete_successful), Snackbar.LENGTH_SHORT)
                        .show()
            }
            else -> {
                // Covers kind 2 (editItemCommand finishing) and any other unmatched kind.
                val f = fragment as BallisticListFragment
                f.inflateMenu(R.menu.menu_ballistics_selected)
            }
        }
    }

    override fun onRefresh() {
        when(kind) {
            3 -> {
                val f = fragment as BallisticListFragment
                // Skips the reload when the fragment is no longer attached.
                if (f.isAdded) {
                    f.viewModel.loadCommand.execute(null)
                }
            }
            else -> {
                // Any kind other than 3 assumes a BallisticGroupsFragment; another fragment type
                // throws ClassCastException.
                val f = fragment as BallisticGroupsFragment
                val viewModel = f.viewModel.loadGroupsCommand
                viewModel.executeCommand()
            }
        }
    }
}
