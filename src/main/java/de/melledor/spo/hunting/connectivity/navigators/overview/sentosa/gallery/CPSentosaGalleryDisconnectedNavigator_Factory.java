/*
 * Produces CPSentosaGalleryDisconnectedNavigator instances for Dagger by combining the
 * disconnected-gallery fragment with the gallery root navigator interface. Each get() asks both
 * providers again before constructing.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryDisconnectedFragment;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPSentosaGalleryDisconnectedNavigator_Factory implements Factory {
  public final Provider<CPSentosaGalleryDisconnectedFragment> fragmentProvider;

  public final Provider<ICPSentosaGalleryRootNavigator> rootNavigatorProvider;

  public CPSentosaGalleryDisconnectedNavigator_Factory(
      Provider<CPSentosaGalleryDisconnectedFragment> fragmentProvider,
      Provider<ICPSentosaGalleryRootNavigator> rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // The fragment comes first and the gallery root navigator second, matching the navigator
    // constructor; each call returns a new navigator as a raw Object.
    return new CPSentosaGalleryDisconnectedNavigator(
        fragmentProvider.get(),
        rootNavigatorProvider.get());
  }
}
