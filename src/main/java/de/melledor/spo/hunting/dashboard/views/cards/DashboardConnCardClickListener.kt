/*
 * Turns a tap on a connectivity dashboard card into navigation. It builds a connected-product root
 * fragment in a mode chosen by the action code, with no model, and hands it to the owner card's
 * main activity callback.
 */
package de.melledor.spo.hunting.dashboard.views.cards

import android.view.View

import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode

class DashboardConnCardClickListener(private val owner: DashboardConnCardView, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only action 0 leads to the new-entry mode, and every other value falls through to the
        // entries list.
        when (action) {
            // opens a new entry
            0 -> {
                val frag = CPRootFragment.newInstanceWithType(ConnectedProductMode.NewEntry, null)
                owner.mainActivityCallback.onMainSectionSelected(frag)
            }

            // opens the list of entries
            else -> {
                val frag = CPRootFragment.newInstanceWithType(ConnectedProductMode.Entries, null)
                owner.mainActivityCallback.onMainSectionSelected(frag)
            }
        }
    }
}
