/*
 * Creates the color scheme settings navigator for Dagger from the color scheme fragment and the
 * root overview navigator. The fragment comes from an InstanceFactory, which returns the single
 * instance it was built with, so every navigator made here wraps that same fragment.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.colors.CPDelhiColorSchemeFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CPDelhiColorSchemeSettingsNavigator
import javax.inject.Provider

class CPDelhiColorSchemeModule_ProviderNavigatorFactory(
  val module: CPDelhiColorSchemeModule,
  fragmentProvider: InstanceFactory<CPDelhiColorSchemeFragment>,
  rootNavigatorProvider: CPOverviewDelhiRootModule_ProvideRootNavigatorFactory,
) : Factory<CPDelhiColorSchemeSettingsNavigator> {
    val fragmentProvider: Provider<CPDelhiColorSchemeFragment> = fragmentProvider

    /**
     * The root navigator factory is widened to a provider of the navigator interface, so the
     * settings navigator depends only on ICPOverviewDelhiRootNavigator.
     */
    val rootNavigatorProvider: Provider<ICPOverviewDelhiRootNavigator> = rootNavigatorProvider

    override
  fun `get`(): CPDelhiColorSchemeSettingsNavigator  =
      CPDelhiColorSchemeSettingsNavigator(fragmentProvider.get(), rootNavigatorProvider.get())
}
