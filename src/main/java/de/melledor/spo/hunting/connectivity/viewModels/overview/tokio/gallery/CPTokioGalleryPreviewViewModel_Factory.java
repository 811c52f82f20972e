package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPTokioGalleryPreviewViewModel_Factory implements Factory<CPTokioGalleryPreviewViewModel> {
  @Override
  public CPTokioGalleryPreviewViewModel get() {
    throw null;
  }
}
