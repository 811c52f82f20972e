/*
 * Runs after addToGroups emits. It writes each sent profile back into the view model's list, at
 * the first position holding the same id.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel

internal class AddToGroupsProfileUpdater(private val viewModel: BallisticMainViewModel): (List<IBallisticProfileModel>) -> Unit {

    override fun invoke(p1: List<IBallisticProfileModel>) {
        for (profile in p1) {
            val index = viewModel.profiles.indexOfFirst { it.id == profile.id }

            viewModel.profiles[index] = profile
        }
    }
}
