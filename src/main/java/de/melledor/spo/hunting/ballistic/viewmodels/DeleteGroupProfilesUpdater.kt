/*
 * Runs after the service deletes a group. It removes the group from the group list and rebuilds
 * every profile that held it without that group.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.BallisticProfileModel

internal class DeleteGroupProfilesUpdater(private val viewModel: BallisticMainViewModel, private val group: BallisticGroupModel): (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        viewModel.groups.remove(group)

        viewModel.profiles.forEachIndexed { index, profile ->
            if (profile.groups.map { it.id }.contains(group.id)) {
                val groups = profile.groups.filter { it.id != group.id }

                // The copy is built from the old profile with the reduced group list and written
                // at the same index, so list order stays as it was.
                viewModel.profiles[index] = BallisticProfileModel(
                        profile,
                        groups = groups.toMutableList())
            }
        }

    }
}
