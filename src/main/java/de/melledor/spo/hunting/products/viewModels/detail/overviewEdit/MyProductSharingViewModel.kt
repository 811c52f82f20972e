/*
 * Specialises SharingBaseViewModel for products. The initial selection comes from the product's
 * member list. Saving sends the product back through the products service together with the users
 * the person picked, and sharing is reported under the products share analytics event.
 */
package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.domain.models.analytics.IAppEvent
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MyProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel

import io.reactivex.Single

class MyProductSharingViewModel(userFriendsService: IUserFriendsService, networkHelper: NetworkHelper, private val productsService: IMyProductsService, analyticsProvider: IAnalyticsProvider) : SharingBaseViewModel<MPProductModel>(userFriendsService, networkHelper, analyticsProvider) {

    private val shareEvent = MyProductsEvent.Share

    /**
     * Emits the entry's current members as they are, without any service call.
     */
    override fun initEntry(params: Unit) = Single.just(entry.members)

    /**
     * Only friends whose selected flag is true are sent. With five friends and two ticked, the
     * update carries two users.
     */
    override fun loadEntry(params: Unit): Single<MPProductModel>
            = productsService.updateProduct(entry, friends.filter { it.selected.getBooleanValue() }.map { it.user })

    override fun getAnalyticsEvent(): IAppEvent = shareEvent
}
