/*
 * Dagger factory for the Singapur overview root navigator. It builds the navigator from the
 * connectivity root navigator, the Singapur root fragment and a disconnect-dialog preferences
 * provider. It hands the result out as its interface type, which is the type the overview and
 * gallery navigator factories read through their casts.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.dagger.modules.CPDisconnectModule_ProvidesDisconnectDialogSharedPrefsProviderFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.CPOverviewSingapurRootFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.CPOverviewSingapurRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.ICPOverviewSingapurRootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPDisconnectDialogSharedPrefsProvider
import javax.inject.Provider

class CPOverviewSingapurRootModule_ProvidesNavigatorFactory(
  val `module`: CPOverviewSingapurRootModule,
  val rootNavigatorProvider: Provider<ICPRootNavigator>,
  fragmentFactory: InstanceFactory<CPOverviewSingapurRootFragment>,
  disconnectDialogFactory: CPDisconnectModule_ProvidesDisconnectDialogSharedPrefsProviderFactory
) : Factory<ICPOverviewSingapurRootNavigator> {
  val fragmentProvider: Provider<CPOverviewSingapurRootFragment> = fragmentFactory
  /**
   * The disconnect-dialog factory is widened to the provider interface the navigator takes, with
   * no cast.
   */
  val disconnectDialogProvider: Provider<ICPDisconnectDialogSharedPrefsProvider> =
      disconnectDialogFactory

  /**
   * Arguments are evaluated in order: root navigator, fragment, then the disconnect-dialog
   * provider. A new navigator is made on every call.
   */
  override fun get(): ICPOverviewSingapurRootNavigator = CPOverviewSingapurRootNavigator(
      rootNavigatorProvider.get(), fragmentProvider.get(), disconnectDialogProvider.get())
}
