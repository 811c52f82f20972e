package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPSingapurGalleryDisconnectedViewModel_Factory implements Factory<CPSingapurGalleryDisconnectedViewModel> {
  @Override
  public CPSingapurGalleryDisconnectedViewModel get() {
    throw null;
  }
}
