/*
 * Builds a CPSentosaSettingsNavigator for Dagger. It combines the root navigator from the Sentosa
 * root module's factory with the settings fragment held by an InstanceFactory, and resolves both
 * providers each time get runs.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data.CPSentosaSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.CPSentosaSettingsNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.ICPOverviewSentosaRootNavigator

import javax.inject.Provider

class CPSentosaSettingsModule_ProviderNavigatorFactory(
  val module: CPSentosaSettingsModule,
  rootNavigator: CPOverviewSentosaRootModule_ProvideRootNavigatorFactory,
  fragment: InstanceFactory<CPSentosaSettingsFragment>,
) : Factory<CPSentosaSettingsNavigator> {
  val rootNavigator: Provider<ICPOverviewSentosaRootNavigator> = rootNavigator
  val fragment: Provider<CPSentosaSettingsFragment> = fragment

  /**
   * The root navigator is passed before the fragment, matching the navigator's constructor.
   */
  override fun get(): CPSentosaSettingsNavigator = CPSentosaSettingsNavigator(rootNavigator.get(), fragment.get())
}
