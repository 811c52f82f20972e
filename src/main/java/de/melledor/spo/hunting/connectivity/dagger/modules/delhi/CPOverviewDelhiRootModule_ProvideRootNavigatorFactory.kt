/*
 * Builds the Delhi overview root navigator by wrapping the app-level ICPRootNavigator and the root
 * fragment instance in a CPOverviewDelhiRootNavigator. The result is typed as
 * ICPOverviewDelhiRootNavigator, which is the type under which the profile settings and settings
 * navigator factories store this factory as a Provider.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.CPOverviewDelhiRootFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.CPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import javax.inject.Provider

class CPOverviewDelhiRootModule_ProvideRootNavigatorFactory(
    val module: CPOverviewDelhiRootModule,
    val rootNavigatorProvider: Provider<ICPRootNavigator>,
    fragmentFactory: InstanceFactory<CPOverviewDelhiRootFragment>
) : Factory<ICPOverviewDelhiRootNavigator> {
    val fragmentProvider: Provider<CPOverviewDelhiRootFragment> = fragmentFactory

    /**
     * Nothing is cached: each call creates a new navigator, though the fragment is always the
     * single instance held by the InstanceFactory.
     */
    override fun get(): ICPOverviewDelhiRootNavigator {
        val rootNavigator = rootNavigatorProvider.get()
        val fragment = fragmentProvider.get()

        return CPOverviewDelhiRootNavigator(rootNavigator, fragment)
    }
}
