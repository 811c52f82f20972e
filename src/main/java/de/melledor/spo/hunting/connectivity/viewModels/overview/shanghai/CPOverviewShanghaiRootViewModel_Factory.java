/*
 * Builds CPOverviewShanghaiRootViewModel for Dagger from the connected product service alone,
 * resolving the service provider each time get() is called.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;

import javax.inject.Provider;

public final class CPOverviewShanghaiRootViewModel_Factory implements Factory<CPOverviewShanghaiRootViewModel> {
  public final Provider<IConnectedProductService> serviceProvider;

  public CPOverviewShanghaiRootViewModel_Factory(Provider<IConnectedProductService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * The remote-control, settings, zeroing-profile and zeroing-profiles-root factories all take
   * this root view model as a dependency.
   */
  @Override
  public CPOverviewShanghaiRootViewModel get() {
    return new CPOverviewShanghaiRootViewModel(serviceProvider.get());
  }
}
