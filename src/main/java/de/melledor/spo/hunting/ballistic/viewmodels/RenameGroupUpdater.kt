/*
 * Map step after updateGroup in renameGroup. Every profile holding the renamed group's id is added
 * again to the group the service returned, which is then passed on unchanged.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.shared.extensions.subscribeIgnored

internal class RenameGroupUpdater(private val viewModel: BallisticMainViewModel, private val group: BallisticGroupModel): (BallisticGroupModel) -> BallisticGroupModel {

    override fun invoke(p1: BallisticGroupModel): BallisticGroupModel {

        // Membership is matched on the group given at construction, not on p1. Each add request
        // uses subscribeIgnored, so its outcome cannot change the return value.
        viewModel
                .profiles
                .filter { p -> p.groups.map { g -> g.id }.contains(group.id) }
                .forEach { p ->
                    viewModel
                            .ballisticService
                            .addProfileToGroup(p, p1)
                            .subscribeIgnored()
                }

        return p1
    }

}
