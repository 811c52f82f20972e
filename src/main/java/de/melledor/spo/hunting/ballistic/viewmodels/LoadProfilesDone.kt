/*
 * Done callback for fetching profiles. It empties the observable profile list, adds the fetched
 * profiles and sorts the whole list with BallisticProfileComparator.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.helpers.BallisticProfileComparator
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.command.deferred.UiThreadDoneCallback

class LoadProfilesDone(private val viewModel: BallisticMainViewModel): UiThreadDoneCallback<List<IBallisticProfileModel>>() {
    override fun handleDone(result: List<IBallisticProfileModel>) {

        // Clearing first keeps profiles from an earlier load out of the new list.
        viewModel.profiles.clear()
        viewModel.profiles.addAll(result)
        viewModel.profiles.sortWith(BallisticProfileComparator())
    }
}
