/*
 * Routes navigation for the ballistic overview screen. Profile search opens as a separate activity
 * started for a result. Returning to the overview and going back are handed to the owning root
 * navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory.ballistic

import android.content.Intent

import de.melledor.spo.hunting.connectivity.activity.victory.CPBallisticProfileSearchActivity
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic.CPVictoryBallisticOverviewFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryRootNavigator

class CPVictoryBallisticNavigator(
    private val root: ICPOverviewVictoryRootNavigator,
    private val fragment: CPVictoryBallisticOverviewFragment
) : ICPVictoryBallisticNavigator {

    override fun openProfileSearch() {
        val context = fragment.requireContext()
        val size = fragment.viewModel.userCells.size
        val intent = Intent(context, CPBallisticProfileSearchActivity::class.java)
        // the search screen gets the number of profiles already present
        intent.putExtra(".data", size)
        // The result comes back to this fragment's result handling with request code 666, so that
        // handler has to check for the same code.
        fragment.startActivityForResult(intent, 666)
    }

    override fun goToOverview() {
        root.popNestedFragment()
    }

    override fun goBack() {
        root.goBackward()
    }
}
