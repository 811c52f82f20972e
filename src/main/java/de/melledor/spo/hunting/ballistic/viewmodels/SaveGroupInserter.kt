/*
 * Puts a newly saved group at the front of the group list, ahead of the existing groups.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel

internal class SaveGroupInserter(private val viewModel: BallisticMainViewModel): (BallisticGroupModel) -> Unit {
    override fun invoke(p1: BallisticGroupModel) {
        viewModel.groups.add(0, p1)
    }
}
