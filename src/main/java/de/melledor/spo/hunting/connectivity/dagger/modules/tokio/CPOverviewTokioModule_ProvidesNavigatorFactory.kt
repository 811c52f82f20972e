/*
 * Builds a CPOverviewTokioNavigator from the CPOverviewTokioFragment held in an InstanceFactory
 * and from the Tokio root navigator. rootNavigatorProvider is the concrete
 * CPOverviewTokioRootModule_ProvidesNavigatorFactory, so each get() also builds a new root
 * navigator. Two navigators made by this factory therefore do not share one.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.CPOverviewTokioFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.CPOverviewTokioNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.ICPOverviewTokioRootNavigator

import javax.inject.Provider

class CPOverviewTokioModule_ProvidesNavigatorFactory(
    module: CPOverviewTokioModule,
    fragmentProvider: InstanceFactory<*>,
    rootNavigatorProvider: CPOverviewTokioRootModule_ProvidesNavigatorFactory
) : Any(), Factory<Any> {

    @JvmField val module: CPOverviewTokioModule
    @JvmField val fragmentProvider: Provider<CPOverviewTokioFragment>
    @JvmField val rootNavigatorProvider: Provider<ICPOverviewTokioRootNavigator>

    init {
        this.module = module
        this.fragmentProvider = fragmentProvider as Provider<CPOverviewTokioFragment>
        this.rootNavigatorProvider = rootNavigatorProvider as Provider<ICPOverviewTokioRootNavigator>
    }

    /**
     * The fragment is fetched first and the root navigator second, matching the constructor's
     * argument order.
     */
    override fun get(): Any {
        val tokioFragment = this.fragmentProvider.get()
        val rootNavigator = this.rootNavigatorProvider.get()

        return CPOverviewTokioNavigator(tokioFragment, rootNavigator)
    }


}
