/*
 * Creates the profile navigator from the overview root navigator, the profile fragment and the
 * checkbox dialog shared-preferences provider. Each is fetched on every get call and passed in
 * that order. Here the fragment arrives as any Provider rather than an InstanceFactory, so callers
 * may pass any Provider implementation.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile.CPDelhiProfileFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.profile.CPDelhiProfileNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPCheckboxDialogSharedPrefsProvider

import javax.inject.Provider

public class CPDelhiProfileModule_ProviderNavigatorFactory(
  public val profileModule: CPDelhiProfileModule,
  navigatorProvider: CPOverviewDelhiRootModule_ProvideRootNavigatorFactory,
  public val fragmentProvider: Provider<CPDelhiProfileFragment>,
  public val checkboxSharedPrefsProvider: Provider<ICPCheckboxDialogSharedPrefsProvider>
) : Factory<CPDelhiProfileNavigator> {
  /**
   * Only the root navigator argument is a concrete factory, so it alone needs widening to a
   * Provider field.
   */
  public val navigatorProvider: Provider<ICPOverviewDelhiRootNavigator> = navigatorProvider

  override fun get(): CPDelhiProfileNavigator {
    return CPDelhiProfileNavigator(navigatorProvider.get(), fragmentProvider.get(),
        checkboxSharedPrefsProvider.get())
  }
}
