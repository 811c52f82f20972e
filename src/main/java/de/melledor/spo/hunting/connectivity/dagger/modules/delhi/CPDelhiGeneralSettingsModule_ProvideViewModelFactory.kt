/*
 * Assembles the general settings view model from the overview root view model and the repository.
 * It fetches each from its provider on every get call and passes them to the constructor with the
 * repository first.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel

import javax.inject.Provider

public class CPDelhiGeneralSettingsModule_ProvideViewModelFactory(
  public val settingsModule: CPDelhiGeneralSettingsModule,
  public val rootModelProvider: Provider<CPOverviewDelhiRootViewModel>,
  repositoryProvider: DefaultCPDelhiRepository_Factory
) : Factory<CPDelhiGeneralSettingsViewModel> {
  /**
   * The unchecked double cast lets the DefaultCPDelhiRepository_Factory argument be held as
   * Provider<CPDelhiRepository>, and the compiler does not verify the element type here.
   */
  @Suppress("UNCHECKED_CAST")
  public val repositoryProvider: Provider<CPDelhiRepository> =
      (repositoryProvider as Provider<*>) as Provider<CPDelhiRepository>

  override fun get(): CPDelhiGeneralSettingsViewModel {
    val rootModel = rootModelProvider.get()
    val repository = repositoryProvider.get()
    return CPDelhiGeneralSettingsViewModel(repository, rootModel)
  }
}
