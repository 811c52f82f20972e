/*
 * Opens the livestream screen of the hosting activity by choosing its fragment from the launching
 * intent's extras. openLivestream reads a demo flag and a model id, builds either the demo
 * fragment or the live fragment carrying a LivestreamStateModel, and hands the result to the
 * activity's showFragment.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.livestream

import android.os.Bundle
import de.melledor.spo.hunting.connectivity.activity.dti4.CPDti4LivestreamActivity
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream.CPDti4LivestreamBaseFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream.CPDti4LivestreamDemoFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream.CPDti4LivestreamFragment
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel

class CPDti4LivestreamActivityNavigator(val activity: CPDti4LivestreamActivity) :
    ICPDti4LivestreamActivityNavigator {
    override fun openLivestream() {
        // A missing ".model" extra yields 0L, which is still wrapped into a LivestreamStateModel
        // on the non-demo path.
        val id = activity.intent.getLongExtra(
            ".model",
            0L
        )

        // The demo branch ignores the id and passes no arguments; only the live fragment receives
        // the model under the "data" key.
        val fragment: CPDti4LivestreamBaseFragment =
            if (activity.intent.getBooleanExtra(".demo", false)) {
                CPDti4LivestreamDemoFragment()
            } else {
                val model = LivestreamStateModel(id)
                CPDti4LivestreamFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("data", model)
                    }
                }
            }

        activity.showFragment(fragment)
    }
}
