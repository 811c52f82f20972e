/*
 * Builds the product settings view model from the overview root view model and the repository. It
 * fetches each from its provider on every get call and passes them with the repository first. The
 * class is internal, so only code in the same module can reference it.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiProductSettingsViewModel

import javax.inject.Provider

internal class CPDelhiProductSettingsModule_ProvideViewModelFactory(
  public val productSettingsModule: CPDelhiProductSettingsModule,
  public val rootModelProvider: Provider<CPOverviewDelhiRootViewModel>,
  repositoryProvider: DefaultCPDelhiRepository_Factory
) : Factory<CPDelhiProductSettingsViewModel> {
  /**
   * As in the other settings factories, the repository factory is cast through Provider<*> without
   * a compile-time check on the repository type.
   */
  @Suppress("UNCHECKED_CAST")
  public val repositoryProvider: Provider<CPDelhiRepository> =
      (repositoryProvider as Provider<*>) as Provider<CPDelhiRepository>

  override fun get(): CPDelhiProductSettingsViewModel {
    val rootModel = rootModelProvider.get()
    val repository = repositoryProvider.get()
    return CPDelhiProductSettingsViewModel(repository, rootModel)
  }
}
