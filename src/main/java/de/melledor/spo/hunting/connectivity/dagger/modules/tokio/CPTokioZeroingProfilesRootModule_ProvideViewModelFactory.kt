/*
 * Supplies the zeroing-profiles root view model to Dagger. Each get call reads the repository,
 * root view model and analytics providers in turn and passes them to a new view model, so every
 * call returns a fresh instance.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.repository.DefaultCPTokioDataRepository_Factory
import de.melledor.spo.hunting.connectivity.repository.ICPTokioDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesRootViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory

import javax.inject.Provider

class CPTokioZeroingProfilesRootModule_ProvideViewModelFactory(val module: CPTokioZeroingProfilesRootModule, repository: DefaultCPTokioDataRepository_Factory, val rootViewModel: Provider<CPOverviewTokioRootViewModel>, analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory) : Factory<CPTokioZeroingProfilesRootViewModel> {
  // The repository factory yields the concrete repository, used here through its interface.
  val repository: Provider<ICPTokioDataRepository> = repository as Provider<ICPTokioDataRepository>
  /**
   * The analytics factory already is a Provider of IAnalyticsProvider, so this field only widens
   * its declared type.
   */
  val analyticsProvider: Provider<IAnalyticsProvider> = analyticsProvider

  override fun `get`(): CPTokioZeroingProfilesRootViewModel {
    // The repository comes first and the root view model second, the reverse of this class's
    // parameter order. The arguments must follow the view model's signature, not this class's.
    val results = CPTokioZeroingProfilesRootViewModel(repository.get(), rootViewModel.get(), analyticsProvider.get())
    return results
  }
}
