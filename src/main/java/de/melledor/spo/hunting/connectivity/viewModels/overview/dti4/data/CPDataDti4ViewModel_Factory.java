/*
 * Dagger factory creating a CPDataDti4ViewModel from a DTI4 connection manager, a DTI4 data
 * repository and the DTI4 overview root view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.data;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager;
import de.melledor.spo.hunting.connectivity.repository.ICPDti4DataRepository;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel;

import javax.inject.Provider;

public final class CPDataDti4ViewModel_Factory implements Factory {
  public final Provider<ICPDti4ConnectionManager> connectionManagerProvider;

  public final Provider<ICPDti4DataRepository> repositoryProvider;

  public final Provider<CPOverviewDti4RootViewModel> rootProvider;

  public CPDataDti4ViewModel_Factory(
      Provider<ICPDti4ConnectionManager> connectionManagerProvider,
      Provider<ICPDti4DataRepository> repositoryProvider,
      Provider<CPOverviewDti4RootViewModel> rootProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.rootProvider = rootProvider;
  }

  /**
   * Each call resolves the three providers in order connection manager, repository, root, and
   * passes them in that order; the view model is new every time, while the shared dependencies
   * depend on provider scoping.
   */
  @Override
  public final Object get() {
    return new CPDataDti4ViewModel(
        connectionManagerProvider.get(),
        repositoryProvider.get(),
        rootProvider.get());
  }
}
