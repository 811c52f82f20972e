/*
 * Builds CPSingapurGalleryViewModel from the Singapur gallery root view model and a Singapur
 * connection manager. The connection manager comes from the connection-managers module's generated
 * factory, which the constructor stores in a field typed as
 * Provider<ICPSingapurConnectionManager>.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager;
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory;

import javax.inject.Provider;

public final class CPSingapurGalleryViewModel_Factory implements Factory<CPSingapurGalleryViewModel> {
  public final Provider<CPSingapurGalleryRootViewModel> galleryRootViewModelProvider;

  public final Provider<ICPSingapurConnectionManager> connectionManagerProvider;

  /**
   * Because the second parameter has that module factory type, a caller cannot pass any other
   * Provider for the connection manager.
   */
  public CPSingapurGalleryViewModel_Factory(
      Provider<CPSingapurGalleryRootViewModel> galleryRootViewModelProvider,
      CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory connectionManagerProvider) {
    this.galleryRootViewModelProvider = galleryRootViewModelProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public CPSingapurGalleryViewModel get() {
    return new CPSingapurGalleryViewModel(galleryRootViewModelProvider.get(), connectionManagerProvider.get());
  }
}
