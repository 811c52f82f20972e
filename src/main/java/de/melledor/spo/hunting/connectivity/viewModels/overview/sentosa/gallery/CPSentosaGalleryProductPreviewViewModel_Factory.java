package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPSentosaGalleryProductPreviewViewModel_Factory implements Factory<CPSentosaGalleryProductPreviewViewModel> {
  @Override
  public CPSentosaGalleryProductPreviewViewModel get() {
    throw null;
  }
}
