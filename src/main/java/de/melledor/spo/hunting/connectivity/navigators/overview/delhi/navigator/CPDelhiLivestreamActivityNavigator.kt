/*
 * Picks and shows the livestream fragment from the launching intent. Demo mode gets a bare demo
 * fragment, and otherwise the real fragment receives the model key.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.navigator

import android.os.Bundle
import de.melledor.spo.hunting.connectivity.activity.delhi.CPDelhiLivestreamActivity
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.CPDelhiLivestreamBaseFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.CPDelhiLivestreamDemoFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.CPDelhiLivestreamFragment
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel

class CPDelhiLivestreamActivityNavigator constructor(
    private val activity: CPDelhiLivestreamActivity,
) : ICPLivestreamActivityNavigator {


    override fun openLivestream() {
        // A missing extra yields -1 and a missing demo flag yields false, so a plain intent opens
        // the non-demo fragment with key -1.
        val modelKey: Long = activity.intent.getLongExtra("MODEL_KEY", -1)
        val isDemo = activity.intent.getBooleanExtra("DEMO_KEY", false)

        val fragment: CPDelhiLivestreamBaseFragment =
            if (isDemo)
                CPDelhiLivestreamDemoFragment()
            else
                CPDelhiLivestreamFragment().apply {
                    // The model is stored under "data" for the fragment to read back.
                    arguments = Bundle().apply { putParcelable("data", LivestreamStateModel(modelKey)) }
                }

        activity.showFragment(fragment)
    }
}
