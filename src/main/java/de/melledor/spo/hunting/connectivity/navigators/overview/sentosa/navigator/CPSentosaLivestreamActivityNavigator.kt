/*
 * Picks the livestream fragment for the hosting activity from its launch intent and hands it to
 * the activity to show. If the intent's demo flag is set, a demo fragment is shown with no
 * arguments. Otherwise the session id from the intent is wrapped in a LivestreamStateModel and
 * passed as the "data" parcelable argument.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.navigator

import android.os.Bundle

import de.melledor.spo.hunting.connectivity.activity.sentosa.CPSentosaLivestreamActivity
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream.CPSentosaLivestreamBaseFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream.CPSentosaLivestreamDemoFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream.CPSentosaLivestreamFragment
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel

class CPSentosaLivestreamActivityNavigator(private val activity: CPSentosaLivestreamActivity) :
    ICPLivestreamActivityNavigator {

    override fun showLivestreamFragment() {
        // A missing extra gives -1, which is passed on as is. The id is read even in demo mode,
        // where it goes unused.
        val deviceSessionId = activity.intent.getLongExtra(MODEL_KEY, -1L)
        // The flag defaults to false, so an intent without it opens the real livestream.
        val fragment: CPSentosaLivestreamBaseFragment = if (activity.intent.getBooleanExtra(DEMO_KEY, false)) {
            CPSentosaLivestreamDemoFragment()
        } else {
            val livestreamStateModel = LivestreamStateModel(deviceSessionId)
            CPSentosaLivestreamFragment().apply {
                arguments = Bundle().apply { putParcelable("data", livestreamStateModel) }
            }
        }

        activity.showFragment(fragment)
    }

    /**
     * Private intent keys; whoever builds the launch intent must use these same strings.
     */
    companion object {
        private const val MODEL_KEY = "MODEL_KEY"
        private const val DEMO_KEY = "DEMO_KEY"
    }
}
