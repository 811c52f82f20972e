package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPSentosaGalleryLocalPreviewViewModel_Factory implements Factory<CPSentosaGalleryLocalPreviewViewModel> {
  @Override
  public CPSentosaGalleryLocalPreviewViewModel get() {
    throw null;
  }
}
