/*
 * Dagger factory that builds a new CPDelhiColorSchemeViewModel on each get(), from a repository
 * and the Delhi overview root view model taken from their providers at that moment.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.colors;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel;

import javax.inject.Provider;

public final class CPDelhiColorSchemeViewModel_Factory implements Factory {
  public final Provider<CPDelhiRepository> repositoryProvider;

  public final Provider<CPOverviewDelhiRootViewModel> rootProvider;

  public CPDelhiColorSchemeViewModel_Factory(
      Provider<CPDelhiRepository> repositoryProvider,
      Provider<CPOverviewDelhiRootViewModel> rootProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rootProvider = rootProvider;
  }

  /**
   * The repository provider is asked before the root provider; whether callers share one root
   * depends on how that provider is scoped, not on this factory.
   */
  @Override
  public final Object get() {
    return new CPDelhiColorSchemeViewModel(repositoryProvider.get(), rootProvider.get());
  }
}
