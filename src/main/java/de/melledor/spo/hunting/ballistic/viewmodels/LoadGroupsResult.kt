/*
 * Runs when fetchGroups succeeds. It swaps the observable group list's contents for the fetched
 * groups through the replaceAll extension.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.core.extensions.replaceAll

internal class LoadGroupsResult(private val viewModel: BallisticMainViewModel): (List<BallisticGroupModel>) -> Unit {

    override fun invoke(p1: List<BallisticGroupModel>) {
        viewModel.groups.replaceAll(p1)
    }

}
