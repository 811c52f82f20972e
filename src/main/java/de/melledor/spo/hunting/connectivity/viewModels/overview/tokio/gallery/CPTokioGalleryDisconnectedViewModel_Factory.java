package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPTokioGalleryDisconnectedViewModel_Factory implements Factory<CPTokioGalleryDisconnectedViewModel> {
  @Override
  public CPTokioGalleryDisconnectedViewModel get() {
    throw null;
  }
}
