/*
 * Navigation for the ballistic groups tab. showGroups serializes the current selection to JSON and
 * starts the profile search activity for a result with request code 222. Opening a profile is
 * passed straight to the main navigator.
 */
package de.melledor.spo.hunting.ballistic.navigation

import android.content.Intent

import androidx.databinding.ObservableArrayList

import de.melledor.spo.hunting.ballistic.activities.BallisticProfileSearchActivity
import de.melledor.spo.hunting.ballistic.activities.BallisticProfileSearchDTO
import de.melledor.spo.hunting.ballistic.fragments.tabs.BallisticGroupsFragment
import de.melledor.spo.hunting.ballistic.models.BallisticProfileSearchModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

class BallisticGroupsNavigator(
    private val fragment : BallisticGroupsFragment,
    private val mainNavigator : IBallisticMainNavigator
) : IBallisticGroupsNavigator {

    override fun showGroups(groupId : Long, selection : ObservableArrayList<*>) {
        val context = fragment.requireContext()
        // Every selected element must be an IBallisticProfileModel with a non-null id. Any other
        // element throws ClassCastException and a null id throws NullPointerException, so the
        // activity is never started.
        val selectedItems = selection.map {
            val theItem = it as IBallisticProfileModel
            BallisticProfileSearchModel(
                id =   theItem.id!!,
                name = theItem.name)
        }
        val intent = Intent(context, BallisticProfileSearchActivity::class.java)
        val searchDTO = BallisticProfileSearchDTO(selectedItems)
        val stringValue = GsonFactory.gson.toJson(searchDTO, BallisticProfileSearchDTO::class.java)
        // The search activity receives the selection as a JSON string under this key and the group
        // id under group_id.
        intent.putExtra(".selectedItems", stringValue)
        intent.putExtra("group_id", groupId)
        // request code of the profile search
        fragment.startActivityForResult(intent, 222)
    }

    override fun openProfile(data : IBallisticProfileModel, editMode : Boolean) {
        mainNavigator.openProfile(data, editMode)
    }
}
