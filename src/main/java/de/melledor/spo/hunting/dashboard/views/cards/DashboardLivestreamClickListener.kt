/*
 * Handles taps on a livestream dashboard card. It reads the connected product held by the owner
 * card and opens a connected-product fragment for it: action 0 opens the livestream mode and any
 * other value opens the simple-entry mode. For action 0 it also picks an analytics event from the
 * product type and reports it through the owner's callback.
 */
package de.melledor.spo.hunting.dashboard.views.cards

import android.view.View

import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.domain.models.analytics.IAppEvent
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DelhiTrackingEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.SentosaTrackingEvent
import de.melledor.spo.hunting.shared.extensions.isValidProductNumber

class DashboardLivestreamClickListener(private val owner: DashboardLivestreamCardView, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        // Both branches do nothing when owner.model is null or when its inner model yields null
        // from get().
        when (action) {
            0 -> {
                owner.model?.let {
                    it.model?.get()?.let { conn ->
                        owner.mainActivityCallback.onMainSectionSelected(CPRootFragment.newInstanceWithModel(ConnectedProductMode.Livestream, conn))
                        // The fragment is already opened at this point, so for a product type with
                        // no matching event the else branch returns early: navigation still
                        // happens, but no event is reported.
                        val appEvent: IAppEvent = when (conn.type) {
                            ConnectedProductType.Delhi -> DelhiTrackingEvent.DelhiDashboardLivestream
                            // a Singapur device with a valid product number is tracked as Havanna
                            ConnectedProductType.Singapur -> if (conn.productNumber?.isValidProductNumber() == true) {
                                ConnectedProductsEvent.HavannaNavigateLivestreamDashboard
                            } else {
                                ConnectedProductsEvent.SingapurNavigateLivestreamDashboard
                            }
                            ConnectedProductType.Dti4 -> ConnectedProductsEvent.Dti4NavigateLivestreamDashboard
                            ConnectedProductType.Tokio -> ConnectedProductsEvent.TokioNavigateLivestreamDashboard
                            ConnectedProductType.Sentosa -> SentosaTrackingEvent.SentosaNavigateLivestreamDashboard
                            else -> return
                        }
                        // This is only reached when the when expression produced an event.
                        owner.callback.onAppEvent(appEvent)
                    }
                }
            }
            else -> {
                owner.model?.let {
                    it.model?.get()?.let { conn ->
                        owner.mainActivityCallback.onMainSectionSelected(CPRootFragment.newInstanceWithModel(ConnectedProductMode.SimpleEntry, conn))
                    }
                }
            }
        }
    }
}
