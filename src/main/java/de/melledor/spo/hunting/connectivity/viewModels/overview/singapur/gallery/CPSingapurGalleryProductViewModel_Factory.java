package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPSingapurGalleryProductViewModel_Factory implements Factory<CPSingapurGalleryProductViewModel> {
  @Override
  public CPSingapurGalleryProductViewModel get() {
    throw null;
  }
}
