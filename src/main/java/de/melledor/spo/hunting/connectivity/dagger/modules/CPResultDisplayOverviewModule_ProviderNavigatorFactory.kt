/*
 * Builds a CPVictoryResultDisplayNavigator from the victory overview root navigator and the
 * overview result display fragment.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay.CPVictoryResultDisplayOverviewFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.resultdisplay.CPVictoryResultDisplayNavigator

import javax.inject.Provider

class CPResultDisplayOverviewModule_ProviderNavigatorFactory(
    val module: CPResultDisplayOverviewModule,
    val navigatorProvider: Provider<ICPOverviewVictoryRootNavigator>,
    fragmentFactory: InstanceFactory<CPVictoryResultDisplayOverviewFragment>
) : Factory<CPVictoryResultDisplayNavigator> {

    /**
     * The InstanceFactory gives back the same fragment on every call, so each navigator made here
     * targets that one fragment.
     */
    val fragmentProvider: Provider<CPVictoryResultDisplayOverviewFragment> = fragmentFactory

    override fun get(): CPVictoryResultDisplayNavigator {
        return CPVictoryResultDisplayNavigator(navigatorProvider.get(), fragmentProvider.get())
    }

}
