/*
 * Builds the connectivity settings navigator for Dagger, passing the root overview navigator first
 * and the settings fragment second. The fragment comes from an InstanceFactory that holds one
 * given instance, so every navigator made here targets that same fragment object. The root
 * navigator is requested from the root module factory on each get call.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiConnectivitySettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CPDelhiConnectivitySettingsNavigator
import javax.inject.Provider

class CPDelhiConnectivitySettingsModule_ProviderNavigatorFactory(
  val module: CPDelhiConnectivitySettingsModule,
  rootNavigatorProvider: CPOverviewDelhiRootModule_ProvideRootNavigatorFactory,
  fragmentProvider: InstanceFactory<CPDelhiConnectivitySettingsFragment>,
) : Factory<CPDelhiConnectivitySettingsNavigator> {
    val rootNavigatorProvider: Provider<ICPOverviewDelhiRootNavigator> = rootNavigatorProvider

    val fragmentProvider: Provider<CPDelhiConnectivitySettingsFragment> = fragmentProvider

    override
  fun `get`(): CPDelhiConnectivitySettingsNavigator  =
      CPDelhiConnectivitySettingsNavigator(rootNavigatorProvider.get(), fragmentProvider.get())
}
