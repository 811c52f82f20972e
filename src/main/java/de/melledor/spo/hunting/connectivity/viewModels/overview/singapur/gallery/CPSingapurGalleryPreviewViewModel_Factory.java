package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPSingapurGalleryPreviewViewModel_Factory implements Factory<CPSingapurGalleryPreviewViewModel> {
  @Override
  public CPSingapurGalleryPreviewViewModel get() {
    throw null;
  }
}
