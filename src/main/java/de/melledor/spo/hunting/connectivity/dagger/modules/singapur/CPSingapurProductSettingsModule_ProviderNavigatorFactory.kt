/*
 * Builds a CPSingapurProductSettingsNavigator from the root overview navigator, the product
 * settings fragment and a checkbox dialog shared preferences provider. Each is read from its
 * provider on every get.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.productSettings.CPSingapurProductSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.ICPOverviewSingapurRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.CPSingapurProductSettingsNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPCheckboxDialogSharedPrefsProvider

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
public class CPSingapurProductSettingsModule_ProviderNavigatorFactory(
  public val module: CPSingapurProductSettingsModule,
  rootNavigatorProvider: CPOverviewSingapurRootModule_ProvidesNavigatorFactory,
  fragmentProvider: Provider<*>,
  sharedPrefsProvider: Provider<*>,
) : Factory<Any> {
  /**
   * The root navigator arrives as CPOverviewSingapurRootModule_ProvidesNavigatorFactory, while the
   * fragment and preferences come as untyped providers. All of them are retyped by unchecked
   * casts, so a type mismatch surfaces as a ClassCastException in get.
   */
  public val rootNavigatorProvider: Provider<ICPOverviewSingapurRootNavigator> =
      rootNavigatorProvider as Provider<ICPOverviewSingapurRootNavigator>
  public val fragmentProvider: Provider<CPSingapurProductSettingsFragment> =
      fragmentProvider as Provider<CPSingapurProductSettingsFragment>
  public val sharedPrefsProvider: Provider<ICPCheckboxDialogSharedPrefsProvider> =
      sharedPrefsProvider as Provider<ICPCheckboxDialogSharedPrefsProvider>

  public override fun `get`(): Any {
    // The fetch order matches the constructor order, root navigator first, so the values pass
    // through unchanged.
    val navigator: ICPOverviewSingapurRootNavigator = rootNavigatorProvider.get()
    val fragment: CPSingapurProductSettingsFragment = fragmentProvider.get()
    val sharedPrefs: ICPCheckboxDialogSharedPrefsProvider = sharedPrefsProvider.get()
    return CPSingapurProductSettingsNavigator(navigator, fragment, sharedPrefs)
  }
}
