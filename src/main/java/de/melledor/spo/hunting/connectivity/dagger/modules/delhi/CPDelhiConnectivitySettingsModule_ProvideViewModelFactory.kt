/*
 * Assembles the connectivity settings view model for Dagger from four providers: the root overview
 * view model, the repository, the connection manager and the settings navigator. Each get call
 * builds a new view model and asks each provider exactly once, in the order the constructor takes
 * them.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiConnectivitySettingsNavigator
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiConnectivitySettingsViewModel
import javax.inject.Provider

/**
 * Internal visibility limits this factory to code in the same Kotlin module.
 */
internal class CPDelhiConnectivitySettingsModule_ProvideViewModelFactory(
  val module: CPDelhiConnectivitySettingsModule,
  rootViewModelProvider: Provider<CPOverviewDelhiRootViewModel>,
  repositoryProvider: DefaultCPDelhiRepository_Factory,
  connectionManagerProvider: Provider<ICPDelhiConnectionManager>,
  navigatorProvider: Provider<ICPDelhiConnectivitySettingsNavigator>,
) : Factory<CPDelhiConnectivitySettingsViewModel> {
    val rootViewModelProvider: Provider<CPOverviewDelhiRootViewModel> = rootViewModelProvider

    // The concrete repository factory is exposed as a provider of the repository interface
    @Suppress("UNCHECKED_CAST")
    val repositoryProvider: Provider<CPDelhiRepository> =
        repositoryProvider as Provider<CPDelhiRepository>

    /**
     * The connection manager is typed by its interface, so any ICPDelhiConnectionManager binding
     * satisfies it.
     */
    val connectionManagerProvider: Provider<ICPDelhiConnectionManager> = connectionManagerProvider

    /**
     * The navigator is also provided through its interface, so the view model never depends on the
     * concrete navigator class.
     */
    val navigatorProvider: Provider<ICPDelhiConnectivitySettingsNavigator> = navigatorProvider

    override
  fun `get`(): CPDelhiConnectivitySettingsViewModel  =
      CPDelhiConnectivitySettingsViewModel(rootViewModelProvider.get(), repositoryProvider.get(),
      connectionManagerProvider.get(), navigatorProvider.get())
}
