/*
 * Picks and shows the livestream fragment for CPSingapurLivestreamActivity, based on the extras of
 * the intent that started it. When the boolean ".demo" extra is true, a demo fragment is shown
 * without arguments. Otherwise the ".model" long extra is wrapped in a LivestreamStateModel and
 * handed to the regular fragment as a parcelable.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.livestream

import android.os.Bundle
import de.melledor.spo.hunting.connectivity.activity.singapur.CPSingapurLivestreamActivity
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream.CPSingapurLivestreamBaseFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream.CPSingapurLivestreamDemoFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream.CPSingapurLivestreamFragment
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel

class CPSingapurLivestreamActivityNavigator constructor(
    val activity: CPSingapurLivestreamActivity
) : ICPLivestreamActivityNavigator {

    override fun showLivestreamFragment() {
        val livestreamInfoModel =
            LivestreamStateModel( activity.intent.getLongExtra( ".model", 0 ) )
        val demo = activity.intent.getBooleanExtra( ".demo", false )
        val livestreamContent: CPSingapurLivestreamBaseFragment
        if( demo ) {
            livestreamContent = CPSingapurLivestreamDemoFragment()
        } else {
            livestreamContent = CPSingapurLivestreamFragment()
            // The receiving fragment has to read this bundle under the same "data" key, so both
            // sides must change together.
            val b = Bundle().apply {
                putParcelable( "data", livestreamInfoModel )
            }
            livestreamContent.arguments = b
        }
        activity.showFragment( livestreamContent )
    }
}
