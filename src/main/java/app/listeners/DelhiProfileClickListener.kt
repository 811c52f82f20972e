/*
 * Forwards a click on a profile row to the adapter's clickListener. It looks up the holder's entry
 * in adapter.profiles and casts it to DelhiSaveProfileModel.
 */
package app.listeners

import android.view.View

import de.melledor.spo.hunting.connectivity.adapter.delhi.CPDelhiProfileAdapter
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSaveProfileModel

class DelhiProfileClickListener(
    val adapter: CPDelhiProfileAdapter,
    val holder: CPDelhiProfileAdapter.ListItemViewHolder,
    val mode: Int
) : View.OnClickListener {
    // Mode 0 requests the profile's details, any other mode selects the profile
    override fun onClick(v: View?) {
        // The position is read at click time, not stored, so it follows rows that moved after
        // binding.
        when (mode) {
            0 ->
                adapter.clickListener
                    .onProfileDetailsRequested(adapter.profiles[holder.adapterPosition] as DelhiSaveProfileModel)
            else ->
                adapter.clickListener
                    .onProfileSelected(adapter.profiles[holder.adapterPosition] as DelhiSaveProfileModel)
        }
    }
}
