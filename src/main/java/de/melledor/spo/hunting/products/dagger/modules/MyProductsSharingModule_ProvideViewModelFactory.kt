/*
 * Builds MyProductSharingViewModel from the friends service, network helper, cached products
 * service and analytics provider.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MyProductSharingViewModel
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvideNetworkHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedMyProductsFactory

import javax.inject.Provider

/**
 * Only the friends service arrives through a plain Provider; the other three are concrete
 * generated factories from the shared app, data and analytics modules.
 */
class MyProductsSharingModule_ProvideViewModelFactory(
        val module: MyProductsSharingModule,
        val userFriendsServiceProvider: Provider<IUserFriendsService>,
        val networkHelperProvider: AppModule_ProvideNetworkHelperFactory,
        val productsServiceProvider: DataModule_ProvidesCachedMyProductsFactory,
        val analyticsProviderProvider: AnalyticsModule_ProvideAnalyticsFactory
) : Factory<Any> {
    /**
     * Arguments are fetched left to right in constructor order, and a new view model is returned
     * on each call.
     */
    override fun get() =
            MyProductSharingViewModel(
                    userFriendsServiceProvider.get(),
                    networkHelperProvider.get(),
                    productsServiceProvider.get(),
                    analyticsProviderProvider.get()
            )
}
