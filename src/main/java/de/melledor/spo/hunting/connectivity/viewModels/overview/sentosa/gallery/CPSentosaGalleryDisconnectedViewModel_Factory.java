package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPSentosaGalleryDisconnectedViewModel_Factory implements Factory<CPSentosaGalleryDisconnectedViewModel> {
  @Override
  public CPSentosaGalleryDisconnectedViewModel get() {
    throw null;
  }
}
