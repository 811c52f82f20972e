package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPTokioGalleryProductPreviewViewModel_Factory implements Factory<CPTokioGalleryProductPreviewViewModel> {
  @Override
  public CPTokioGalleryProductPreviewViewModel get() {
    throw null;
  }
}
