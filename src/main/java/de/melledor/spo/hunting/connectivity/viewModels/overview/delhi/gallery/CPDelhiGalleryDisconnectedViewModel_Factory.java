/*
 * Dagger factory that creates a CPDelhiGalleryDisconnectedViewModel per get() call, wiring in the
 * Delhi gallery view model as its root and a Delhi connection manager.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager;

import javax.inject.Provider;

public final class CPDelhiGalleryDisconnectedViewModel_Factory implements Factory {
  public final Provider<CPDelhiGalleryViewModel> rootProvider;

  public final Provider<ICPDelhiConnectionManager> connectionManagerProvider;

  public CPDelhiGalleryDisconnectedViewModel_Factory(
      Provider<CPDelhiGalleryViewModel> rootProvider,
      Provider<ICPDelhiConnectionManager> connectionManagerProvider) {
    this.rootProvider = rootProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * Both providers are queried on every call, root first, so each new view model gets whatever
   * instances the providers hand out at that time.
   */
  @Override
  public final Object get() {
    return new CPDelhiGalleryDisconnectedViewModel(
        rootProvider.get(),
        connectionManagerProvider.get());
  }
}
