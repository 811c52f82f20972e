/*
 * Builds CPShanghaiZeroingProfilesRootViewModel from the CPShanghaiRepository type and the
 * Shanghai overview root view model, resolving both providers each time get() runs.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.repository.CPShanghaiRepository;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel;

import javax.inject.Provider;

public final class CPShanghaiZeroingProfilesRootViewModel_Factory implements Factory<CPShanghaiZeroingProfilesRootViewModel> {
  /**
   * Unlike the remote-control and settings factories, this asks for CPShanghaiRepository rather
   * than DefaultCPShanghaiRepository.
   */
  public final Provider<CPShanghaiRepository> repositoryProvider;

  public final Provider<CPOverviewShanghaiRootViewModel> rootProvider;

  public CPShanghaiZeroingProfilesRootViewModel_Factory(
      Provider<CPShanghaiRepository> repositoryProvider,
      Provider<CPOverviewShanghaiRootViewModel> rootProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rootProvider = rootProvider;
  }

  /**
   * The result feeds the rootProvider of the zeroing-profile factory.
   */
  @Override
  public CPShanghaiZeroingProfilesRootViewModel get() {
    return new CPShanghaiZeroingProfilesRootViewModel(repositoryProvider.get(), rootProvider.get());
  }
}
