/*
 * Produces CPTokioGalleryViewModel from the Tokio gallery root view model and a Tokio connection
 * manager that comes from the connection-managers module's generated factory. That factory is
 * stored in a field typed as Provider<ICPTokioConnectionManager> and resolved together with the
 * root provider inside get().
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager;
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory;

import javax.inject.Provider;

public final class CPTokioGalleryViewModel_Factory implements Factory<CPTokioGalleryViewModel> {
  public final Provider<CPTokioGalleryRootViewModel> galleryRootViewModelProvider;

  public final Provider<ICPTokioConnectionManager> connectionManagerProvider;

  /**
   * Only that module factory type is accepted for the connection manager, so callers cannot pass
   * another Provider.
   */
  public CPTokioGalleryViewModel_Factory(
      Provider<CPTokioGalleryRootViewModel> galleryRootViewModelProvider,
      CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory connectionManagerProvider) {
    this.galleryRootViewModelProvider = galleryRootViewModelProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public CPTokioGalleryViewModel get() {
    return new CPTokioGalleryViewModel(galleryRootViewModelProvider.get(), connectionManagerProvider.get());
  }
}
