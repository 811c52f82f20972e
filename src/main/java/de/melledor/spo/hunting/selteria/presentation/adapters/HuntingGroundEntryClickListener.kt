/*
 * Forwards a row click to the adapter's click listener, with the ground id of the item at the
 * stored position.
 */
package de.melledor.spo.hunting.selteria.presentation.adapters

import android.view.View

class HuntingGroundEntryClickListener(private val adapter: HuntingGroundEntriesAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            adapter.clickListener.onHuntingGroundIdClick(adapter.items[position].groundId)
    }
}
