/*
 * Creates a CPDelhiSettingsNavigator by joining the Delhi root navigator, obtained through the
 * root-navigator factory, with the settings fragment instance. Both concrete factories are kept as
 * Provider fields, and get() reads each once per call to build a new navigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CPDelhiSettingsNavigator
import javax.inject.Provider

class CPDelhiSettingsModule_ProviderNavigatorFactory(
    val module: CPDelhiSettingsModule,
    rootNavigatorFactory: CPOverviewDelhiRootModule_ProvideRootNavigatorFactory,
    fragmentFactory: InstanceFactory<CPDelhiSettingsFragment>
) : Factory<CPDelhiSettingsNavigator> {
    val rootNavigatorProvider: Provider<ICPOverviewDelhiRootNavigator> = rootNavigatorFactory
    /**
     * The fragment comes from an InstanceFactory, so repeated get() calls reuse the same fragment
     * object.
     */
    val fragmentProvider: Provider<CPDelhiSettingsFragment> = fragmentFactory

    override fun get(): CPDelhiSettingsNavigator {
        val rootNavigator = rootNavigatorProvider.get()
        val fragment = fragmentProvider.get()

        return CPDelhiSettingsNavigator(rootNavigator, fragment)
    }
}
