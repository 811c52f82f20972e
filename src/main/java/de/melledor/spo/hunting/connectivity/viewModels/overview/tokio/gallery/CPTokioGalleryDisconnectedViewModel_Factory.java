/*
 * Supplies CPTokioGalleryDisconnectedViewModel to Dagger from five providers: the concrete Tokio
 * connection manager, the Wi-Fi manager interface, the Tokio gallery view model as root, the
 * ConnectedProductsService and the PreferenceHelper. Its shape matches the Singapur disconnected
 * factory with the Tokio types swapped in, and get() resolves each provider once per call.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class CPTokioGalleryDisconnectedViewModel_Factory implements Factory<CPTokioGalleryDisconnectedViewModel> {
  /**
   * This is the concrete CPTokioConnectionManager, whereas the Tokio gallery view model factory
   * takes the ICPTokioConnectionManager interface, so each type needs its own binding.
   */
  public final Provider<CPTokioConnectionManager> tokioConnectionManagerProvider;

  public final Provider<IHuntingWifiManager> huntingWifiManagerProvider;

  public final Provider<CPTokioGalleryViewModel> rootProvider;

  public final Provider<ConnectedProductsService> serviceProvider;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  public CPTokioGalleryDisconnectedViewModel_Factory(
      Provider<CPTokioConnectionManager> tokioConnectionManagerProvider,
      Provider<IHuntingWifiManager> huntingWifiManagerProvider,
      Provider<CPTokioGalleryViewModel> rootProvider,
      Provider<ConnectedProductsService> serviceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.tokioConnectionManagerProvider = tokioConnectionManagerProvider;
    this.huntingWifiManagerProvider = huntingWifiManagerProvider;
    this.rootProvider = rootProvider;
    this.serviceProvider = serviceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Arguments follow the view model constructor's order, and a new view model is returned on every
   * call.
   */
  @Override
  public CPTokioGalleryDisconnectedViewModel get() {
    return new CPTokioGalleryDisconnectedViewModel(
        tokioConnectionManagerProvider.get(),
        huntingWifiManagerProvider.get(),
        rootProvider.get(),
        serviceProvider.get(),
        preferenceHelperProvider.get());
  }
}
