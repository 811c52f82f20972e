/*
 * Builds a CPOverviewVictoryNavigator from the overview fragment and the victory root navigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.CPOverviewVictoryFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.CPOverviewVictoryNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryRootNavigator

import javax.inject.Provider

class CPOverviewVictoryModule_ProviderNavigatorFactory(
    val module: CPOverviewVictoryModule,
    fragmentFactory: InstanceFactory<CPOverviewVictoryFragment>,
    val rootNavigatorProvider: Provider<ICPOverviewVictoryRootNavigator>
) : Factory<CPOverviewVictoryNavigator> {

    /**
     * The fragment provider wraps one fixed instance, so every navigator from this factory is tied
     * to that fragment.
     */
    val fragmentProvider: Provider<CPOverviewVictoryFragment> = fragmentFactory

    override fun get(): CPOverviewVictoryNavigator {
        return CPOverviewVictoryNavigator(fragmentProvider.get(), rootNavigatorProvider.get())
    }

}
