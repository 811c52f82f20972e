/*
 * Dagger factory for CPDti4GalleryDisconnectedViewModel. Unlike most factories here it asks for
 * concrete classes, CPDti4ConnectionManager, ConnectedProductsService and PreferenceHelper,
 * alongside the Wi-Fi manager interface and the DTI4 gallery view model as root.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDti4ConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class CPDti4GalleryDisconnectedViewModel_Factory implements Factory {
  public final Provider<CPDti4ConnectionManager> dti4ConnectionManagerProvider;

  public final Provider<IHuntingWifiManager> huntingWifiManagerProvider;

  public final Provider<CPDti4GalleryViewModel> rootProvider;

  /**
   * Typed on the concrete ConnectedProductsService, so the binding must provide that class, not
   * only an interface.
   */
  public final Provider<ConnectedProductsService> serviceProvider;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  public CPDti4GalleryDisconnectedViewModel_Factory(
      Provider<CPDti4ConnectionManager> dti4ConnectionManagerProvider,
      Provider<IHuntingWifiManager> huntingWifiManagerProvider,
      Provider<CPDti4GalleryViewModel> rootProvider,
      Provider<ConnectedProductsService> serviceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.dti4ConnectionManagerProvider = dti4ConnectionManagerProvider;
    this.huntingWifiManagerProvider = huntingWifiManagerProvider;
    this.rootProvider = rootProvider;
    this.serviceProvider = serviceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Resolves all five providers on each call in the order connection manager, Wi-Fi manager, root,
   * service, preferences, which must match the constructor parameters; any provider that fails
   * makes the whole construction fail before the view model exists.
   */
  @Override
  public final Object get() {
    return new CPDti4GalleryDisconnectedViewModel(
        dti4ConnectionManagerProvider.get(),
        huntingWifiManagerProvider.get(),
        rootProvider.get(),
        serviceProvider.get(),
        preferenceHelperProvider.get());
  }
}
