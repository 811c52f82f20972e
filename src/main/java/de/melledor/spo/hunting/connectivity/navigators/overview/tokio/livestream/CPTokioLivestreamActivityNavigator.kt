/*
 * Picks the livestream screen from two extras in the activity's launch intent and hands it to the
 * activity to show. A true demo flag selects the demo fragment, which gets no arguments. Otherwise
 * the regular fragment receives the device id, wrapped in a state model and stored under the
 * "data" argument key.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.livestream

import android.os.Bundle
import de.melledor.spo.hunting.connectivity.activity.tokio.CPTokioLivestreamActivity
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.livestream.CPTokioLivestreamBaseFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.livestream.CPTokioLivestreamDemoFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.livestream.CPTokioLivestreamFragment
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel

internal class CPTokioLivestreamActivityNavigator(
    private val activity: CPTokioLivestreamActivity
) : ICPLivestreamActivityNavigator {

    override fun openLivestreamFragment() {
        val fragment: CPTokioLivestreamBaseFragment = activity.intent.run {
            // A missing extra yields 0L, which is still wrapped and passed on for the non-demo
            // case.
            val deviceId = getLongExtra("MODEL_KEY", 0L)
            when (getBooleanExtra("DEMO_KEY", false)) {
                true -> CPTokioLivestreamDemoFragment()
                false -> CPTokioLivestreamFragment().apply {
                    val model = LivestreamStateModel(deviceId)
                    arguments = Bundle().apply { putParcelable("data", model) }
                }
            }
        }
        activity.showFragment(fragment)
    }
}
