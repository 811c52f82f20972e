/*
 * Builds a CPBallisticProfileSearchViewModel on each get from one BallisticService and one
 * IBallisticDataProvider taken from the injected providers.
 */
package de.melledor.spo.hunting.connectivity.activity.victory.viewmodel;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ballistic.services.BallisticService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;

import javax.inject.Provider;

public final class CPBallisticProfileSearchViewModel_Factory implements Factory<CPBallisticProfileSearchViewModel> {
  public final Provider<BallisticService> serviceProvider;

  public final Provider<IBallisticDataProvider> dataProviderProvider;

  public CPBallisticProfileSearchViewModel_Factory(
      Provider<BallisticService> serviceProvider,
      Provider<IBallisticDataProvider> dataProviderProvider) {
    this.serviceProvider = serviceProvider;
    this.dataProviderProvider = dataProviderProvider;
  }

  /**
   * Both providers are asked again on every call and a new view model is constructed each time.
   * The service is passed before the data provider, matching the constructor's parameter order.
   */
  @Override
  public CPBallisticProfileSearchViewModel get() {
    return new CPBallisticProfileSearchViewModel(serviceProvider.get(), dataProviderProvider.get());
  }
}
