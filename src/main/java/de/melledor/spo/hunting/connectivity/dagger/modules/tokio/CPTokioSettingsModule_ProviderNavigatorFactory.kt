/*
 * Dagger factory that builds the Tokio settings navigator from the fragment alone, making a new
 * navigator on each get call.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.settings.CPTokioSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.settings.CPTokioSettingsNavigator

import javax.inject.Provider

internal class CPTokioSettingsModule_ProviderNavigatorFactory(val module: CPTokioSettingsModule, fragment: InstanceFactory<CPTokioSettingsFragment>) : Factory<CPTokioSettingsNavigator> {
  /**
   * The InstanceFactory argument is kept as a plain Provider and hands back the fragment instance
   * it was created with.
   */
  val fragment: Provider<CPTokioSettingsFragment> = fragment

  override fun `get`(): CPTokioSettingsNavigator {
    val results = CPTokioSettingsNavigator(fragment.get())
    return results
  }
}
