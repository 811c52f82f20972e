/*
 * Supplies CPSingapurGalleryDisconnectedViewModel to Dagger from five providers: the concrete
 * Singapur connection manager, the Wi-Fi manager interface, the Singapur gallery view model as
 * root, the concrete ConnectedProductsService and the PreferenceHelper. The constructor only keeps
 * the providers, and get() resolves all five on each call to build a new view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSingapurConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class CPSingapurGalleryDisconnectedViewModel_Factory implements Factory<CPSingapurGalleryDisconnectedViewModel> {
  /**
   * This asks for the concrete CPSingapurConnectionManager, while the Singapur gallery view model
   * factory uses the ICPSingapurConnectionManager interface, so each type needs its own binding.
   */
  public final Provider<CPSingapurConnectionManager> singapurConnectionManagerProvider;

  public final Provider<IHuntingWifiManager> huntingWifiManagerProvider;

  public final Provider<CPSingapurGalleryViewModel> rootProvider;

  public final Provider<ConnectedProductsService> serviceProvider;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  public CPSingapurGalleryDisconnectedViewModel_Factory(
      Provider<CPSingapurConnectionManager> singapurConnectionManagerProvider,
      Provider<IHuntingWifiManager> huntingWifiManagerProvider,
      Provider<CPSingapurGalleryViewModel> rootProvider,
      Provider<ConnectedProductsService> serviceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.singapurConnectionManagerProvider = singapurConnectionManagerProvider;
    this.huntingWifiManagerProvider = huntingWifiManagerProvider;
    this.rootProvider = rootProvider;
    this.serviceProvider = serviceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * The argument order, connection manager first and preference helper last, must match the view
   * model's constructor.
   */
  @Override
  public CPSingapurGalleryDisconnectedViewModel get() {
    return new CPSingapurGalleryDisconnectedViewModel(
        singapurConnectionManagerProvider.get(),
        huntingWifiManagerProvider.get(),
        rootProvider.get(),
        serviceProvider.get(),
        preferenceHelperProvider.get());
  }
}
