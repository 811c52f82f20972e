/*
 * Builds the victory root navigator from the app-level ICPRootNavigator and the overview root
 * fragment. This class is internal to its module.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.CPOverviewRootFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.CPOverviewVictoryRootNavigator

import javax.inject.Provider

internal class CPOverviewVictoryRootModule_ProviderNavigatorFactory(
    val module: CPOverviewVictoryRootModule,
    val navigatorProvider: Provider<ICPRootNavigator>,
    fragmentFactory: InstanceFactory<CPOverviewRootFragment>
) : Factory<CPOverviewVictoryRootNavigator> {

    /**
     * The InstanceFactory always returns the fragment it was created with.
     */
    val fragmentProvider: Provider<CPOverviewRootFragment> = fragmentFactory

    override fun get(): CPOverviewVictoryRootNavigator {
        return CPOverviewVictoryRootNavigator(navigatorProvider.get(), fragmentProvider.get())
    }

}
