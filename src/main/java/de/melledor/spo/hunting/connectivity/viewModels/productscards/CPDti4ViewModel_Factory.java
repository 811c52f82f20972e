/*
 * Supplies CPDti4ViewModel instances for Dagger from a hunting Wi-Fi manager, a
 * CPDti4ConnectionManager and the connected-products service. The factory holds only providers, so
 * every get() call resolves all three dependencies again before building the view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDti4ConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;

import javax.inject.Provider;

public final class CPDti4ViewModel_Factory implements Factory {
  public final Provider<IHuntingWifiManager> huntingWifiManagerProvider;

  public final Provider<CPDti4ConnectionManager> dti4ConnectionManagerProvider;

  public final Provider<ConnectedProductsService> serviceProvider;

  public CPDti4ViewModel_Factory(
      Provider<IHuntingWifiManager> huntingWifiManagerProvider,
      Provider<CPDti4ConnectionManager> dti4ConnectionManagerProvider,
      Provider<ConnectedProductsService> serviceProvider) {
    this.huntingWifiManagerProvider = huntingWifiManagerProvider;
    this.dti4ConnectionManagerProvider = dti4ConnectionManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    // The Wi-Fi manager is resolved first and the service last, mirroring the view model
    // constructor. CPTokioViewModel_Factory takes the same three kinds of dependency but in a
    // different order, so the orders must not be copied between these factories.
    return new CPDti4ViewModel(
        huntingWifiManagerProvider.get(),
        dti4ConnectionManagerProvider.get(),
        serviceProvider.get());
  }
}
