/*
 * Builds a CPSentosaGalleryDisconnectedViewModel for Dagger from two providers: the Sentosa
 * gallery view model and the Sentosa connection manager. The constructor only stores the
 * providers, and each call to get() asks both for an instance and passes them to a new view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager;

import javax.inject.Provider;

public final class CPSentosaGalleryDisconnectedViewModel_Factory implements Factory<CPSentosaGalleryDisconnectedViewModel> {
  public final Provider<CPSentosaGalleryViewModel> rootProvider;

  public final Provider<ICPSentosaConnectionManager> connectionManagerProvider;

  public CPSentosaGalleryDisconnectedViewModel_Factory(
      Provider<CPSentosaGalleryViewModel> rootProvider,
      Provider<ICPSentosaConnectionManager> connectionManagerProvider) {
    this.rootProvider = rootProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * Each call creates a fresh view model, even if the providers hand back shared instances.
   */
  @Override
  public CPSentosaGalleryDisconnectedViewModel get() {
    return new CPSentosaGalleryDisconnectedViewModel(
        rootProvider.get(),
        connectionManagerProvider.get());
  }
}
