/*
 * Dagger factory for CPDelhiConnectivitySettingsViewModel, bringing together the Delhi overview
 * root view model, the Delhi repository, a Delhi connection manager and a navigator for the
 * connectivity settings screen.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiConnectivitySettingsNavigator;
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel;

import javax.inject.Provider;

public final class CPDelhiConnectivitySettingsViewModel_Factory implements Factory {
  public final Provider<CPOverviewDelhiRootViewModel> rootProvider;

  public final Provider<CPDelhiRepository> repositoryProvider;

  public final Provider<ICPDelhiConnectionManager> connectionManagerProvider;

  /**
   * Supplies the navigator interface, so a different implementation can be bound without changing
   * this factory.
   */
  public final Provider<ICPDelhiConnectivitySettingsNavigator> navigatorProvider;

  public CPDelhiConnectivitySettingsViewModel_Factory(
      Provider<CPOverviewDelhiRootViewModel> rootProvider,
      Provider<CPDelhiRepository> repositoryProvider,
      Provider<ICPDelhiConnectionManager> connectionManagerProvider,
      Provider<ICPDelhiConnectivitySettingsNavigator> navigatorProvider) {
    this.rootProvider = rootProvider;
    this.repositoryProvider = repositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Builds a fresh view model on each call, asking the providers in order root, repository,
   * connection manager, navigator, matching the constructor parameters one to one.
   */
  @Override
  public final Object get() {
    return new CPDelhiConnectivitySettingsViewModel(
        rootProvider.get(),
        repositoryProvider.get(),
        connectionManagerProvider.get(),
        navigatorProvider.get());
  }
}
