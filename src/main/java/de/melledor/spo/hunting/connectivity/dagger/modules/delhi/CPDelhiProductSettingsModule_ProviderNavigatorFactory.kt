/*
 * Creates the product settings navigator from the overview root navigator and the product settings
 * fragment. It fetches both from their providers on each get call and passes the root navigator
 * first. Unlike the general settings navigator factory, it takes no shared-preferences provider.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiProductSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CPDelhiProductSettingsNavigator

import javax.inject.Provider

public class CPDelhiProductSettingsModule_ProviderNavigatorFactory(
  public val productSettingsModule: CPDelhiProductSettingsModule,
  navigatorProvider: CPOverviewDelhiRootModule_ProvideRootNavigatorFactory,
  fragmentProvider: InstanceFactory<CPDelhiProductSettingsFragment>
) : Factory<CPDelhiProductSettingsNavigator> {
  /**
   * Widens the concrete root navigator factory to Provider<ICPOverviewDelhiRootNavigator>, so get
   * works against the interface.
   */
  public val navigatorProvider: Provider<ICPOverviewDelhiRootNavigator> = navigatorProvider
  public val fragmentProvider: Provider<CPDelhiProductSettingsFragment> = fragmentProvider

  override fun get(): CPDelhiProductSettingsNavigator {
    return CPDelhiProductSettingsNavigator(navigatorProvider.get(), fragmentProvider.get())
  }
}
