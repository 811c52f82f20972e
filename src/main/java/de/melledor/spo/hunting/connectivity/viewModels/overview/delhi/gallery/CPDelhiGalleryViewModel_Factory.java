/*
 * Dagger factory for CPDelhiGalleryViewModel, which receives the Delhi gallery root view model and
 * a Delhi connection manager.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager;

import javax.inject.Provider;

public final class CPDelhiGalleryViewModel_Factory implements Factory {
  public final Provider<CPDelhiGalleryRootViewModel> rootViewModelProvider;

  public final Provider<ICPDelhiConnectionManager> connectionManagerProvider;

  public CPDelhiGalleryViewModel_Factory(Provider<CPDelhiGalleryRootViewModel> rootViewModelProvider,
      Provider<ICPDelhiConnectionManager> connectionManagerProvider) {
    this.rootViewModelProvider = rootViewModelProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * Each call creates a new view model; the root provider is asked first, then the connection
   * manager provider, both passed straight through.
   */
  @Override
  public final Object get() {
    return new CPDelhiGalleryViewModel(rootViewModelProvider.get(), connectionManagerProvider.get());
  }
}
