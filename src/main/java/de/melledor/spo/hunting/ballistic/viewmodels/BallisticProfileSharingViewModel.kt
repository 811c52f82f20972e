/*
 * Fills the hooks of SharingBaseViewModel for ballistic profiles: it sends the friends marked as
 * selected to the ballistic service as a profile update and reports a fixed analytics event.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.domain.models.analytics.IAppEvent
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel
import io.reactivex.Single

class BallisticProfileSharingViewModel(
    userFriendsService: IUserFriendsService,
    networkHelper: NetworkHelper,
    private val ballisticService: IBallisticService,
    analyticsProvider: IAnalyticsProvider) : SharingBaseViewModel<IBallisticProfileModel>(userFriendsService, networkHelper, analyticsProvider) {

    private val shareEvent: BallisticEvent.Share = BallisticEvent.Share

    /**
     * Emits entry.members at once, with no service call.
     */
    override fun initEntry(param: Unit) = Single.just(entry.members)

    // Shares the profile with the friends currently marked as selected.
    override fun loadEntry(param: Unit): Single<IBallisticProfileModel> {
        // Drops friends whose selected flag reads false and copies the rest into a new list of
        // users. An empty selection still sends an empty list.
        val selectedFriends = ArrayList(friends.filter { it.selected.getBooleanValue() }.map { it.user })
        return ballisticService.updateProfileEntries(entry, selectedFriends)
    }

    /**
     * Returns the same Share event on every call.
     */
    override fun getAnalyticsEvent(): IAppEvent = shareEvent
}
