/*
 * Runs when deleteGroupEntries succeeds. It puts each removed profile into the view model's list
 * in place of the entry with the same id.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel

internal class DeleteGroupEntriesUpdater(private val viewModel: BallisticMainViewModel): (BallisticGroupEntriesModel) -> Unit {

    override fun invoke(p1: BallisticGroupEntriesModel) {
        p1.removedEntries?.forEach { profile: IBallisticProfileModel ->
            val index = viewModel.profiles.indexOfFirst { profile.id == it.id }

            // Removed entries whose id is not in the list are skipped, and null removedEntries
            // changes nothing.
            if (index >= 0) {
                viewModel.profiles[index] = profile
            }
        }
    }

}
