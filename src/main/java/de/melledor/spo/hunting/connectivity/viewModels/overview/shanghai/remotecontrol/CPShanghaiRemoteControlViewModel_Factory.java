/*
 * Supplies CPShanghaiRemoteControlViewModel instances by pairing the concrete
 * DefaultCPShanghaiRepository with the Shanghai overview root view model. Both providers are
 * stored at construction and resolved only inside get().
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.remotecontrol;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.repository.DefaultCPShanghaiRepository;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel;

import javax.inject.Provider;

public final class CPShanghaiRemoteControlViewModel_Factory implements Factory<CPShanghaiRemoteControlViewModel> {
  /**
   * This asks for the concrete repository class. The zeroing-profiles root factory asks for the
   * CPShanghaiRepository type instead, so the two are separate bindings.
   */
  public final Provider<DefaultCPShanghaiRepository> repositoryProvider;

  public final Provider<CPOverviewShanghaiRootViewModel> rootProvider;

  public CPShanghaiRemoteControlViewModel_Factory(
      Provider<DefaultCPShanghaiRepository> repositoryProvider,
      Provider<CPOverviewShanghaiRootViewModel> rootProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rootProvider = rootProvider;
  }

  @Override
  public CPShanghaiRemoteControlViewModel get() {
    return new CPShanghaiRemoteControlViewModel(repositoryProvider.get(), rootProvider.get());
  }
}
