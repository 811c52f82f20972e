/*
 * Produces CPSentosaGalleryViewModel for Dagger from the gallery root view model and the Sentosa
 * connection manager. It sits between the root factory, which supplies its first argument, and the
 * disconnected factory, which takes this view model as its root.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager;

import javax.inject.Provider;

public final class CPSentosaGalleryViewModel_Factory implements Factory<CPSentosaGalleryViewModel> {
  public final Provider<CPSentosaGalleryRootViewModel> galleryRootViewModelProvider;

  public final Provider<ICPSentosaConnectionManager> connectionManagerProvider;

  public CPSentosaGalleryViewModel_Factory(
      Provider<CPSentosaGalleryRootViewModel> galleryRootViewModelProvider,
      Provider<ICPSentosaConnectionManager> connectionManagerProvider) {
    this.galleryRootViewModelProvider = galleryRootViewModelProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * Both providers are queried on each call, in constructor order.
   */
  @Override
  public CPSentosaGalleryViewModel get() {
    return new CPSentosaGalleryViewModel(galleryRootViewModelProvider.get(), connectionManagerProvider.get());
  }
}
