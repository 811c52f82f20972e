/*
 * Builds the product-settings navigator for Dagger from three providers: the root Tokio navigator,
 * the fragment and the checkbox-dialog preferences provider. Each get call requests them in that
 * order and returns a new navigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.productSettings.CPTokioProductSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.ICPOverviewTokioRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.CPTokioProductSettingsNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPCheckboxDialogSharedPrefsProvider

import javax.inject.Provider

class CPTokioProductSettingsModule_ProviderNavigatorFactory(val module: CPTokioProductSettingsModule, navigator: CPOverviewTokioRootModule_ProvidesNavigatorFactory, val fragment: Provider<CPTokioProductSettingsFragment>, val checkboxSharedPrefsProvider: Provider<ICPCheckboxDialogSharedPrefsProvider>) : Factory<CPTokioProductSettingsNavigator> {
  /**
   * The root module's factory is kept under the root navigator interface, which compiles only
   * because that factory is a Provider of the interface.
   */
  val navigator: Provider<ICPOverviewTokioRootNavigator> = navigator

  override fun `get`(): CPTokioProductSettingsNavigator {
    val results = CPTokioProductSettingsNavigator(navigator.get(), fragment.get(), checkboxSharedPrefsProvider.get())
    return results
  }
}
