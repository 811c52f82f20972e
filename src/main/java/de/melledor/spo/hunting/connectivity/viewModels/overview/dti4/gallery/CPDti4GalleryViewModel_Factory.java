/*
 * Dagger factory creating a CPDti4GalleryViewModel from the DTI4 gallery root view model and a
 * DTI4 connection manager.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager;
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory;

import javax.inject.Provider;

public final class CPDti4GalleryViewModel_Factory implements Factory {
  public final Provider<CPDti4GalleryRootViewModel> rootViewModelProvider;

  public final Provider<ICPDti4ConnectionManager> connectionManagerProvider;

  /**
   * The first parameter is a raw Provider, so its element type is not checked here; the second is
   * a module factory that is stored as the connection manager provider.
   */
  public CPDti4GalleryViewModel_Factory(Provider rootViewModelProvider,
      CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory connectionManagerProvider) {
    this.rootViewModelProvider = rootViewModelProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * Each call yields a new view model; the raw root provider's result is passed as the first
   * constructor argument.
   */
  @Override
  public final Object get() {
    return new CPDti4GalleryViewModel(rootViewModelProvider.get(), connectionManagerProvider.get());
  }
}
