/*
 * Builds a CPVictoryBallisticNavigator for the overview branch from the Victory overview root
 * navigator and the ballistic overview fragment. Both are supplied by providers, so each built
 * navigator holds whatever instances those providers hand out.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic.CPVictoryBallisticOverviewFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ballistic.CPVictoryBallisticNavigator
import javax.inject.Provider

class CPBallisticOverviewModule_ProviderNavigatorFactory(
    val module: CPBallisticOverviewModule,
    val rootNavigatorProvider: Provider<ICPOverviewVictoryRootNavigator>,
    val fragmentProvider: Provider<CPVictoryBallisticOverviewFragment>
) : Factory<CPVictoryBallisticNavigator> {

    /**
     * Resolves the root navigator before the fragment and returns a new navigator on each call.
     * The result holds no shared state of its own.
     */
    override fun get(): CPVictoryBallisticNavigator {
        val rootNavigator = rootNavigatorProvider.get()
        val fragment = fragmentProvider.get()
        return CPVictoryBallisticNavigator(rootNavigator, fragment)
    }
}
