/*
 * Once group entries are set, reruns loadCommand with null so the profiles are fetched and sorted
 * again.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModel

internal class SetGroupEntriesReload(private val viewModel: BallisticMainViewModel): (BallisticGroupEntriesModel) -> Unit {
    override fun invoke(p1: BallisticGroupEntriesModel) {
        viewModel.loadCommand.execute(null)
    }
}
