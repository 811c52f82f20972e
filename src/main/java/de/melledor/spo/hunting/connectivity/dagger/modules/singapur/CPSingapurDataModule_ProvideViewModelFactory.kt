/*
 * Builds a CPDataSingapurViewModel on demand as a dagger Factory. Each call to get pulls one value
 * from each of the four providers held in the fields below, then passes them straight to the view
 * model's constructor in the same order.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.repository.ICPSingapurDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.data.CPDataSingapurViewModel
import de.melledor.spo.hunting.data.preferences.SingapurSharedPreferences
import de.melledor.spo.hunting.data.preferences.SingapurSharedPreferences_Factory
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.CPDataModule_ProvideSingapurRepositoryFactory

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
public class CPSingapurDataModule_ProvideViewModelFactory(
  public val module: CPSingapurDataModule,
  viewModelProvider: Provider<*>,
  connectionManagerProvider: CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory,
  repositoryProvider: CPDataModule_ProvideSingapurRepositoryFactory,
  sharedPrefsProvider: SingapurSharedPreferences_Factory,
) : Factory<Any> {
  /**
   * The constructor takes loosely typed or concrete factory types and casts each one to the typed
   * Provider field here. The cast is unchecked, so a provider that yields a different type does
   * not fail at construction. It fails with a ClassCastException inside get, when the value is
   * assigned.
   */
  public val viewModelProvider: Provider<CPOverviewSingapurRootViewModel> =
      viewModelProvider as Provider<CPOverviewSingapurRootViewModel>
  public val connectionManagerProvider: Provider<ICPSingapurConnectionManager> =
      connectionManagerProvider as Provider<ICPSingapurConnectionManager>
  public val repositoryProvider: Provider<ICPSingapurDataRepository> =
      repositoryProvider as Provider<ICPSingapurDataRepository>
  public val sharedPrefsProvider: Provider<SingapurSharedPreferences> =
      sharedPrefsProvider as Provider<SingapurSharedPreferences>

  public override fun `get`(): Any {
    // Providers are called in field order, root model first. Whether each call returns a shared or
    // a fresh instance depends on the provider passed in, not on this class.
    val rootModel: CPOverviewSingapurRootViewModel = viewModelProvider.get()
    val connectionManager: ICPSingapurConnectionManager = connectionManagerProvider.get()
    val repository: ICPSingapurDataRepository = repositoryProvider.get()
    val sharedPrefs: SingapurSharedPreferences = sharedPrefsProvider.get()
    return CPDataSingapurViewModel(rootModel, connectionManager, repository, sharedPrefs)
  }
}
