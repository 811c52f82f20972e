/*
 * Builds the display settings navigator for Dagger from the root overview navigator and the
 * display settings fragment, in that argument order. The fragment comes from an InstanceFactory
 * holding one given instance, so every navigator made here wraps that fragment, while the root
 * navigator is fetched again on each get.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiDisplaySettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CPDelhiDisplaySettingsNavigator
import javax.inject.Provider

class CPDelhiDisplaySettingsModule_ProviderNavigatorFactory(
  val module: CPDelhiDisplaySettingsModule,
  rootNavigatorProvider: CPOverviewDelhiRootModule_ProvideRootNavigatorFactory,
  fragmentProvider: InstanceFactory<CPDelhiDisplaySettingsFragment>,
) : Factory<CPDelhiDisplaySettingsNavigator> {
    val rootNavigatorProvider: Provider<ICPOverviewDelhiRootNavigator> = rootNavigatorProvider

    val fragmentProvider: Provider<CPDelhiDisplaySettingsFragment> = fragmentProvider

    override
  fun `get`(): CPDelhiDisplaySettingsNavigator  =
      CPDelhiDisplaySettingsNavigator(rootNavigatorProvider.get(), fragmentProvider.get())
}
