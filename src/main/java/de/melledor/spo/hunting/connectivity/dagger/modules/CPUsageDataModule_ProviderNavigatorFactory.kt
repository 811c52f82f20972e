/*
 * Builds a CPVictoryUsageDataNavigator from an ICPOverviewVictoryRootNavigator, so the usage data
 * navigator is given the Victory overview root navigator and no fragment. Each get() call asks the
 * provider again and makes a new navigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.datausage.CPVictoryUsageDataNavigator

import javax.inject.Provider

public class CPUsageDataModule_ProviderNavigatorFactory : Factory<CPVictoryUsageDataNavigator> {
    @JvmField
    public val module: CPUsageDataModule

    @JvmField
    public val victoryRootNavigatorProvider: Provider<ICPOverviewVictoryRootNavigator>

    public constructor(
        module: CPUsageDataModule,
        victoryRootNavigatorProvider: Provider<ICPOverviewVictoryRootNavigator>
    ) {
        this.module = module
        this.victoryRootNavigatorProvider = victoryRootNavigatorProvider
    }

    public override fun `get`(): CPVictoryUsageDataNavigator =
            CPVictoryUsageDataNavigator(victoryRootNavigatorProvider.get())
}
